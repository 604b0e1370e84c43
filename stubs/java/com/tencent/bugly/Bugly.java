package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report SDK: its served classes fail the JVM's bytecode verifier under
 * Robolectric, and its report server can't be had. init only records the app id.
 */
public class Bugly {
    public static String appId;

    public static void init(Context context, String id, boolean debug) {
        appId = id;
    }
}
