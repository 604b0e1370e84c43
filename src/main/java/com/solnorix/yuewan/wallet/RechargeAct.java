/*
 * Reads the recharge amount the user typed, rejects zero and passes the amount as a double to
 * ChoicePayModeAct, then closes itself.
 */
package com.solnorix.yuewan.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityRechargeBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.example.applibrary.JudgeUtils;

public class RechargeAct extends ShowNotBingApp<ActivityRechargeBinding> {
    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
    }

    @Override
    public void OnSuccess(String response) {

    }
    public void Submit(View view){
        String rechargemonenystr = bing.moneny.getText().toString();
        // A trailing dot is dropped first, so "12." becomes "12", and "0." becomes "0" and is
        // caught by the zero check below.
        if(rechargemonenystr.endsWith(".")){
            rechargemonenystr = rechargemonenystr.substring(0,rechargemonenystr.length() - 1);
        }
        if(rechargemonenystr.equals("0") || rechargemonenystr.equals("0.0") || rechargemonenystr.equals("0.00")){
            ToastShow("支付金额应大于0元");
            return;
        }
        // Opens the payment choice only when IsEmtry returns true for the text; otherwise it asks
        // for an amount and shakes the field.
        if(JudgeUtils.IsEmtry(rechargemonenystr)){
            Intent intent = new Intent(this, ChoicePayModeAct.class);
            intent.putExtra(ChoicePayModeAct.RechargeMoneny,Double.parseDouble(rechargemonenystr));
            openActivity(intent);
            closeActivity();
        }else{
            ToastShow("请输入充值金额");
            JudgeUtils.shakeAnimation(bing.moneny,3);
        }
    }

    @Override
    public String setTitle() {
        return "充值";
    }
}
