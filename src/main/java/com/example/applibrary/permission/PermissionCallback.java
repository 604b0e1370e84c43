/*
 * Permission listener base that keeps an Activity for onFailed. When any denied permission was
 * denied permanently, onFailed shows AndPermission's default dialog leading to the app settings;
 * subclasses still provide onSucceeded and may override onFailed.
 */
package com.example.applibrary.permission;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * When a permission is denied for good, onFailed offers the app's settings page.
 */
public abstract class PermissionCallback implements PermissionListener {
    private Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // If the denials can still be asked again, nothing is shown and the request simply ends.
        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
            AndPermission.defaultSettingDialog(activity, requestCode).show();
        }
    }
}
