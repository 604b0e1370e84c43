/*
 * Shows the evaluation page from the URL passed under RvaluateActurl. When the page calls
 * RvaluateSuccess, it posts the page's data to OrderDetailAct's RvaluateSuccess Rx key and closes.
 */
package com.solnorix.yuewan.order.orderdetail;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityRvaluateBinding;
import com.solnorix.yuewan.utils.JsBaseWebAct;

public class RvaluateAct extends JsBaseWebAct<ActivityRvaluateBinding> {
    public static final String RvaluateActurl = "RvaluateActurl";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        init(bing.webview);
        setUrl(getIntent().getStringExtra(RvaluateActurl));
        webView.addJavascriptInterface(new MyJavascriptInterface(), "OrderDetailBack");
    }

    /**
     * Ends the preloading state when the base class reports success.
     */
    @Override
    public void WebSuccess() {
        endPreLoading();
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_rvaluate;
    }

    @Override
    public String setTitle() {
        return "评价";
    }


    public class MyJavascriptInterface {

        /**
         * Called on a WebView background thread, so the post and the close run through
         * runOnUiThread; OrderDetailAct passes the data to its page unchanged.
         */
        @JavascriptInterface
        public void RvaluateSuccess(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRxManager().post(OrderDetailAct.RvaluateSuccess, data);
                    closeActivity();
                }
            });

        }
    }
}
