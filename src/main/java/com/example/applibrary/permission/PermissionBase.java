/*
 * Base for permission requests through AndPermission. A subclass names its permissions and request
 * code; constructing it from an Activity or a Fragment builds the request and starts it at once,
 * so results arrive at the given listener.
 */
package com.example.applibrary.permission;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

/**
 * Creating a subclass asks at once for its permissions; the result goes to the listener.
 */
public abstract class PermissionBase {

    /**
     * start runs inside the base constructor, before a subclass's own fields are set, so
     * getPermissions and getPermissCode must not depend on subclass fields.
     */
    public PermissionBase(Activity activity, PermissionListener permissionListener) {
        start(AndPermission.with(activity), permissionListener);
    }

    public PermissionBase(Fragment fragment, PermissionListener permissionListener) {
        start(AndPermission.with(fragment), permissionListener);
    }

    private void start(Request request, PermissionListener permissionListener) {
        // The request code is handed back to the listener, letting one listener tell several
        // requests apart.
        request.requestCode(getPermissCode())
                .permission(getPermissions())
                .callback(permissionListener)
                .start();
    }

    public abstract String[] getPermissions();

    public abstract int getPermissCode();
}
