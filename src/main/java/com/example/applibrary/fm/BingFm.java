/*
 * Data-binding layer over AppBarFm: inflates the layout named by ViewCreate into the binding held
 * in bing, and gives default app bar id, left text and colors.
 */
package com.example.applibrary.fm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.applibrary.R;

public abstract class BingFm<TH extends ViewDataBinding> extends AppBarFm {

    public TH bing;


    @Override
    public View CreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because onCreateView returns the root and the Fragment attaches
        // it.
        bing = DataBindingUtil.inflate(inflater, ViewCreate(), container, false);
        return bing.getRoot();
    }

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.gray_9);
    }


    @Override
    public int StatusAlpha() {
        // Returning 0 makes BaseFm use the status bar overload without alpha, with the gray_9
        // color.
        return 0;
    }

    @Override
    public String setLeft_text() {
        // Default left-side text for the bar.
        return "返回";
    }

    @Override
    public int getappbarid() {
        return R.id.appbar;
    }

    @Override
    public int appBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int apptitleColor() {
        return getResources().getColor(R.color.text_gray4);
    }
}
