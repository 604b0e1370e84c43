/*
 * Phone-and-password sign-in screen, with links to registration and password reset. Login
 * validates the fields, asks for location permission, shows a blocking loading dialog and starts a
 * location fix. onLocationChanged stores the place in MyApp and posts the credentials with the
 * coordinates. OnSuccess copies the reply, phone and password into the stored user and hands it,
 * with the chat token, to RongUtils, whose onSuccess closes this screen. The loading dialog is
 * dismissed on a location error, a request failure or bad JSON.
 */
package com.solnorix.yuewan.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityLoginBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.rong.RongBack;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.AmapUtils;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.solnorix.yuewan.utils.UserUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.LoadingDialog;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionLocation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends NotLoginOutBaseAct<ActivityLoginBinding> implements AMapLocationListener,RongBack {

    /**
     * Read when the login button is tapped, then posted by Login(String, String) once a location
     * fix arrives.
     */
    private String phone,pass;
    private LoadingDialog dialog;
    private UserBean userBean;
    @Override
    public boolean IsGoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        dialog = new LoadingDialog(this);
        // Not cancelable, so it stays up until one of the outcome paths dismisses it.
        dialog.setCancelable(false);
        appbar.getBackLayout().setVisibility(View.GONE);

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitle() {
        return "登陆";
    }

    public void Register(View v){
        openActivity(RegisterAct.class);
    }
    public void ForgetPass(View v){
        openActivity(LoginForgetPassAct.class);
    }
    public void Login(View v){
        phone = bing.phone.getText().toString();
        pass = bing.pass.getText().toString();
        if (JugeLogin()){
            new PermissionLocation(LoginAct.this, new PermissionCallback(LoginAct.this) {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    // The permission callback's thread is not fixed here, so showing the dialog is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show();
                            dialog.setMessage("登陆中...");
                        }
                    });

                    AmapUtils.init(LoginAct.this).startloction(LoginAct.this, LoginAct.this);
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    super.onFailed(requestCode, deniedPermissions);
                    // On denial no dialog has been shown yet, so a toast is enough.
                    ToastShow("请打开定位权限");
                }
            });
        }
    }
    private boolean  JugeLogin(){
        // The phone is checked first, and only the first failing field is reported and shaken.
        if (!JudgeUtils.isMobileNo(phone)){

            ToastShow("请输入正确的手机号码");
            JudgeUtils.shakeAnimation(bing.phone,3);
            return false;
        }else if (!JudgeUtils.isPassNum(pass)){
            ToastShow("请输入6-18密码");
            JudgeUtils.shakeAnimation(bing.pass,3);
            return false;
        }
        return true;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Unregistered before the result is checked, so one fix, good or bad, ends the attempt.
        AmapUtils.getLoactionClient(this).unRegisterLocationListener(this);
        LogUtils.e(aMapLocation.getErrorCode()+"---"+aMapLocation.getErrorInfo());
        if (aMapLocation.getErrorCode()==0){
            double latituude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            MyApp.latituude = latituude;
            MyApp.longitude = longitude;
            MyApp.ad = aMapLocation.getDistrict();
            MyApp.cityName = aMapLocation.getCity();
            MyApp.province=aMapLocation.getProvince();
            Login(latituude+"",longitude+"");
        }else {
            ToastShow("定位失败");
            dialog.dismiss();
        }
    }
    private void Login(String latituude,String longitude){
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//auth/login").Params("username",phone).
                Params("password",pass).Params("latitude",latituude).Params("accuracy",longitude).StartPost(this,this);
    }
    @Override
    public void OnSuccess(String str) {
        try {
            dialog.dismiss();
            JSONObject dataobj = new JSONObject(str);
            // On 0000 the user keeps the raw data JSON plus the typed phone and password. These
            // are the fields Launch checks before it signs in automatically.
            if (dataobj.getString("code").equals("0000")){
                userBean = UserUtils.getUserBean(this);
                userBean.data=dataobj.getString("data");
                userBean.pass=bing.pass.getText().toString();
                userBean.phone=bing.phone.getText().toString();
                JSONObject object = dataobj.getJSONObject("data");
                String token = object.getString("rongCloudToken");
                userBean.token=token;
                userBean.isLogin=true;
                UserUtils.setPush(this,object.getString("id"));

                // The dialog was already dismissed above. The token and user go to RongUtils,
                // which reports back through onSuccess.
                RongUtils.getRongUtils().Login(this,token,dialog,userBean,this);

            }else {
                // Any other code shows the server message and leaves the screen open for another
                // try.
                ToastShow(dataobj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastShow("数据异常");
            dialog.dismiss();
        }
    }

    @Override
    public void OnFial() {
        dialog.dismiss();
        JudgeUtils.shakeAnimation(bing.login,3);

    }

    @Override
    public void onSuccess(String s) {
        closeActivity();
    }
}
