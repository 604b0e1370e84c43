/*
 * Lays out a list of strings as TextViews that flow left to right and wrap into new rows, each row
 * a horizontal LinearLayout stacked inside this vertical one. Nothing is built until the available
 * width is known: the first positive onMeasure records it and builds, and after that setData
 * rebuilds at once. A text goes onto the last row unless the row's measured text widths plus the
 * gaps would reach that width, in which case it opens a new row. With clicking enabled, each
 * TextView carries its data index, and Click(int) restyles every item as selected or unselected
 * and reports the index to the ItemClickListener.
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

public class Mutil_Automatic_Next_List extends LinearLayout {
    /**
     * Rebuilt by init on every build: Leftgparams (no margin) is for the first text of a row, and
     * OtherParams (left margin ItemPadding) for the texts after it. FarterParams is for the first
     * row, and OtherFarterParams (top margin ItemPadding) for later rows.
     */
    private LayoutParams   Leftgparams,FarterParams;
    private LayoutParams   OtherFarterParams,OtherParams;
    /**
     * Available row width, stored after passing through AutoUtils.getWidth. Zero means not
     * measured yet, so setData defers building. It is set only once, so later size changes do not
     * reflow the rows.
     */
    private int WidthSize;
    /**
     * Styling setters only affect TextViews created by a later build, so call them before setData
     * or the first measure. An ItemPadding of 0 is replaced with AutoUtils.getWidth(context,10) in
     * init.
     */
    private int ItemPadding=0,EachPaddingUpDown=0,EachPaddingLeftRight=0;
    /**
     * Zero means unset for each color and background resource, and AddView and Click then leave
     * the TextView's own value alone.
     */
    private int TextColor=0,SelecedTextColor=0,NoSelecedTextColor=0;
    private int TextBg=0,SelecedBg=0,NotSelecedBg=0;
    private int TextSize=0;
    /**
     * Enables click listeners and unselected styling, and selects index 0 after every build. It
     * must be set before the build to take effect.
     */
    private boolean isClick;
    /**
     * The view's own copy of the strings. Its indices match the order in which TextViews are added
     * and counted.
     */
    private ArrayList<String> data=new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;
    public Mutil_Automatic_Next_List(Context context) {
        super(context);
        this.context=context;
    }
    public Mutil_Automatic_Next_List(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    public Mutil_Automatic_Next_List(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public  void setClick(boolean click){
        isClick=click;
    }
    public  void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public void setEachPadding(int PaddingUpDown,int PaddingLeftRight){
        EachPaddingUpDown=AutoUtils.getHeight(context,PaddingUpDown);
        EachPaddingLeftRight=AutoUtils.getWidth(context,PaddingLeftRight);
    }
    public void setTextSize(int textSize){
        TextSize=AutoUtils.getWidth(context,textSize);
    }
    public void setTextBg(int textBg){
        TextBg=textBg;
    }
    public void setSeledTextBg(int textBg){
        SelecedBg=textBg;
    }
    public void setNotSeledTextBg(int textBg){
        NotSelecedBg=textBg;
    }
    public void setTextColor(int textColor){
        TextColor=textColor;
    }
    public void setTextSelecedColor(int textColor){
        SelecedTextColor=textColor;
    }
    public void setTextNotSelcedColor(int textColor){
        NoSelecedTextColor=textColor;
    }
    public  void setItempadding(int itempadding){
        ItemPadding=  AutoUtils.getWidth(context,itempadding);
    }
    /**
     * Copies the list, so the caller's later edits are not seen, and returns this for chaining. An
     * empty list hides the view (GONE) once built.
     */
    public Mutil_Automatic_Next_List setData(List<String>data){
        this.data.clear();
        this.data.addAll(data);
        if(WidthSize>0){
            Start();
        }
        return  this;
    }
    /**
     * Returns the internal list itself, and editing it does not trigger a rebuild.
     */
    public ArrayList<String> getData(){
        return  data;
    }
    private void init(){
        if(ItemPadding==0){
            ItemPadding=AutoUtils.getWidth(context,10);
        }
         FarterParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        OtherFarterParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        FarterParams.setMargins(0,0,0,0);
        OtherFarterParams.setMargins(0,ItemPadding,0,0);
        Leftgparams= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        OtherParams= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        Leftgparams.setMargins(0,0,0,0);
        OtherParams.setMargins(ItemPadding,0,0,0);


    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: measureWidth 720 with 20 px padding on each side passes 680 to
        // AutoUtils.getWidth, giving the same units as MeasureTextWidth.
        if(WidthSize<=0){
            int width=AutoUtils.getWidth(context,AutoUtils.measureWidth(widthMeasureSpec)-getPaddingRight()-getPaddingLeft());
            if(width>0){
                WidthSize=width;
                if(data!=null){
                    if(data.size()>0){
                        // Building before super.onMeasure lets the new child rows be measured in
                        // this same pass.
                        Start();
                    }

                }
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void Start(){
        setOrientation(VERTICAL);
        if(data==null){
            setVisibility(GONE);
        }else{
            if(data.size()<=0){
                setVisibility(GONE);
            }else{
                setVisibility(VISIBLE);
                // init runs on every build, so a changed ItemPadding is picked up.
                init();
                // Clears the old rows, so the getChildCount checks below see only rows added in
                // this loop.
                removeAllViews();
                for (int n=0;n<data.size();n++){
                    String str=data.get(n);
                    if(getChildCount()<=0){
                        TextView textView=AddView(str,n);
                        textView.setLayoutParams(Leftgparams);
                        LinearLayout linearLayout=new LinearLayout(context);
                        linearLayout.setOrientation(HORIZONTAL);
                        linearLayout.setLayoutParams(FarterParams);
                        linearLayout.addView(textView);
                        addView(linearLayout);
                    }else{
                        View view=getChildAt(getChildCount()-1);
                        if(view instanceof LinearLayout){
                            int itemwith=0;
                            // Sums the natural widths of the texts already in the last row.
                            for(int viewitem=0;viewitem<((LinearLayout) view).getChildCount();viewitem++){
                                TextView itemview=(TextView) ((LinearLayout) view).getChildAt(viewitem);
                                itemwith+=MeasureTextWidth(itemview);

                            }
                            TextView textView=AddView(str,n);
                            // The row's current child count equals the number of gaps after adding
                            // one more text. Example: texts 100 and 120 wide, a new 90,
                            // ItemPadding 10 gives 100+120+90+10*2=330. If WidthSize is 330 or
                            // less, the >= sends the text to a new row, so an exact fit also
                            // wraps.
                            int ItemWidth=itemwith+MeasureTextWidth(textView)+ItemPadding*((LinearLayout) view).getChildCount();
                            if(ItemWidth>=WidthSize){
                                // A text wider than WidthSize still gets a row to itself, because
                                // nothing checks a lone text against the width.
                                LinearLayout linearLayout=new LinearLayout(context);
                                linearLayout.setOrientation(HORIZONTAL);
                                linearLayout.setLayoutParams(OtherFarterParams);
                                textView.setLayoutParams(Leftgparams);
                                linearLayout.addView(textView);
                                addView(linearLayout);
                            }else{
                                textView.setLayoutParams(OtherParams);
                                ((LinearLayout) view).addView(textView);
                            }
                        }

                    }
                }
                if(isClick){
                    // Selects the first item, which also calls the listener with 0 on every
                    // rebuild.
                    Click(0);
                }

            }

        }

    }
    /**
     * Measures with an unspecified spec, giving the text's unconstrained single-line width plus
     * its padding.
     */
    private int MeasureTextWidth(View itemview){
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemview.measure(spec,spec);
        return AutoUtils.getWidth(context,itemview.getMeasuredWidth());
    }
    /**
     * When clickable, the not-selected background and color are applied after TextBg and TextColor
     * and therefore override them.
     */
    private TextView AddView(String bean, int postion){
        TextView textView=new TextView(context);
        if(TextColor!=0){
            textView.setTextColor(TextColor);
        }
        if(TextBg!=0){
            textView.setBackgroundResource(TextBg);
        }
        if(TextSize!=0){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSize);
        }
        if(bean!=null){
            textView.setText(bean);
        }
        textView.setPadding(EachPaddingLeftRight,EachPaddingUpDown,EachPaddingLeftRight,EachPaddingUpDown);
        if(isClick){
            textView.setOnClickListener(new Click(postion));
            if(NotSelecedBg!=0){
                textView.setBackgroundResource(NotSelecedBg);
            }
            if(NoSelecedTextColor!=0){
                textView.setTextColor(NoSelecedTextColor);
            }
        }
        textView.setGravity(Gravity.CENTER);
        return  textView;
    }

    /**
     * Captures the item's data index when its TextView is created.
     */
    public class  Click implements OnClickListener{
        public int postion;
        public  Click(int postion){
            this.postion=postion;
        }
        @Override
        public void onClick(View view) {
            Click(postion);
        }
    }
    /**
     * Walks the rows in order and counts TextViews, so the running count equals the data index. A
     * position with no match leaves every item unselected but still notifies the listener.
     */
    public  void  Click(int postion){
        int itempostion=0;
        for (int n=0;n<getChildCount();n++){
             View view=getChildAt(n);
             if(view instanceof  LinearLayout){
                 for (int m=0;m<((LinearLayout)view).getChildCount();m++){
                      View textview=((LinearLayout)view).getChildAt(m);
                      if(textview instanceof  TextView){
                          if(itempostion==postion){
                              if(SelecedBg!=0){
                                  ((TextView) textview).setBackgroundResource(SelecedBg);
                              }
                              if(SelecedTextColor!=0){
                                  ((TextView) textview).setTextColor(SelecedTextColor);
                              }
                          }else{
                              if(NotSelecedBg!=0){
                                  ((TextView) textview).setBackgroundResource(NotSelecedBg);
                              }
                              if(NoSelecedTextColor!=0){
                                  ((TextView) textview).setTextColor(NoSelecedTextColor);
                              }
                          }
                          itempostion++;
                      }
                 }
             }
        }
        if(itemClickListener!=null){
            itemClickListener.onItemClickListener(postion);
        }

   }
    public  interface ItemClickListener{
        public  void  onItemClickListener(int position);
    }
}
