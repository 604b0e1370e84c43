/*
 * Builds a grid of ImageViews laid out as vertical rows, with withsize images per row and the last
 * row holding the remainder. A subclass fills each image through setView and handles taps through
 * ItemClick. The usable width is taken from the first measure pass that reports a positive width.
 * setNewData before that pass only stores the count, and onMeasure then builds the grid. Later
 * calls rebuild it at once.
 */
package com.example.applibrary.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 *  多个图片列表
 */

public abstract class MutilImgList extends LinearLayout {
      private LinearLayout.LayoutParams OtherParams;
      private LinearLayout.LayoutParams OtherFarterParams;
      private LinearLayout.LayoutParams Leftgparams;
      private LinearLayout.LayoutParams FarterParams;

      public Context context;
      /**
       * Number of columns; also the divisor for the cell width, so it must be at least 1.
       */
      private int withsize=3;
      /**
       * Cell height divided by cell width.
       */
      private double Proportion=1;
      /**
       * Usable inner width in pixels; once positive it is never measured again.
       */
      private int WidthSize;
      /**
       * Gap in pixels between cells and between rows; 0 means "use the default" and is replaced in
       * init.
       */
      private int itempadding=0;
      private boolean isCanClick=true;
      private int count;

      public MutilImgList(Context context) {
            super(context);
            this.context=context;
      }

      public MutilImgList(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            this.context=context;
      }

      public MutilImgList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context=context;
      }
      public void setContext(Context context){
            this.context=context;
      }
      public void setCanClick(boolean isCanClick){
            this.isCanClick=isCanClick;
      }
      public void setProportion(double Proportion){
            this.Proportion=Proportion;
      }
      public void setWithsize(int withsize){
            this.withsize=withsize;
      }
      public void setItempadding(int itempadding){
            // Uses the context stored by the constructor.
            this.itempadding= AutoUtils.getWidth(context,itempadding);
      }


      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if(WidthSize<=0){
                    // Padding is subtracted so that the cells fill only the content area.
                    int size = AutoUtils.measureWidth(widthMeasureSpec)- getPaddingLeft()-getPaddingRight();
                    if(size>0){
                          WidthSize = size;
                          if(count>0){
                            // Adds the rows during measurement, so the super.onMeasure call below
                            // measures them as well.
                            Start();
                          }
                    }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
      private void init(){
            // Fallbacks for a grid built before any measure pass: first the current measured
            // width, then a width obtained from AutoUtils.
            if(WidthSize<=0)  WidthSize= getMeasuredWidth()- getPaddingLeft()-getPaddingRight();
            if(WidthSize<=0){
                  WidthSize= AutoUtils.getWidth(context)- getPaddingRight()-getPaddingLeft();
            }


            if(itempadding==0)  itempadding= AutoUtils.getWidth(context,10);

            // Splits the width among the columns after the gaps. For example, 300 px, a 10 px gap
            // and 3 columns give (300 - 20) / 3 = 93 px per cell, and Proportion 1 makes each cell
            // 93 px high.
            int width=(WidthSize-itempadding*(withsize-1))/withsize;
            int height=(int) (width*Proportion);

            FarterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT  );
            OtherFarterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT  );
            FarterParams.setMargins(0,0,0,0);
            // Only rows after the first get a top margin, and only cells after the first in a row
            // get a left margin, so the grid has no outer gap.
            OtherFarterParams.setMargins(0, itempadding,0,0);


             Leftgparams = new LinearLayout.LayoutParams(width, height);
             OtherParams = new LinearLayout.LayoutParams(width, height);

                  Leftgparams.setMargins(0,0,0,0);
                  OtherParams.setMargins(itempadding, 0,0,0);


      }



      public void setNewData(int count) {
            this.count = count;
            if(WidthSize>0){
                  Start();
            }
      }
      /**
       * Clears and rebuilds every row on each call, so repeated calls never add duplicate views.
       */
      private void Start() {
            setOrientation(LinearLayout.VERTICAL);
            init();
            removeAllViews();
            int contentrow=count/withsize;
            int yusurow=count%withsize==0?0:1;
            // Rounds the row count up. For example, 7 images in 3 columns give 2 full rows plus 1
            // partial row, so 3 rows in total.
            int totalrow=contentrow+yusurow;
            for (int n=0;n<totalrow;n++){
                  LinearLayout  layout=  new LinearLayout(getContext());
                  if(n==0){
                        layout.setLayoutParams(FarterParams);
                  }else {
                        layout.setLayoutParams(OtherFarterParams);
                  }
                  int lastcount=0;
                  if((n+1)*withsize<=count){
                        lastcount=withsize;
                  }else {
                        // Only the last row can be partial. With 7 images and 3 columns, row index
                        // 2 gets 7 % 3 = 1 image.
                        lastcount=count%withsize;
                  }

                  for (int m=0;m<lastcount;m++){
                        if(m==0){
                              // n * withsize + m is the image's position in the overall list, as
                              // passed to setView and ItemClick.
                              layout.addView( AddView(n*withsize+m,true));
                        }else {
                              layout.addView( AddView(n*withsize+m,false));
                        }
                  }

                  addView(layout);
            }

      }
         public abstract void  setView(ImageView imageView, int postion);
      private View AddView(int postion,boolean isStart){
            ImageView imageView = new ImageView(getContext());
            if(isStart){
                  imageView.setLayoutParams(Leftgparams);
            }else {
                  imageView.setLayoutParams(OtherParams);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setView(imageView,postion);
            // Click handling is fixed when each image is built, so setCanClick takes effect only
            // at the next rebuild.
            if(isCanClick) {
                  imageView.setOnClickListener(new ItemClick(postion));
            }
            return imageView;
      }

      private class ItemClick implements OnClickListener{
            /**
             * Stores the position so each listener reports its own image.
             */
            private int postion;
            public ItemClick(int postion){
                  this.postion=postion;
            }
            @Override
            public void onClick(View v) {
                  MutilImgList.this.  ItemClick(postion);
            }
      }
      public abstract void ItemClick(int pos);

}
