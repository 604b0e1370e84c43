/*
 * Withdraws from the remaining balance to a bank card or Alipay account after checking the form
 * and confirming the payment password. onCreate loads the balance from cached user data into
 * canmoeny, which the amount field's change listener uses as a cap. Submit checks the form, stores
 * its values in fields and shows PassDialog. Its PayPass callback checks the typed password
 * against the stored value and only then sends the request, so Submit must run before PayPass. A
 * "0000" reply refreshes user info and closes the screen.
 */
package com.solnorix.yuewan.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityWithDrawlBinding;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.example.applibrary.CheckBankCard;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.MoneyEdt;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.MD5Utils;
import com.example.applibrary.utils.StrUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawlAct extends ShowNotBingApp<ActivityWithDrawlBinding> implements MoneyEdt.TextChangeEndListener, PassDialog.DialogPassBack {
    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_with_drawl;
    }

    private double canmoeny;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        bing.withdrawlmoneny.setListener(this);
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(this));
            // remaining_sum is in cents, e.g. "5050" becomes 50.5 yuan.
            canmoeny = Double.parseDouble(object.getString("remaining_sum"))/100.0;
            bing.canmoneny.setText(StrUtils2.setMoeny(canmoeny));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by Submit and read later by PayPass when the dialog returns.
     */
    private String moneny;
    private String card;
    private String name;
    private String alipayedt;

    public void Submit(View view){
        moneny = bing.withdrawlmoneny.getText().toString();
        card = bing.card.getText().toString();
        name = bing.ruleName.getText().toString();
        alipayedt = bing.alipayedt.getText().toString();
        // Same trailing-dot trim as on the recharge screen: "20." becomes "20" before the zero
        // check.
        if(moneny.endsWith(".")){
            moneny = moneny.substring(0,moneny.length() - 1);
        }
        if(moneny.equals("0") || moneny.equals("0.0") || moneny.equals("0.00")){
            ToastShow("支付金额应大于0元");
            JudgeUtils.shakeAnimation(bing.withdrawlmoneny,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(moneny)){
            ToastShow("请输入提现金额");
            JudgeUtils.shakeAnimation(bing.withdrawlmoneny,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(name)){
            ToastShow("请输入真实姓名");
            JudgeUtils.shakeAnimation(bing.ruleName,3);
            return;
        }

        // The card number is format-checked only when IsEmtry returns true for it; otherwise it is
        // not checked here.
        if(JudgeUtils.IsEmtry(card)){
            if(!CheckBankCard.checkBankCard(card)){
                ToastShow("请输入正确的银行卡号");
                JudgeUtils.shakeAnimation(bing.card,3);
                return;
            }
        }

        // Fails only when IsEmtry is false for both the card and the Alipay field, so the request
        // goes ahead when either one passes.
        if(!JudgeUtils.IsEmtry(card) && !JudgeUtils.IsEmtry(alipayedt)){
            ToastShow("请输入银行卡号或者支付宝账号");
            JudgeUtils.shakeAnimation(bing.card,3);
            JudgeUtils.shakeAnimation(bing.alipayedt,3);
            return;
        }

        // The dialog is created once and reused on later submits.
        if(passDialog == null){
            passDialog = new PassDialog(this);
            passDialog.setDialogPassBack(this);
        }
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(this));
            String pay_pass = object.getString("pay_pass");
            // When IsEmtry is false for the stored pay_pass, a toast asks for a payment password
            // and FindPayPassAct opens instead of the dialog.
            if(!JudgeUtils.IsEmtry(pay_pass)){
                ToastShow("请设置支付密码");
                openActivity(FindPayPassAct.class);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        passDialog.show();




    }

    private PassDialog passDialog;
    private void HttpWithDrawl(String moneny, String name, String alipay, String card_id, String pass){
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://api.wallet.example/api//wallet/withdrawals")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("money",moneny)
                .Params("name",name)
                .Params("alipay",alipay)
                .Params("card_id",card_id)
                .Params("pass",pass)
                .StartPostProgress(this, "申请提现", this);
    }
    @Override
    public void OnSuccess(String response) {

        try {
            JSONObject object = new JSONObject(response);
            if(object.getString("code").equals("0000")){
                UserUtils.getUserInfo(this);
                closeActivity();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "提现";
    }

    @Override
    public void onTextChangeEndListener(Editable editable) {
            String s = editable.toString();
            // A trailing dot is left alone so the user can keep typing decimals.
            if(s.endsWith(".")){
            return;
        }
        try {
            double moeny = Double.parseDouble(s);
            // An amount above the balance is replaced by the balance, e.g. canmoeny 50.5 with
            // input 60 gives "50.5". Text that does not parse, such as an empty field, is left as
            // it is.
            if(canmoeny < moeny){
                editable.delete(0,editable.length());
                editable.append(canmoeny+"");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void PayPass(String pass) {
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(this));
            String payPass = object.getString("pay_pass");
            // JudgeUtils.getSomeNum compares the stored pay_pass with the MD5 of the typed
            // password.
            if(JudgeUtils.getSomeNum(payPass, MD5Utils.getMd5(pass))){
                // The yuan amount is sent in cents, e.g. 12.5 becomes "1250"; Math.round takes out
                // any binary error from the multiplication.
                HttpWithDrawl(Math.round(Double.parseDouble(moneny)*100)+"",name,alipayedt,card,pass);
            }else{
                ToastShow("请输入正确密码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
