/*
 * Lays out a list of strings as TextViews in horizontal rows stacked vertically, with at most Row
 * items per row. setData copies the strings and rebuilds at once if a width has already been
 * measured; otherwise the first measure pass with a positive width triggers the build. When click
 * mode is on, Click(i) marks the i-th item as selected, marks every other item as unselected, and
 * notifies the listener. Each build selects item 0.
 */
package com.example.applibrary.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MutilTextList extends LinearLayout {
    private LinearLayout.LayoutParams FarterParams, OtherFarterParams, Leftgparams, OtherParams;
    private ArrayList<String> data;
    private Context context;
    /**
     * Maximum number of items per row; at 0 every item gets its own row, because the first item
     * always starts a row and the check against Row then fails.
     */
    private int Row;
    /**
     * Must be set before the list is built, because listeners and unselected styling are applied
     * only as views are created.
     */
    private boolean isClick;
    private int ItemPadding=0;
    /**
     * For every color and background field, 0 means "not set" and the value is skipped when views
     * are styled.
     */
    private int TextColor=0,SelecedTextColor=0,NoSelecedTextColor=0;
    private int TextBg=0,SelecedBg=0,NotSelecedBg=0;
    private ItemClickListener itemClickListener;
    private int TextSize=0;
    private int EachPaddingUpDown=0;
    private int EachPaddingLeftRight=0;
    private int WidthSize;
    public MutilTextList(Context context) {
        super(context);
        this.context = context;
        data = new ArrayList<>();
    }

    public MutilTextList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        data = new ArrayList<>();
    }

    public MutilTextList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        data = new ArrayList<>();
    }


    public void setRow(int Row) {
        this.Row = Row;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEachPadding(int PaddingUpDown, int PaddingLeftRight) {
        // Each item's inner padding: vertical from AutoUtils.getHeight, horizontal from
        // AutoUtils.getWidth.
        EachPaddingUpDown= AutoUtils.getHeight(context,PaddingUpDown);
        EachPaddingLeftRight= AutoUtils.getWidth(context,PaddingLeftRight);
    }

    public void setTextSize(int Size) {
        // Stored in pixels and later applied with COMPLEX_UNIT_PX.
        this.TextSize= AutoUtils.getWidth(context, Size);
    }

    public void setTextBg(int bg) {
        this.TextBg = bg;
    }
    public void setSeledTextBg(int bg) {
        this.SelecedBg = bg;
    }
    public void setNotSeledTextBg(int bg) {
        this.NotSelecedBg = bg;
    }
    public void setTextColor(int color) {
        this.TextColor = color;
    }
    public void setTextSelecedColor(int color) {
        this.SelecedTextColor = color;
    }
    public void setTextNotSelcedColor(int color) {
        this.NoSelecedTextColor = color;
    }
    public void setItempadding(int itempadding){
        this.ItemPadding= AutoUtils.getWidth(context,itempadding);
    }
    /**
     * The list is copied into the internal list, so the argument must not be null, since addAll is
     * called on it.
     */
    public MutilTextList setData( List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        if(WidthSize>0){
            Start();
        }
        return this;
    }


    /**
     * Returns the internal list itself, so changes made through it show up only at the next
     * rebuild.
     */
    public ArrayList<String> getData() {
        return data;
    }


    private void init() {
        // 0 means "use the default gap".
        if(ItemPadding==0) ItemPadding= AutoUtils.getWidth(context,10);

        FarterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT  );
        OtherFarterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT  );
        FarterParams.setMargins(0,0,0,0);
        // Only rows after the first get a top gap, and only items after the first in a row get a
        // left gap.
        OtherFarterParams.setMargins(0, ItemPadding,0,0);

        Leftgparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        OtherParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Leftgparams.setMargins(0,0,0,0);
        OtherParams.setMargins(ItemPadding, 0,0,0);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(WidthSize<=0){
            // The measured width minus padding is passed through AutoUtils.getWidth before it is
            // stored.
            int size = AutoUtils.getWidth(context,AutoUtils.measureWidth(widthMeasureSpec)- getPaddingRight()-getPaddingLeft());
            if(size>0){
                WidthSize = size;
                // With no data yet, the build waits for the next setData.
                if(data!=null&&data.size()>0){
                    Start();
                }
            }
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void Start() {
        this.setOrientation(LinearLayout.VERTICAL);
        // An empty or null list hides the whole view instead of leaving an empty container.
        if (data == null) {
            this.setVisibility(GONE);
            return;
        }
        if (data.size() <= 0) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }



        init();
        // Clears the old rows so that a rebuild replaces them instead of adding to them.
        this.removeAllViews();
        int n=0;
        for (String item : data) {
            // The first item always opens a new row with the no-margin parameters.
            if (this.getChildCount() <= 0) {
                TextView addview = AddView(item,n);
                addview.setLayoutParams(Leftgparams);

                LinearLayout item_layout = new LinearLayout(this.context);
                item_layout.setOrientation(LinearLayout.HORIZONTAL);
                item_layout.setLayoutParams(FarterParams);
                item_layout.addView(addview);
                this.addView(item_layout);
            } else {
                View last_layout = this.getChildAt(this.getChildCount() - 1);
                if (last_layout instanceof LinearLayout) {
                    TextView addview = AddView(item,n);
                    // Items go into the last row until it holds Row items; then a new row opens
                    // with a top gap. For example, 7 items with Row 3 give rows of 3, 3 and 1.
                    if (((LinearLayout) last_layout).getChildCount() < Row) {
                        addview.setLayoutParams(OtherParams);
                        ((LinearLayout) last_layout).addView(addview);
                    } else {
                        LinearLayout other_layout = new LinearLayout(this.context);
                        other_layout.setOrientation(LinearLayout.HORIZONTAL);
                        other_layout.setLayoutParams(OtherFarterParams);
                        addview.setLayoutParams(Leftgparams);
                        other_layout.addView(addview);
                        this.addView(other_layout);
                    }
                }
            }
            // n counts every item in data order, so each item's click position equals its index in
            // data.
            n++;
        }
        // Each build selects the first item and also notifies the listener with 0.
        if(isClick) Click(0);

    }




    private TextView AddView(String bean,int postion) {

        TextView mView = new TextView(context);
        if (TextColor!=0) mView.setTextColor(TextColor);
        if (TextBg!=0) mView.setBackgroundResource(TextBg);
        if (TextSize!=0) mView.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSize);
        if(bean!=null)mView.setText(bean);
        mView.setPadding(EachPaddingLeftRight,EachPaddingUpDown,EachPaddingLeftRight,EachPaddingUpDown);
         if(isClick){
             mView.setOnClickListener(new Click(postion));
             // In click mode the unselected background and color override the plain ones set
             // above.
             if (NotSelecedBg!=0) mView.setBackgroundResource(NotSelecedBg);
             if (NoSelecedTextColor!=0) mView.setTextColor(NoSelecedTextColor);
        }
        mView.setGravity(Gravity.CENTER);
        return mView;
    }


    public void Click(int i){
        int n=0;
        // Walks the rows in the order they were built and counts TextViews across them, so i
        // matches the data index used in AddView.
        for(int m=0;m<this.getChildCount();m++){
            View view=this.getChildAt(m);
            if(view instanceof LinearLayout){
                for(int k=0;k<((LinearLayout) view).getChildCount();k++){
                    View chaildview=((LinearLayout) view).getChildAt(k);

                    if(chaildview instanceof TextView){
                        if(n==i){
                            // The selected item gets the selected style; every other item is reset
                            // to the unselected style, so at most one item appears selected.
                            if (SelecedBg!=0) ((TextView) chaildview).setBackgroundResource(SelecedBg);
                            if (SelecedTextColor!=0) ((TextView) chaildview).setTextColor(SelecedTextColor);
                        }else {
                            if (NotSelecedBg!=0) ((TextView) chaildview).setBackgroundResource(NotSelecedBg);
                            if (NoSelecedTextColor!=0) ((TextView) chaildview).setTextColor(NoSelecedTextColor);
                        }
                        n++;
                    }
                }
            }
        }
        // Runs even if i is outside the data range; in that case every item is left unselected.
        if(itemClickListener!=null){
            itemClickListener.onItemClickListener(i);
        }
    }

    public class Click implements  OnClickListener{
        /**
         * Fixed at creation to the item's index in data.
         */
        public int postion;
        public  Click(int postion){
            this.postion=postion;
        }
        @Override
        public void onClick(View v) {
             MutilTextList.this.Click(this.postion);
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(int i);

    }

}
