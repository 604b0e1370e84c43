/*
 * A vertical LinearLayout that draws ShopBean items as cards, each with the item's first image,
 * half as tall as it is wide, over a row with the title left and the price right. Callers set the
 * margins and the data first, then call Start, which rebuilds every card and gathers the image
 * URLs of all items into one list in order. Tapping a card opens ImgViewEnlarge on that combined
 * list, starting at the card's first image.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.witkeydetail.ShopBean;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imgenlarge.ImgViewEnlarge;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.utils.StrUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Weki_Shop_Img extends LinearLayout {
    private List<ShopBean> data = new ArrayList<>();

    private LinearLayout.LayoutParams ItemParams;   //每一个item的paams
    private LinearLayout.LayoutParams ImgParams;   //ImgParams
    private LinearLayout.LayoutParams SpaceParams;
    private int MarginTop;
    private int MarginBottom;
    private LinearLayout.LayoutParams textparams;
    private Context context;
    /**
     * All items' image URLs in display order, cleared and refilled by Start; card click handlers
     * index into it.
     */
    private ArrayList<String> imgdata=new ArrayList<>();
    public Weki_Shop_Img(Context context) {
        super(context);
        this.context=context;
    }

    public Weki_Shop_Img(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public Weki_Shop_Img(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public void setMarginTop(int MarginTop){
        // Stored scaled through AutoUtils.getWidth and read only in init, so it affects cards
        // built by the next Start.
        this.MarginTop=AutoUtils.getWidth(context,MarginTop);
    }
    public void setMarginBottom(int MarginBottom){
        this.MarginBottom=AutoUtils.getWidth(context,MarginBottom);
    }

    private void init() {
        setOrientation(VERTICAL);
        // Before the view is measured getMeasuredWidth is 0, so the width falls back to
        // AutoUtils.getWidth(context) minus padding.
        int withsize=getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
        if (withsize<=0){
            withsize= AutoUtils.getWidth(context)-getPaddingRight()-getPaddingLeft();
        }
        textparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textparams.setMargins(0,MarginTop,0,MarginBottom);

        // A content width of 1000 px gives 1000 x 500 images.
        ImgParams=new LinearLayout.LayoutParams(withsize,(int) (withsize*0.5));
        ItemParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        // Weight 1 lets the spacer take the leftover row width, pushing the price to the right
        // edge.
        SpaceParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1);
    }

    public void setData(List<ShopBean> data) {
        // Keeps the caller's list itself; nothing is drawn until Start.
        this.data = data;
    }


    public void Start() {
        init();
        removeAllViews();
        imgdata.clear();


        for (int i=0;i<data.size();i++){
            // imgdata.size() before the item is added is the index its first image will get: if A
            // has three images and B two, A opens at 0 and B at 3. An item with no images gets the
            // same index as the next one.
            addView(AddLayout(data.get(i),imgdata.size()));
        }


    }

    private View AddLayout(ShopBean shopBean, int postion) {
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setLayoutParams(ItemParams);
        linearLayout.setOrientation(VERTICAL);


        ImageView imageView=new ImageView(context);
        imageView.setLayoutParams(ImgParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.barbackground));
        try {
            // images is a JSON array string; only entry 0 is shown, but every entry goes into
            // imgdata. On a parse error the card shows just its background colour and adds
            // nothing.
            JSONArray jsonArray=new JSONArray(shopBean.images);
            for (int i=0;i<jsonArray.length();i++){
                if (i<=0){
                    ImgLoaderUtils.ShowImg(imageView,jsonArray.getString(i));
                }
                imgdata.add(jsonArray.getString(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        linearLayout.addView(imageView);


        linearLayout.addView(AddtextLayout(shopBean));
        linearLayout.setOnClickListener(new Click(postion));
        return linearLayout;
    }

    private View AddtextLayout(ShopBean shopBean) {
        LinearLayout textlayout=new LinearLayout(context);
        textlayout.setLayoutParams(ItemParams);
        textlayout.setOrientation(HORIZONTAL);

        TextView NameView=new TextView(context);
        NameView.setTextColor(context.getResources().getColor(R.color.text_gray4));
        NameView.setText(shopBean.title);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels.
        NameView.setTextSize(0,AutoUtils.getWidth(context,45));

        TextView MonenyView=new TextView(context);
        MonenyView.setTextColor(context.getResources().getColor(R.color.barbackground));
        MonenyView.setText(StrUtils2.setMoneyFromFen(shopBean.price)+"/件");
        MonenyView.setTextSize(0,AutoUtils.getWidth(context,45));

        Space space=new Space(context);
        space.setLayoutParams(SpaceParams);

        NameView.setLayoutParams(textparams);
        MonenyView.setLayoutParams(textparams);
        textlayout.addView(NameView);
        textlayout.addView(space);
        textlayout.addView(MonenyView);

        return textlayout;
    }


    private class Click implements OnClickListener {
        private int postion;

        public Click(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View view) {
            // Opens the combined image list of every card at this card's start index.
            ImgViewEnlarge.StartImgViewEnlarge(context,imgdata,postion);
        }
    }
}
