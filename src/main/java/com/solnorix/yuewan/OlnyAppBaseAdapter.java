/*
 * Concrete adapter for AppBeanBasics rows; convert only delegates to AppBeseAdapter, so only
 * Body-type rows are bound.
 */
package com.solnorix.yuewan;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.example.applibrary.recycler.MyViewHolder;

public class OlnyAppBaseAdapter extends AppBeseAdapter<AppBeanBasics> {
    public OlnyAppBaseAdapter(Activity context) {
        super(context);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, AppBeanBasics attentionBean, int postion) {
        super.convert(holder, binding, attentionBean, postion);
    }
}
