/*
 * Lets the user pick Alipay or WeChat to recharge an amount passed in by the caller, asks the
 * wallet server for an order, then hands the reply to PayUtils to start the chosen payment.
 * onCheckedChanged keeps the two checkboxes mutually exclusive, and Recharge reads them and
 * records the choice in number. OnSuccess uses that number to decide how to parse the server
 * reply. PayUtils reports the outcome through the PayListener methods, which show a toast and, on
 * success, refresh user info, post RxKey and close the screen.
 */
package com.solnorix.yuewan.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityChoicePayModeBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.payutils.PayListener;
import com.example.applibrary.payutils.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoicePayModeAct extends ShowNotBingApp<ActivityChoicePayModeBinding> implements CompoundButton.OnCheckedChangeListener, PayListener {

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_choice_pay_mode;
    }

    /**
     * Intent extra keys: the amount as a double, and an optional Rx event name to post once
     * payment succeeds.
     */
    public static final String RechargeMoneny = "RechargeMoneny";
    public static final String ChoicePayModeActRxKey = "ChoicePayModeActRxKey";
    /**
     * Amount in yuan as a double; its string form is what the server receives, e.g. 12.5 is sent
     * as "12.5".
     */
    private double RechargeMonenystr;
    public String RxKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // Null when the caller passes no key; the success callbacks then skip the post.
        RxKey = getIntent().getStringExtra(ChoicePayModeAct.ChoicePayModeActRxKey);
        bing.alicheckbox.setOnCheckedChangeListener(this);
        bing.wechatcheckbox.setOnCheckedChangeListener(this);
        // Defaults to 0.01 when the extra is absent.
        RechargeMonenystr = getIntent().getDoubleExtra(RechargeMoneny,0.01);
        // Runs after the listeners are attached, so onCheckedChanged clears the WeChat box and
        // Alipay is the starting choice.
        bing.alicheckbox.setChecked(true);
        // Registers this screen to receive the payment outcome callbacks from PayUtils.
        PayUtils.getIntent().setPayListener(this);
    }


    public void AliPay(View view){

        bing.alicheckbox.setChecked(true);
    }

    public void Wechat(View view){
        bing.wechatcheckbox.setChecked(true);
    }

    /**
     * Records which method the pending request used (1 Alipay, 2 WeChat), so OnSuccess can parse
     * the matching reply shape.
     */
    private int number;
    public void Recharge(View view){
        boolean alipay = bing.alicheckbox.isChecked();
        boolean wechatpay = bing.wechatcheckbox.isChecked();
        OkHttpUtils init = OkHttpUtils.getInit()
                .InitClient()
                .setUrl("https://api.wallet.example/api//wallet/recharge")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("money",RechargeMonenystr+"");
        // Alipay wins if both boxes are checked; with neither checked, no request is sent.
        if(alipay){
            number = 1;
            init.Params("type","alipay")
                    .StartPostProgress(this, "支付宝充值", this);
        }else if(wechatpay){
            number = 2;
            init.Params("type","wechat")
                    .StartPostProgress(this, "微信充值", this);
        }else{
            ToastShow("请选择支付方式");
        }
    }

    @Override
    public void OnSuccess(String response) {

        try {
            JSONObject object = new JSONObject(response);
            // "0000" is the success code; any other code shows the server's msg.
            if(object.getString("code").equals("0000")){
                if(number == 1){
                    // For Alipay the data field is a single string, passed straight to PayUtils.
                    PayUtils.getIntent().AliPay(this,object.getString("data"));
                }else if(number == 2){
                    // For WeChat the data field is an object, and its seven fields are passed in
                    // order to WechatPay.
                    JSONObject dataobj = object.getJSONObject("data");
                    String appid = dataobj.getString("appid");
                    String partnerid = dataobj.getString("partnerid");
                    String prepayid = dataobj.getString("prepayid");
                    String noncestr = dataobj.getString("noncestr");
                    String timestamp = dataobj.getString("timestamp");
                    String packagestr = dataobj.getString("package");
                    String sign = dataobj.getString("sign");
                    PayUtils.getIntent().WechatPay(this,appid,partnerid,prepayid,noncestr,timestamp,packagestr,sign);

                }
            }else{
                ToastShow(object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "选择支付方式";
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
        // Only a box turning on unchecks the other. The unchecking it causes arrives with ischeck
        // false and does nothing, so the two calls do not bounce back and forth.
        if(ischeck)
            if(compoundButton.getId() == R.id.wechatcheckbox){
                bing.alicheckbox.setChecked(false);
            }else if (compoundButton.getId() == R.id.alicheckbox){
                bing.wechatcheckbox.setChecked(false);
            }
    }

    @Override
    public void onAliPaySuccess() {
        ToastShow("支付成功");
        UserUtils.getUserInfo(this);
        // Notifies the screen that supplied RxKey that the recharge finished.
        if(RxKey!= null)
            getRxManager().post(RxKey);
        closeActivity();
    }

    @Override
    public void onAliPayError() {
        ToastShow("支付失败");
    }

    @Override
    public void onWeChatPaySuccess() {
        ToastShow("支付成功");
        UserUtils.getUserInfo(this);
        if(RxKey!= null)
            getRxManager().post(RxKey);
        closeActivity();
    }

    @Override
    public void onWeChatCancle() {
        ToastShow("取消支付");
    }

    @Override
    public void onWeChatPayError(BaseResp resp) {
        ToastShow("支付失败");
    }
}
