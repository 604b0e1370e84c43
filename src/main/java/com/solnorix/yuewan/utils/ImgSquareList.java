/*
 * Grid of image URLs built on the image-list base class. setNewData stores the URLs and passes
 * their count to the base class. Each cell gets a grey background and the loaded image, and
 * tapping a cell opens the full-screen viewer on the whole list at that index.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solnorix.yuewan.R;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imgenlarge.ImgViewEnlarge;
import com.example.applibrary.utils.MutilImgList;

import java.util.ArrayList;
import java.util.List;

public class ImgSquareList extends MutilImgList {

    private ArrayList<String> data = new ArrayList<>();

    public ImgSquareList(Context context) {
        super(context);
    }

    public ImgSquareList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgSquareList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setView(ImageView imageView, int postion) {
        if (postion < data.size()) {
            // The grey background is set before loading, so it shows while the image loads.
            imageView.setBackgroundColor(getResources().getColor(R.color.text_gray4));
            ImgLoaderUtils.ShowImg(imageView, data.get(postion));
        }
    }

    @Override
    public void ItemClick(int postion) {
        // Taps on positions without a stored URL are ignored.
        if (postion < data.size()) {
            ImgViewEnlarge.StartImgViewEnlarge(context, data, postion);
        }
    }

    public ImgSquareList setNewData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        super.setNewData(data.size());
        return this;
    }
}
