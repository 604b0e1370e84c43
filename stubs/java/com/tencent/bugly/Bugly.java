/**
 * Stand-in for the Bugly crash-report SDK: its served classes fail the JVM's bytecode verifier under
 * Robolectric, and its report server can't be had: init does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String id, boolean debug) {
    }
}
