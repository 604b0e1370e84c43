/*
 * Builds a grid of cells, each a vertical LinearLayout holding an image above a text, with size
 * cells (default 3) per horizontal row. Subclasses fill each cell through setImg, setTextStr and
 * Item, which are called once per cell per build. The width comes from setWidthSize or from the
 * first positive onMeasure; setDataSize builds immediately only when the width is already known,
 * otherwise the first measure builds. Cell width is derived from the row width minus the
 * inter-cell paddings, and edge cells drop their outer padding.
 */
package com.example.applibrary.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MutilsImgAndTextList extends LinearLayout {
    private LayoutParams  ItemParams,FarterParams,ImgParms,TextParms;
    private Context context;
    private int dataSize;
    /**
     * Cells per row. It is read in init as a divisor, and changing it does not rebuild.
     */
    private int size=3;
    /**
     * Row width. Unlike the margins, it is used as given from setWidthSize or the measure spec,
     * without AutoUtils conversion.
     */
    private int WidthSize;
    private int ImgSize;
    private int TextSize;
    /**
     * Item paddings are stored raw, while the image and text margins pass through AutoUtils.
     */
    private int ItemPadingLeft,ItemPadingRight,ItemPaddingTop,ItemPaddingBottom;
    private int ImgMarginLeft,ImgMarginRight,ImgMarginTop,ImgMarginBottom;
    private int  TextMarginLeft,TextMarginRight,TextMarginTop,TextMarginBottom;
    public MutilsImgAndTextList(Context context) {
        super(context);
        this.context=context;
    }
    public MutilsImgAndTextList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public MutilsImgAndTextList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public void setItemPaddingTop(int itemPaddingTop) {
        ItemPaddingTop = itemPaddingTop;
    }
    public void setItemPaddingBottom(int itemPaddingBottom) {
        ItemPaddingBottom = itemPaddingBottom;
    }
    public void setItemPadingLeft(int itemPadingLeft) {
        ItemPadingLeft = itemPadingLeft;
    }
    public void setItemPadingRight(int itemPadingRight) {
        ItemPadingRight = itemPadingRight;
    }
    /**
     * Number of cells to create. The build happens now if the width is known, otherwise on the
     * first measure.
     */
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        if(WidthSize>0){
            Start();
        }
    }

    public void setImgSize(int imgSize) {
        ImgSize = AutoUtils.getWidth(context,imgSize);
    }

    public void setTextSize(int textSize) {
        TextSize = AutoUtils.getWidth(context,textSize);
    }

    public void setImgMarginTop(int imgMarginTop) {
        ImgMarginTop = AutoUtils.getHeight(context,imgMarginTop);
    }

    public void setImgMarginBottom(int imgMarginBottom) {
        ImgMarginBottom = AutoUtils.getHeight(context,imgMarginBottom);
    }

    public void setImgMarginLeft(int imgMarginLeft) {
        ImgMarginLeft = AutoUtils.getWidth(context,imgMarginLeft);
    }

    public void setImgMarginRight(int imgMarginRight) {
        ImgMarginRight = AutoUtils.getWidth(context,imgMarginRight);
    }

    public void setTextMarginTop(int textMarginTop) {
        TextMarginTop = AutoUtils.getHeight(context,textMarginTop);
    }

    public void setTextMarginBottom(int textMarginBottom) {
        TextMarginBottom = AutoUtils.getHeight(context,textMarginBottom);
    }
    public void setTextMarginLeft(int textMarginLeft) {
        TextMarginLeft = AutoUtils.getWidth(context,textMarginLeft);
    }
    public void setTextMarginRight(int textMarginRight) {
        TextMarginRight = AutoUtils.getWidth(context,textMarginRight);
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Does not build. Because WidthSize becomes positive, onMeasure will then skip measuring and
     * building, so a later setDataSize call must trigger the build.
     */
    public void setWidthSize(int widthSize){
        WidthSize=widthSize;
    }
    private void init(){
        // Subtracts size-1 gutters of left+right padding. Example: WidthSize 700, left 10, right
        // 10, size 3 gives (700-20*2)/3=220, and integer division drops any remainder.
        int ItemWidth=(WidthSize-(ItemPadingLeft+ItemPadingRight)*(size-1))/size;
        FarterParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ItemParams= new LayoutParams(ItemWidth,LayoutParams.WRAP_CONTENT);
        ImgParms= new LayoutParams(ImgSize,ImgSize);
        TextParms= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        ImgParms.setMargins(ImgMarginLeft,ImgMarginTop,ImgMarginRight,ImgMarginBottom);
        TextParms.setMargins(TextMarginLeft,TextMarginTop,TextMarginRight,TextMarginBottom);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(WidthSize<=0){
            int width= AutoUtils.measureWidth(widthMeasureSpec)-getPaddingLeft()-getPaddingRight();
            if(width>0){
                WidthSize=width;
                if(dataSize>0){
                    Start();
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void Start(){
        setOrientation(VERTICAL);
        init();
        removeAllViews();
        for (int n=0;n<dataSize;n++){
            int childsize=getChildCount();
            if(childsize==0){
                // The first cell of the grid, and of every new row, gets ShowLeft, so it has no
                // left padding.
                View view=AddView(n,true,false);
                LinearLayout linearLayout=new LinearLayout(context);
                linearLayout.setLayoutParams(FarterParams);
                linearLayout.addView(view);
                addView(linearLayout);
            }else{
                LinearLayout linearLayout= (LinearLayout) getChildAt(getChildCount()-1);
                int linearcount=linearLayout.getChildCount();
                if(linearcount<size){
                    View view;
                    // The cell that completes a row gets no right padding. The last cell of a
                    // partly filled final row keeps its right padding.
                    if(linearcount+1==size){
                        view=AddView(n,false,true);
                    }else{
                        view=AddView(n,false,false);
                    }
                    linearLayout.addView(view);

                }else{
                    LinearLayout linearLayout2=new LinearLayout(context);
                    linearLayout2.setLayoutParams(FarterParams);
                    View view=AddView(n,true,false);
                    linearLayout2.addView(view);
                    addView(linearLayout2);
                }

            }


        }
    }
    private View AddView(int postion,boolean ShowLeft,boolean ShowRight){
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(ItemParams);
        // ShowLeft is checked first, so with size 1 every cell is treated as a left-edge cell.
        if(ShowLeft){
            linearLayout.setPadding(0,ItemPaddingTop,ItemPadingRight,ItemPaddingBottom);
        }else if(ShowRight){
            linearLayout.setPadding(ItemPadingLeft,ItemPaddingTop,0,ItemPaddingBottom);
        }else{
            linearLayout.setPadding(ItemPadingLeft,ItemPaddingTop,ItemPadingRight,ItemPaddingBottom);
        }

        linearLayout.setOrientation(VERTICAL);
        linearLayout.addView(AddImg(postion));
        linearLayout.addView(AddText(postion));
        // Runs after the image and text are attached, so the subclass receives the assembled cell.
        Item(linearLayout,postion);
        return  linearLayout;
    }
    private View AddImg(int postion){
        ImageView imageView=new ImageView(getContext());
        imageView.setLayoutParams(ImgParms);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // The ImageView already has its size, margins and center-crop scaling when the subclass
         // fills it.
         setImg(imageView,postion);
        return  imageView;
    }
    private View AddText(int postion){
        TextView textView=new TextView(getContext());
        textView.setLayoutParams(TextParms);
        if(TextSize!=0){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSize);
        }
        // A null result leaves the TextView empty.
        String str=setTextStr(postion);
        if(str!=null){
            textView.setText(str);
        }
        return  textView;
    }

    public  abstract  void setImg(ImageView imageView,int postion);
    public  abstract  String setTextStr(int postion);
    public  abstract  void Item(LinearLayout linearLayout,int postion);
}
