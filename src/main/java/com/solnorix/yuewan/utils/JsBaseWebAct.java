/*
 * Base for web screens that exchange calls with page scripts. onCreate applies the app's bar
 * colours, back icon and white title when the layout has an appbar. It also subscribes to the
 * "LogingOut" bus event, which closes the screen and shows a notice. The status bar colour matches
 * the bar background.
 */
package com.solnorix.yuewan.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solnorix.yuewan.R;
import com.example.applibrary.act.BaseWebAct;

import io.reactivex.functions.Consumer;

/**
 * 与网页js交互的界面基类。子类在init后用webView.addJavascriptInterface注册回调对象，
 * 用webView.loadUrl("javascript:...")调用网页；WebSuccess由子类决定何时结束等待
 */
public abstract class JsBaseWebAct<T extends ViewDataBinding> extends BaseWebAct<T> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appbar can be null for layouts without one, so the styling is skipped rather than
        // failing.
        if (appbar != null) {
            appbar.setBackgound(getResources().getColor(R.color.barbackground));
            appbar.setBack(R.mipmap.ic_back);
            appbar.setTitleColor(getResources().getColor(R.color.white));
        }
        // RongUtils posts "LogingOut" when the account is signed in elsewhere, so every open
        // screen built on this class closes itself.
        getRxManager().add("LogingOut", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                closeActivity();
                ToastShow("您的账号在其他地方登录");
            }
        });
    }

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    /**
     * Re-declared abstract so each concrete web screen must supply its own WebSuccess.
     */
    @Override
    public abstract void WebSuccess();
}
