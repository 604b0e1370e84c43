/*
 * Collects a six-digit payment password on a custom keypad and sends it to one of three member
 * endpoints, chosen by the PayPassState argument. The host can supply an old password and an SMS
 * code through the setters before Submit, and both are posted as given, null included. On a "0000"
 * reply it refreshes user info and closes the host activity. The server's msg is shown in either
 * case.
 */
package com.solnorix.yuewan.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmChangepassBinding;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.fm.BingFm;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPassFm extends BingFm<FmChangepassBinding> implements HttpListener {
    /**
     * Twelve key labels handed to the keypad: nine digits, a delete key, zero and a done key.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_changepass;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        bing.setFm(this);
        // The six cells that show the typed digits, one per position.
        List<TextView> data =  new ArrayList<>();
        data.add(bing.num1);
        data.add(bing.num2);
        data.add(bing.num3);
        data.add(bing.num4);
        data.add(bing.num5);
        data.add(bing.num6);
        bing.KeyboardViewPay.setKeyboardKeys(KEY);
        bing.KeyboardViewPay.setPayEditText(data);
    }
    public static final String PayPassState = "PayPassState";// 1: setpaypass, 2: paypass, otherwise repaypass
    private String OldPass = null;

    public void setOldPass(String oldPass) {
        OldPass = oldPass;
    }
    private String Code = null;// the SMS code typed for repaypass

    public void setCode(String code) {
        Code = code;
    }

    public void Submit(View view){
        String payPass = bing.KeyboardViewPay.getTextString();
        // Input of any length other than exactly six shows a format toast and sends no request.
        if(payPass.length() == 6){
            String url = null;
            Bundle bundle = getArguments();
            // No arguments, or arguments without PayPassState (which defaults to 1), both select
            // setpaypass; 2 selects paypass, and any other value selects repaypass.
            if(bundle == null){
                url = "https://api.wallet.example/api/member/setpaypass";
            }else{
                int state = bundle.getInt(PayPassState,1);
                if(state == 1){
                    url = "https://api.wallet.example/api/member/setpaypass";
                }else if(state == 2){
                    url = "https://api.wallet.example/api/member/paypass";
                }else{
                    url = "https://api.wallet.example/api/member/repaypass";
                }
            }

            OkHttpUtils.getInit().InitClient()
                    .setUrl(url)
                    .AddHead("Authorization", UserUtils.getBase64(getContext()))
                    .Params("paypass",payPass)
                    .Params("old_paypass",OldPass)
                    .Params("code",Code)
                    .StartPostProgress(getActivity(),"找回支付密码",this);
        }else{
            ToastShow("请按正确格式输入支付密码");
        }
    }

    @Override
    public void OnSuccess(String response) {

        try {
            JSONObject object = new JSONObject(response);
            if(object.getString("code").equals("0000")){
                UserUtils.getUserInfo(getActivity());
                closeActivity();
            }
            // Shown for success and failure alike; on success it comes after closeActivity.
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFial() {

    }
}
