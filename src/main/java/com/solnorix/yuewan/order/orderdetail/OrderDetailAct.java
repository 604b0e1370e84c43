/*
 * Shows an order's details in a WebView page and connects that page to native features. onCreate
 * reads the order and user ids, registers the OrderDetailBack JavaScript object, loads the page,
 * and subscribes to Rx keys whose events are pushed back into the page as javascript: calls. The
 * page asks for navigation, calls, chat, the evaluate and reward screens, and the breach payment.
 * That payment runs from JavaScript Breach through PassDialog and PayPass to the private Breach
 * request, and the OrderDetailPay key lets the request run again.
 */
package com.solnorix.yuewan.order.orderdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityOrderDetailBinding;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.JsBaseWebAct;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.dialog.NavigationDialog;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.MD5Utils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */

public class OrderDetailAct extends JsBaseWebAct<ActivityOrderDetailBinding> implements HintDilog.HintDialogListener, PassDialog.DialogPassBack {
    /**
     * Intent extra key under which callers pass the order id that onCreate reads.
     */
    public static final String OrderDetailActoid = "OrderDetailActoid";
    /**
     * Rx key that RewardAct posts its result on; the subscriber here reads reward_price from that
     * JSON string.
     */
    public static final String RewardSuccess = "RewardSuccess";
    /**
     * Rx key that RvaluateAct posts its result on; the string goes into the page unchanged.
     */
    public static final String RvaluateSuccess = "RvaluateSuccess";
    public static String MyNikeName = "MyNikeName";
    /**
     * Number from the page's last CallPhone request; RightBtn dials it.
     */
    private String CallPhone;
    /**
     * Order id, taken first from the intent and then replaced by the id the page passes to
     * JavaScript Breach.
     */
    private String oid;
    /**
     * Rx key given to ChoicePayModeAct as ChoicePayModeActRxKey; an event posted under it re-runs
     * Breach.
     */
    private final String OrderDetailPay = "OrderDetailPay";
    private PassDialog passDialog;
    /**
     * Password from the last PayPass, kept so that a retry through OrderDetailPay can send it
     * again.
     */
    private String UserPass;
    private String nikename;
    /**
     * Current user's id from the stored user data; it stays null if that JSON cannot be parsed.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        hintDilog = new HintDilog(this);
        intentDialog = new NavigationDialog(this);
        // The confirmation dialog reports back through HintDialogListener, so RightBtn acts as its
        // dial action.
        hintDilog.setListener(this);
        hintDilog.setBg(R.drawable.dialog_left, R.drawable.dialog_right);
        oid = getIntent().getStringExtra(OrderDetailActoid);
        nikename = getIntent().getStringExtra(MyNikeName);
        init(bing.webview);
        try {
            // A JSONException here is only printed, which leaves id null, so the URL then carries
            // m_id=null.
            JSONObject obj = new JSONObject(UserUtils.getUserData(this));
            id = obj.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Registered before setUrl so that the page's scripts can reach these methods as
        // OrderDetailBack.
        webView.addJavascriptInterface(new MyJavascriptInterface(), "OrderDetailBack");
        // The URL carries the order id, the encoded authorization, the current time in
        // milliseconds (so each load's URL differs) and the user id.
        String url = "https://app.example/tyh5/orderdetail.html?oid=" + oid + "&Authorization="
                + UserUtils.getNotBasicBase64(this) + "&_=" + System.currentTimeMillis() + "&m_id=" + id;
        setUrl(url);
        // Forwards only reward_price: {"reward_price":"5"} becomes javascript:RewardSuccess('5').
        getRxManager().add(RewardSuccess, new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                try {
                    LogUtils.e(o);
                    JSONObject obj = new JSONObject(o);
                    webView.loadUrl("javascript:RewardSuccess('" + obj.getString("reward_price") + "')");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        getRxManager().add(RvaluateSuccess, new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                LogUtils.e(o);
                webView.loadUrl("javascript:RvaluateSuccess('" + o + "')");
            }
        });
        getRxManager().add("PushBack", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                webView.loadUrl("javascript:setPush('" + s + "')");

            }
        });

        // Retry after ChoicePayModeAct: the payload is ignored, and Breach reuses the stored oid
        // and UserPass.
        getRxManager().add(OrderDetailPay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Breach();
            }
        });
    }


    /**
     * Left empty; the page itself ends preloading through RequsetionOver.
     */
    @Override
    public void WebSuccess() {

    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String setTitle() {
        return "订单详情";
    }

    private NavigationDialog intentDialog;
    private HintDilog hintDilog;

    /**
     * Opens the dialer with CallPhone filled in, in a new task; the call is not placed.
     */
    @Override
    public void RightBtn() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CallPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called by PassDialog. It saves the password, MD5-hashes it and compares the hash with the
     * stored pay_pass through JudgeUtils.getSomeNum. A match starts the breach request, a mismatch
     * shows a toast, and user data that cannot be parsed does nothing.
     */
    @Override
    public void PayPass(String pass) {
        UserPass = pass;
        try {
            JSONObject obj = new JSONObject(UserUtils.getUserData(this));
            String pass_pass = obj.getString("pay_pass");
            boolean is = JudgeUtils.getSomeNum(pass_pass, MD5Utils.getMd5(pass));
            if (is) {
              Breach();
            } else ToastShow("请输入正确支付密码");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * js交互对象，执行网页传来的命令
     */
    public class MyJavascriptInterface {

        /**
         * WebView calls these methods on a background thread, so each one switches to the UI
         * thread before it touches dialogs or activities.
         */
        @JavascriptInterface
        public void Navigation(double lat, double lng) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    intentDialog.show(lat, lng);
                }
            });
        }


        /**
         * The number is stored before the dialog opens so that RightBtn can read it. The prefix is
         * six characters long, so the range from 6 to mstr.length() covers the number and the
         * trailing question mark.
         */
        @JavascriptInterface
        public void CallPhone(String phone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallPhone = phone;
                    String mstr = "确认拨打电话" + phone + "?";
                    hintDilog.show(mstr, getResources().getColor(R.color.barbackground), 6, mstr.length());
                }
            });
        }

        /**
         * If the order's mid equals the current user's id, the chat partner is wiki_id; otherwise
         * it is mid. For example, id 7 with mid 7 chats with wiki_id. A null nikename is replaced
         * by a fixed anonymous label.
         */
        @JavascriptInterface
        public void ToMsg(final String datajson) {
            Log.e("MYAJIN", datajson);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject obj = new JSONObject(datajson);
                        if (obj.getString("mid").equals(id))
                            RongUtils.startPrivateChat(OrderDetailAct.this,
                                    obj.getString("wiki_id"), nikename == null ? "匿名" : nikename);
                        else
                            RongUtils.startPrivateChat(OrderDetailAct.this,
                                    obj.getString("mid"), nikename == null ? "匿名" : nikename);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Sent by the page once its data has loaded; it ends preloading, because WebSuccess does
         * nothing here.
         */
        @JavascriptInterface
        public void RequsetionOver() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    endPreLoading();
                }
            });
        }

        /**
         * Opens RvaluateAct on the URL the page supplies; its result comes back through the
         * RvaluateSuccess subscription.
         */
        @JavascriptInterface
        public void OnRvaluate(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(OrderDetailAct.this, RvaluateAct.class);
                    intent.putExtra(RvaluateAct.RvaluateActurl, url);
                    openActivity(intent);
                }
            });
        }

        /**
         * Opens RewardAct on the URL the page supplies; a successful reward comes back through the
         * RewardSuccess subscription.
         */
        @JavascriptInterface
        public void OnReward(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(OrderDetailAct.this, RewardAct.class);
                    intent.putExtra(RewardAct.RewardActurl, url);
                    openActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void NextOrder(String wiki_id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(OrderDetailAct.this, WitkeyDetailAct.class);
                    intent.putExtra("id", wiki_id);
                    openActivity(intent);
                }
            });
        }

        /**
         * Reposts the page's JSON under the ChangeState Rx key for subscribers elsewhere.
         */
        @JavascriptInterface
        public void ChangeState(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRxManager().post("ChangeState", json);
                }
            });
        }


        @JavascriptInterface
        public void OnError(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e(json);
                }
            });
        }

        /**
         * The PassDialog is created once and then reused, and oid is replaced so the request
         * targets this order. When JudgeUtils.IsEmtry returns false for pay_pass, the user is sent
         * to FindPayPassAct and no dialog appears; if the user data cannot be parsed, the dialog
         * is shown anyway.
         */
        @JavascriptInterface
        public void Breach(final String oid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (passDialog == null) {
                        passDialog = new PassDialog(OrderDetailAct.this);
                        passDialog.setDialogPassBack(OrderDetailAct.this);
                    }
                    OrderDetailAct.this.oid = oid;
                    try {
                        JSONObject obj = new JSONObject(UserUtils.getUserData(OrderDetailAct.this));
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

    /**
     * Posts oid and UserPass while a progress indicator shows. On code 0000 it pushes left_state
     * to stateChange and pushes state, damage_price, revert_price and is_overtime to
     * setButtonState. The insufficient-balance message opens ChoicePayModeAct with RechargeMoneny
     * 50.0 and the OrderDetailPay key. Each of these branches dismisses the dialog; an exception
     * skips the dismiss and opens ChoicePayModeAct with RechargeMoneny 50.
     */
    private void Breach() {
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/price")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("oid", oid)
                .Params("pass", UserPass)
                .StartPostProgress(this, "付违约金", new HttpCallBack() {
                    @Override
                    public void Success(String b) {
                        super.Success(b);
                        try {
                            JSONObject obj = new JSONObject(b);
                            if (obj.getString("code").equals("0000")) {
                                JSONObject dataobg = obj.getJSONObject("data");
                                webView.loadUrl("javascript:stateChange('"+dataobg.getString("left_state")+"')");
                                webView.loadUrl("javascript:setButtonState('"+dataobg.getString("state")+"'," +
                                        "'"+dataobg.getString("damage_price")+"'," +
                                        "'"+dataobg.getString("revert_price")+"'," +
                                        "'"+dataobg.getString("is_overtime")+"')");
                                ToastShow(obj.getString("msg"));
                            } else if (obj.getString("msg").equals("余额不足")) {
                                Intent it = new Intent(OrderDetailAct.this, ChoicePayModeAct.class);
                                it.putExtra("RechargeMoneny", 50.0);
                                it.putExtra("ChoicePayModeActRxKey", OrderDetailPay);
                                openActivity(it);
                            } else {
                                ToastShow(obj.getString("msg"));
                            }
                            if (passDialog != null) passDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent it = new Intent(OrderDetailAct.this, ChoicePayModeAct.class);
                            it.putExtra("RechargeMoneny", 50);
                            it.putExtra("ChoicePayModeActRxKey", OrderDetailPay);
                            openActivity(it);
                        }
                    }
                });
    }
}
