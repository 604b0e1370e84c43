/*
 * Caches two app-level values in static fields: the package version code, and the device's
 * Settings.Secure ANDROID_ID string. Each getter queries the system once and then serves the
 * cached value.
 */
package com.example.applibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * app相关
 */

public class AppUtils {


    public static int versionCode;
    public static String IMTI;
    /**
     * 获得版本号
     */
    public static int getVersionCode(Context context){
        // A zero means "not loaded yet", so after a failed lookup the next call queries the
        // PackageManager again.
        if(versionCode!=0){
            return versionCode;
        }else {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                return versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // Reached only when the package lookup throws; callers get 0 in that case.
        return 0;
    }

    /**
     * 获得唯一识别码
     */
    public static String getIMTI(Context context){
        // A null result from Settings is not cached, so the next call queries again.
        if(IMTI!=null){
            return IMTI;
        }
        //获取Android Id
        IMTI= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return IMTI;
    }



}
