/*
 * Sets the color of the activity's status bar, optionally with a given alpha.
 */
package com.example.applibrary.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar would ignore the color, and the system-bar-backgrounds flag is
        // required for setStatusBarColor to apply; the call needs API 21 or later.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Same, with the color's alpha replaced by alpha (0-255).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // The alpha replaces the color's own: 0xFF336699 with alpha 128 becomes 0x80336699.
        setStatusBarColor(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
