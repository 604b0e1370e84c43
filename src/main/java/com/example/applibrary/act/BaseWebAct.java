/*
 * Base activity for a WebView that has JavaScript turned on and loads every page, clicked links
 * included, through setUrl, which passes each address through OkHttpUtils.toServer. Call init
 * before setUrl, because setUrl uses the webView field that init assigns. When a page finishes,
 * WebSuccess runs and calls endPreLoading. A subclass that overrides WebSuccess without calling
 * super skips that call.
 */
package com.example.applibrary.act;

import android.databinding.ViewDataBinding;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.applibrary.mokhttp.OkHttpUtils;

/**
 * 说明：网页界面基类，等待框显示到页面加载完成
 */
public abstract class BaseWebAct<T extends ViewDataBinding> extends BingAct<T> {

    public WebView webView;

    /*初始化webview*/
    public void init(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                setUrl(url);
                // Returning true tells the WebView the link is handled here, so the page loads
                // only by way of setUrl.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebSuccess();
            }
        });
    }

    /*加载网页：所有网页地址只在这里加载*/
    public void setUrl(String url) {
        webView.loadUrl(OkHttpUtils.toServer(url));
    }

    /*页面加载完成*/
    public void WebSuccess() {
        endPreLoading();
    }

    @Override
    public boolean ShowPre() {
        return true;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public String setLeft_text() {
        return null;
    }
}
