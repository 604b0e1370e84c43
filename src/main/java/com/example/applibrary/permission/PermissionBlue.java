/*
 * Gives PermissionBase the permission group and request code for this request. It can be built
 * from either an Activity or a support Fragment.
 */
package com.example.applibrary.permission;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

/**
 * Description:蓝牙权限
 */
public class PermissionBlue extends PermissionBase {
    public static final int PERMISSION_CODE = 1001;

    public PermissionBlue(Activity activity, PermissionListener permissionListener) {
        super(activity, permissionListener);
    }

    public PermissionBlue(Fragment fragment, PermissionListener permissionListener) {
        super(fragment, permissionListener);
    }

    @Override
    public String[] getPermissions() {
        // The group requested is the library's LOCATION group, not a separate Bluetooth group.
        return Permission.LOCATION;
    }

    @Override
    public int getPermissCode() {
        // PermissionBase uses this code for the request, so it must not clash with other request
        // codes in the same screen.
        return PERMISSION_CODE;
    }
}
