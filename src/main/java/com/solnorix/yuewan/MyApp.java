/*
 * Sets up the application: reports debug mode on, with a debug id. onCreate registers the WeChat
 * pay app id, initializes RongUtils and MultiDex, turns on JPush logging before JPush init, and
 * sets the logo as the image loader's error and placeholder picture. The static ad, province and
 * cityName fields are shared process-wide and are not set here.
 */
package com.solnorix.yuewan;

import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.solnorix.yuewan.rong.RongUtils;
import com.example.applibrary.BaseApp;
import com.example.applibrary.glide.ImgBaseLoader;
import com.example.applibrary.payutils.PayUtils;

public class MyApp extends BaseApp {
    public static String ad;
    public static String province;
    public static String cityName;
    @Override
    public boolean setDebug() {
        return true;
    }

    @Override
    public String setDebugId() {
        return "YOUR_DEBUG_APP_ID";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PayUtils.getIntent().setWechatPay(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        RongUtils.init(getApplicationContext());
        MultiDex.install(this);
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        ImgBaseLoader.ErrId=R.mipmap.logo;
        ImgBaseLoader.SeatPic=R.mipmap.logo;
    }




}
