/*
 * Stand-in for the JPush client (the JPush Android SDK and its push service are not available).
 * It only keeps the alias set for this device and reports success; no push arrives from it.
 * A test reads its private alias field.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        callback.gotResult(0, alias, null);
    }
}
