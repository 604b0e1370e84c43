/*
 * Splash screen that tries an automatic sign-in before opening HomeAct. On each resume it requests
 * the config through UserUtils.getcofimsInform until the "ConFigesChange" event has been handled.
 * The first event reads the stored user, and if phone, password and login flag are all present it
 * asks for location permission and then a location fix. A good fix fills the MyApp location fields
 * and posts the stored credentials. A 0000 reply fills the user and hands the chat token to
 * RongUtils, whose onSuccess opens HomeAct. Each failure branch marks the user logged out, saves
 * it, opens HomeAct and finishes.
 */
package com.solnorix.yuewan.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityLaunchBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.rong.RongBack;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.AmapUtils;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionLocation;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Launch extends ShowNotBingApp<ActivityLaunchBinding> implements AMapLocationListener,RongBack{
    /**
     * Set by the first ConFigesChange event, so repeated events and later onResume calls do not
     * restart the sign-in.
     */
    private boolean isgetConFuges;
    /**
     * Stored user read when the event is handled; onLocationChanged takes the phone and password
     * from it.
     */
    private UserBean userBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bing.setAct(this);
        getRxManager().add("ConFigesChange", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!isgetConFuges){
                    isgetConFuges=true;
                    userBean = UserUtils.getUserBean(Launch.this);
                    // All three must hold. Otherwise the user is saved as logged out and the app
                    // goes straight to HomeAct.
                    if (userBean.pass!=null&&userBean.phone!=null&&userBean.isLogin) {
                        new PermissionLocation(Launch.this, new PermissionCallback(Launch.this) {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                AmapUtils.init(Launch.this).startloction(Launch.this, Launch.this);
                            }
                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                super.onFailed(requestCode, deniedPermissions);
                                ToastShow("请打开定位权限");
                                // Re-reads the stored user instead of using the field, then clears
                                // and saves the login flag before leaving.
                                UserBean userBean = UserUtils.getUserBean(Launch.this);
                                userBean.isLogin = false;
                                UserUtils.getUserDao(Launch.this).save(userBean);
                                openActivity(HomeAct.class);
                                closeActivity();
                            }
                        });
                    }else {
                        UserBean userBean = UserUtils.getUserBean(Launch.this);
                        userBean.isLogin = false;
                        UserUtils.getUserDao(Launch.this).save(userBean);
                        openActivity(HomeAct.class);
                        closeActivity();
                    }
                }
            }
        });
        //适配低版本的全屏方案
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) { // lower api
            // API 12 to 18 hide the navigation and status bars.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // API 19 and up also add sticky immersive mode, so the bars hide again after the user
            // swipes them in.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // This window flag applies fullscreen on every version, including those below both
        // branches above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public Class setLoginClass() {
        return null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps requesting the config on each resume until the event handler has run once.
        if (!isgetConFuges) {
            UserUtils.getcofimsInform(this);
        }
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_launch;
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject dataobj = new JSONObject(str);
            // The user object is filled but not saved here; it goes to RongUtils Login together
            // with the token. This screen passes no loading dialog.
            if (dataobj.getString("code").equals("0000")){
                userBean = UserUtils.getUserBean(this);
                userBean.data=dataobj.getString("data");
                JSONObject object = dataobj.getJSONObject("data");
                String token = object.getString("rongCloudToken");
                userBean.token=token;
                userBean.isLogin=true;
                UserUtils.setPush(this,object.getString("id"));
                RongUtils.getRongUtils().Login(this,token,null,userBean,this);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached on a non-0000 code or malformed JSON, and ends in the same logged-out path as
        // the other failures.
        UserBean userBean = UserUtils.getUserBean(this);
        userBean.isLogin = false;
        UserUtils.getUserDao(this).save(userBean);
        openActivity(HomeAct.class);
        closeActivity();
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. The listener is removed then, so later fixes do not post the
        // login again; on an error it stays registered while the screen moves on.
        if (aMapLocation.getErrorCode()==0){
            AmapUtils.getLoactionClient(this).unRegisterLocationListener(this);
            double latituude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            MyApp.latituude = latituude;
            MyApp.longitude = longitude;
            MyApp.ad = aMapLocation.getDistrict();
            MyApp.cityName = aMapLocation.getCity();
            MyApp.province=aMapLocation.getProvince();
            // Coordinates are sent as decimal strings, together with the credentials read in the
            // event handler.
            Login(userBean.phone,userBean.pass,latituude+"",longitude+"");
        }else {
            UserBean userBean = UserUtils.getUserBean(this);
            userBean.isLogin = false;
            UserUtils.getUserDao(this).save(userBean);
            openActivity(HomeAct.class);
            closeActivity();
        }
    }
    private void Login(String phone,String pass,String latituude,String longitude){
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//auth/login").Params("username",phone).
                Params("password",pass).Params("latitude",latituude).Params("accuracy",longitude).StartPost(this,this);
    }

    @Override
    public void onSuccess(String s) {
        openActivity(HomeAct.class);
        closeActivity();
    }
}
