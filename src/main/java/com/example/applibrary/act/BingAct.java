/*
 * Data binding variant of AppBarAct: CreateView inflates ViewCreate's layout as the content view
 * and keeps the binding in bing.
 */
package com.example.applibrary.act;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * 说明：databinding封装
 */

public abstract class BingAct<TH extends ViewDataBinding> extends AppBarAct {

    public TH bing;

    /*创建view内容*/
    @Override
    public View CreateView() {
        // Layout id 0 means no view: null is returned and bing stays unchanged. Otherwise each
        // call, from init or AllInit, builds a new binding.
        if (ViewCreate() != 0) {
            bing = DataBindingUtil.setContentView(this, ViewCreate());
            return bing.getRoot();
        }
        return null;
    }
}
