/*
 * Shows, in the layout's webview, the page whose address arrives as the launching intent's string
 * extra.
 */
package com.solnorix.yuewan;

import android.os.Bundle;

import com.solnorix.yuewan.databinding.ActivityWebBinding;
import com.example.applibrary.act.BaseWebAct;

public class WebAct extends BaseWebAct<ActivityWebBinding> {

    public static final String WebUrl="WebUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(bing.webview);
        // The key literal equals the WebUrl constant; a missing extra passes null.
        setUrl(getIntent().getStringExtra("WebUrl"));
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_web;
    }
}
