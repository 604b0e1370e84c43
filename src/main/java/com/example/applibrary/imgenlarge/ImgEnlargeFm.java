/*
 * Fragment that shows one image, given as a string in its arguments under IMGSTR, in the bound
 * photoview with gestures and rotation turned on. Clicking the image closes the host screen.
 * CreateView reads the arguments, so they must be set before the fragment is created, as setFm
 * does in both pager activities.
 */
package com.example.applibrary.imgenlarge;

import android.os.Bundle;
import android.view.View;

import com.example.applibrary.R;
import com.example.applibrary.databinding.FmimgenlargeBinding;
import com.example.applibrary.fm.BingFm;
import com.example.applibrary.glide.ImgLoaderUtils;

public class ImgEnlargeFm extends BingFm<FmimgenlargeBinding> implements View.OnClickListener{
    public static final String IMGSTR = "IMGSTR";
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fmimgenlarge;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null string leaves the photoview empty and without a click listener, so
            // tapping it does nothing.
            if (bundle.getString(IMGSTR) != null) {
                String imgstr = bundle.getString(IMGSTR);
                if (imgstr != null) {
                    bing.photoview.enable();
                    bing.photoview.enableRotate();
                    ImgLoaderUtils.ShowImg(bing.photoview, imgstr);
                    bing.photoview.setOnClickListener(this);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        closeActivity();
    }
}
