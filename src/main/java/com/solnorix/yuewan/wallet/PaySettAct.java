/*
 * Payment settings screen whose password button label and target depend on the pay_pass field in
 * the cached user data. A "GetUserInfo" consumer reads that field into pay_pass and sets the
 * label. onCreate posts the event once so the label is set at start. ChangePayPass branches on the
 * same field to open either the find-password or the change-password screen.
 */
package com.solnorix.yuewan.wallet;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityPaySettBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.changepaypass.ChangePayPassAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.example.applibrary.JudgeUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySettAct extends ShowNotBingApp<ActivityPaySettBinding> {
    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_pay_sett;
    }

    private String pay_pass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        getRxManager().add("GetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    JSONObject object = new JSONObject(UserUtils.getUserData(PaySettAct.this));
                    // Stays null if the cached data cannot be parsed, and ChangePayPass then
                    // branches on that null.
                    pay_pass = object.getString("pay_pass");
                    if(!JudgeUtils.IsEmtry(pay_pass)){
                        bing.changepass.setText("设置支付密码");
                    }else{
                        bing.changepass.setText("修改支付密码");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        getRxManager().post("GetUserInfo");
    }

    @Override
    public void OnSuccess(String response) {

    }


    public void FindPayPass(View view){
        openActivity(FindPayPassAct.class);
    }

    public void ChangePayPass(View view){
        // Uses the same test as the label: the branch labelled for setting a password opens
        // FindPayPassAct, and the other opens ChangePayPassAct.
        if(!JudgeUtils.IsEmtry(pay_pass))
            openActivity(FindPayPassAct.class);
        else
            openActivity(ChangePayPassAct.class);
    }

    @Override
    public String setTitle() {
        return "支付设置";
    }
}
