/*
 * Storage permission request: starts the AndPermission storage group with code 1002 as soon as it
 * is constructed.
 */
package com.example.applibrary.permission;

import android.app.Activity;

import com.yanzhenjie.permission.Permission;

/**
 * 存储权限
 */
public class PermissionSD extends PermissionBase {
    /**
     * Returned to the callback's methods, so a shared callback can tell this request apart.
     */
    public static final int PERMISSION_CODE = 1002;

    public PermissionSD(Activity activity, PermissionCallback callback) {
        super(activity, callback);
    }

    @Override
    public String[] getPermissions() {
        return Permission.STORAGE;
    }

    @Override
    public int getPermissCode() {
        return PERMISSION_CODE;
    }
}
