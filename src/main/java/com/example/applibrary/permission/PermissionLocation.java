package com.example.applibrary.permission;

import android.app.Activity;

/**
 * 定位权限: the request PermissionBlue already makes (Permission.LOCATION).
 */
public class PermissionLocation extends PermissionBlue {

    public PermissionLocation(Activity activity, PermissionCallback callback) {
        super(activity, callback);
    }
}
