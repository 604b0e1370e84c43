/*
 * Password reset screen. GetCode validates the phone and starts CodeUtils on the get-code button,
 * which returns the code through CodeBackListener. Submit checks the form against that number and
 * code before posting the reset. A 0000 reply closes the screen, and the server message is toasted
 * either way.
 */
package com.solnorix.yuewan.login;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityLoginForgetPassBinding;
import com.solnorix.yuewan.utils.CodeUtils;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginForgetPassAct extends NotLoginOutBaseAct<ActivityLoginForgetPassBinding> implements CodeUtils.CodeBackListener {
    private CodeUtils codeUtils;
    /**
     * PhoneCode is the number a code was last requested for. code is the value CodeUtils hands
     * back, and stays null until then.
     */
    private String PhoneCode,code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        codeUtils = new CodeUtils(bing.getcode);
        codeUtils.setListener(this);
    }

    @Override
    public boolean IsGoLogin() {
        return false;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_login_forget_pass;
    }

    @Override
    public String setTitle() {
        return "忘记密码";
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("code").equals("0000")){
                closeActivity();
            }
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void GetCode(View v){
        PhoneCode = bing.phone.getText().toString();
        // An invalid number is rejected before the countdown starts, so PhoneCode may hold an
        // invalid number.
        if (!JudgeUtils.isMobileNo(PhoneCode)){
            ToastShow("请输入正确的手机号码");
            JudgeUtils.shakeAnimation(bing.phone,3);
        }else {
            codeUtils.StartTime(PhoneCode,this,"",false);
        }
    }
    public void Submit(View v){
        String pass = bing.pass.getText().toString();
        String comfirmpass = bing.comfirmPass.getText().toString();
        String codestr = bing.code.getText().toString();
        String phone = bing.phone.getText().toString();
        // Checks run in order and stop at the first failure. The phone must still compare equal to
        // PhoneCode, a code must have arrived, the typed code must match it, the password must
        // pass isPassNum, and the confirmation must match the password.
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
        }else {
            ChangePass(phone,pass,comfirmpass,codestr);
        }
    }
    /**
     * Sends both password fields and the typed code; the reply goes to OnSuccess.
     */
    private void ChangePass(String username,String pass,String comfirmpass,String codestr){
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//auth/repass").Params("username",username)
                .Params("pass",pass).Params("pass_confirm",comfirmpass).Params("code",codestr).StartPostProgress(this,"找回密码",this);
    }

    @Override
    public void CodeBackListener(String code) {
        this.code=code;
    }
}
