/*
 * Lets the user pay a reward for an order from a WebView page. The page calls RewardSuccess with
 * the order id and the amount; this stores both and shows the PassDialog unless the pay-password
 * check redirects. The dialog's PayPass posts the reward. On success it hands the result to
 * OrderDetailAct through that activity's RewardSuccess Rx key and closes. When the server reports
 * insufficient balance, ChoicePayModeAct opens with RewardActKey, and an event on that key repeats
 * PayPass with the saved password.
 */
package com.solnorix.yuewan.order.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityRewardBinding;
import com.solnorix.yuewan.utils.JsBaseWebAct;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打赏
 */

public class RewardAct extends JsBaseWebAct<ActivityRewardBinding> implements PassDialog.DialogPassBack {
    /**
     * Intent extra key holding the URL of the page to load.
     */
    public static final String RewardActurl = "RewardActurl";
    /**
     * Order id and amount, both set by the page's RewardSuccess call and null until it happens.
     */
    private String oid;
    private String moneny;
    private PassDialog passDialog;
    /**
     * Password from the last PayPass, reused when RewardActKey fires.
     */
    private String UserPass;
    /**
     * Rx key passed to ChoicePayModeAct as ChoicePayModeActRxKey.
     */
    private String RewardActKey = "RewardActKey";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        init(bing.webview);
        setUrl(getIntent().getStringExtra(RewardActurl));
        LogUtils.e(getIntent().getStringExtra(RewardActurl));
        webView.addJavascriptInterface(new MyJavascriptInterface(), "OrderDetailBack");
        // Retry after a recharge: the payload is ignored, and PayPass runs again with the stored
        // password, oid and amount.
        getRxManager().add(RewardActKey, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                PayPass(UserPass);
            }
        });
    }


    @Override
    public void WebSuccess() {
        endPreLoading();
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_reward;
    }

    @Override
    public String setTitle() {
        return "打赏";
    }

    /**
     * Sends the password as entered, together with oid and price, without a local MD5 check. On
     * code 0000 the data string is posted and the screen is closed on the UI thread;
     * OrderDetailAct reads reward_price from that string. On the insufficient-balance message the
     * amount is parsed as a double for RechargeMoneny, so "20" becomes 20.0. Any exception,
     * including one from a non-numeric amount, is caught and nothing more happens.
     */
    @Override
    public void PayPass(String pass) {
        UserPass = pass;
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/reward")
                .AddHead("Authorization", UserUtils.getBase64(RewardAct.this))//设置头部
                .Params("oid", oid) //设置post请求参数
                .Params("price", moneny)
                .Params("pass", pass)
                .StartPostProgress(RewardAct.this, "打赏", new HttpListener() {
                    @Override
                    public void OnSuccess(String str) {
                        try {
                            JSONObject obj = new JSONObject(str);
                            if (obj.getString("code").equals("0000")) {
                                final String data = obj.getString("data");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRxManager().post(OrderDetailAct.RewardSuccess, data);
                                        closeActivity();
                                    }
                                });

                                ToastShow(obj.getString("msg"));
                            } else if (obj.getString("msg").equals("余额不足无法打赏")) {
                                Intent it = new Intent(RewardAct.this, ChoicePayModeAct.class);
                                it.putExtra("RechargeMoneny", Double.parseDouble(moneny));
                                it.putExtra("ChoicePayModeActRxKey", RewardActKey);
                                openActivity(it);
                            } else {
                                ToastShow(obj.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }

                    // A failed request takes no action here.
                    @Override
                    public void OnFial() {
                    }
                });
    }

    public class MyJavascriptInterface {

        /**
         * Called on a WebView background thread, and the fields are set there first. On the UI
         * thread it creates the PassDialog once. It sends the user to FindPayPassAct when
         * JudgeUtils.IsEmtry returns false for pay_pass, and otherwise shows the dialog.
         */
        @JavascriptInterface
        public void RewardSuccess(String oid, String moeny) {
            RewardAct.this.moneny = moeny;
            RewardAct.this.oid = oid;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (passDialog == null) {
                        passDialog = new PassDialog(RewardAct.this);
                        passDialog.setDialogPassBack(RewardAct.this);
                    }

                    try {
                        JSONObject obj = new JSONObject(UserUtils.getUserData(RewardAct.this));
                        String pass_pass = obj.getString("pay_pass");
                        if (!JudgeUtils.IsEmtry(pass_pass)) {

                            ToastShow("请设置支付密码");
                            openActivity(FindPayPassAct.class);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    passDialog.show();
                }
            });
        }
    }
}
