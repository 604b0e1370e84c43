/*
 * First registration step: collects the phone number, SMS code and password, checks them in order,
 * and forwards the phone and both passwords to RegisterAct2. GetCode stores the number the code
 * was requested for and starts CodeUtils on the get-code button; CodeBackListener then stores the
 * code CodeUtils reports. The screen stays open beneath RegisterAct2 and closes when the
 * ColosActivity event arrives, which RegisterAct2 posts after a successful registration.
 */
package com.solnorix.yuewan.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.WebAct;
import com.solnorix.yuewan.databinding.ActivityRegisterBinding;
import com.solnorix.yuewan.utils.CodeUtils;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAct extends NotLoginOutBaseAct<ActivityRegisterBinding> implements CodeUtils.CodeBackListener{
    private CodeUtils codeUtils;
    private String code;
    private String PhoneCode;
    /**
     * Event key shared with RegisterAct2 through the activity's RxManager.
     */
    public static final String ColosActivity="ColosActivity";

    @Override
    public boolean IsGoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // code stays null until CodeBackListener is called, and Next treats that as no code having
        // been requested.
        codeUtils=new CodeUtils(bing.getcode);
        codeUtils.setListener(this);
        getRxManager().add(ColosActivity, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                closeActivity();
            }
        });
    }



    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_register;
    }

    public void Next(View v){
        String pass=bing.pass.getText().toString();
        String comfirmpass=bing.comfirmPass.getText().toString();
        String codestr=bing.code.getText().toString();
        String phone=bing.phone.getText().toString();
        // The checks run in order and stop at the first failure, each showing a toast and shaking
        // the field concerned. The phone typed now is compared with PhoneCode, the number saved
        // when the code was requested.
        if (!JudgeUtils.getSomeNum(phone,PhoneCode)){
            ToastShow("您输入的验证码有误");
            JudgeUtils.shakeAnimation(bing.code,3);
        }else if (code==null){
            ToastShow("请获取验证码");
            JudgeUtils.shakeAnimation(bing.getcode,3);
        }else if (!JudgeUtils.getSomeNum(code,codestr)){
            ToastShow("请输入正确的验证码");
            JudgeUtils.shakeAnimation(bing.code,3);
        }else if (!JudgeUtils.isPassNum(pass)){
            ToastShow("请输入6-18位密码");
            JudgeUtils.shakeAnimation(bing.pass,3);
        }else if (!JudgeUtils.getSomeNum(pass,comfirmpass)){
            ToastShow("两次输入的密码不相同");
            JudgeUtils.shakeAnimation(bing.comfirmPass,3);
        }else if (!bing.checkbox.isChecked()){
            ToastShow("请同意用户协议");
            JudgeUtils.shakeAnimation(bing.rule,3);
        }else {
            Intent intent=new Intent(this,RegisterAct2.class);
            // The extra keys are the constants below, which RegisterAct2 reads in its onCreate.
            intent.putExtra(PhoneStr,phone);
            intent.putExtra(PassStr,pass);
            intent.putExtra(RemfrimPassStr,comfirmpass);
            startActivity(intent);
        }
    }
    public void Rule(View v){
        bing.checkbox.setChecked(!bing.checkbox.isChecked());
    }
    @Override
    public void OnSuccess(String result) {

    }

    @Override
    public String setTitle() {
        return "注册";
    }
    public void GetCode(View v){
        // The number is saved before it is validated, so PhoneCode holds whatever was typed on the
        // last press, valid or not.
        PhoneCode=bing.phone.getText().toString();
        if (JudgeUtils.isMobileNo(PhoneCode)){
            codeUtils.StartTime(PhoneCode,this,"",true);
        }else{
            ToastShow("请输入正确的手机号码");
        }
    }

    @Override
    public void CodeBackListener(String code) {
        this.code=code;
    }

    public static final String PhoneStr="PhoneStr";
    public static final String PassStr="PassStr";
    public static final String RemfrimPassStr="RemfrimPassStr";
    public void Agreement(View v){
        // The agreement URL comes from the JSON key nin_reg_agreement. If the data is not valid
        // JSON or lacks the key, the stack trace is printed and no page opens.
        String data= UserUtils.CofimsData(this);
        try {
            JSONObject object=new JSONObject(data);
            String url=object.getString("nin_reg_agreement");
            Intent intent=new Intent(this, WebAct.class);
            intent.putExtra("WebUrl",url);
            openActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
