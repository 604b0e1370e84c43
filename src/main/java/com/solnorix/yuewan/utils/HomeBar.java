/*
 * Strip of icon-and-label items that draws a list of GroupBean entries through the
 * MutilsImgAndTextList callbacks and reports taps. setNewData copies the list and tells the base
 * how many items there are. setTextStr, setImg and Item then answer for each position, and a
 * tapped container passes its GroupBean to the registered listener.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.home.GroupBean;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.utils.MutilsImgAndTextList;

import java.util.ArrayList;
import java.util.List;

public class HomeBar extends MutilsImgAndTextList {

    private List<GroupBean> data;
    private HomeBarClickBackListener onHomeBarClickBackListener;

    public HomeBar(Context context) {
        super(context);
        // The list is created in every constructor after super returns.
        data=new ArrayList<>();
    }

    public HomeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        data=new ArrayList<>();
    }

    public HomeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        data=new ArrayList<>();

    }

    public void setOnHomeBarClickBackListener(HomeBarClickBackListener onHomeBarClickBackListener) {
        this.onHomeBarClickBackListener = onHomeBarClickBackListener;
    }

    public HomeBar setNewData(List<GroupBean> data){
        // Copies into the strip's own list, and only then sets the size, because the callbacks
        // read this.data.
        this.data.clear();
        this.data.addAll(data);
        super.setDataSize(data.size());
        return this;
    }

    @Override
    public String setTextStr(int postion) {
        String title=null;
        // A position past the end of the data gets a null title instead of an exception.
        if(postion<data.size()){
            GroupBean groupBean = data.get(postion);
            title=groupBean.title;
        }
        return title;
    }

    @Override
    public void setImg(ImageView imageView, int postion) {
        if(postion<data.size()){
            GroupBean groupBean = data.get(postion);
            // A remote icon takes priority over a local resource; a resource id of 0 means none,
            // and the image view is then left unchanged.
            if(groupBean.icon!=null) {
                ImgLoaderUtils.ShowImg(imageView, data.get(postion).icon);
            }else {
                if(groupBean.iconRecuse!=0){
                    imageView.setImageResource(groupBean.iconRecuse);
                }
            }
        }
    }

    @Override
    public void Item(LinearLayout linearLayout,int postion) {
        // Every position gets the background, but only positions that have data get a click
        // listener.
        linearLayout.setBackgroundResource(R.drawable.btn_witle);
        if(data.size()>postion) {
            // Each call creates a listener that holds the bean current at that moment, so a tap
            // reports that bean until Item runs again.
            linearLayout.setOnClickListener(new HomeBarItemClick(data.get(postion)));
        }
    }

    private class HomeBarItemClick implements View.OnClickListener{

        private GroupBean groupBean;

        public HomeBarItemClick(GroupBean groupBean){
            this.groupBean=groupBean;
        }

        @Override
        public void onClick(View view) {
            if(onHomeBarClickBackListener!=null){
                onHomeBarClickBackListener.onHomeBarClickBackListener(groupBean);
            }
        }
    }

    public interface HomeBarClickBackListener{
        void onHomeBarClickBackListener(GroupBean groupBean);
    }
}
