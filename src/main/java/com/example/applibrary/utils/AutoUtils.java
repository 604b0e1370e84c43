/*
 * Resizes layouts designed for a fixed pixel size to the actual screen. setSize stores the design
 * size and an optional status bar height; auto walks a view tree, converting horizontal sizes by
 * the width ratio and vertical sizes by the height ratio; getWidth and getHeight do the single
 * conversions. The settings are static and shared by every caller, so setSize must run before
 * auto.
 */
package com.example.applibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales pixel sizes from the design size (set by setSize, e.g. 1080x1920) to the screen.
 */
public class AutoUtils {
    /**
     * Defaults used until setSize is called.
     */
    private static int designWidth = 1080;
    private static int designHeight = 1920;
    /**
     * Stays 0 unless setSize was asked to subtract the status bar.
     */
    private static int statusBarHeight;

    /**
     * hasStatusBar: the status bar is taken off the screen height.
     */
    public static void setSize(Activity act, boolean hasStatusBar, int designWidth, int designHeight) {
        AutoUtils.designWidth = designWidth;
        AutoUtils.designHeight = designHeight;
        statusBarHeight = 0;
        if (hasStatusBar) {
            // Reads the platform's status bar height; if the resource is missing it stays 0.
            int id = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) statusBarHeight = act.getResources().getDimensionPixelSize(id);
        }
    }

    /**
     * Scales the view and all its children: sizes, margins, paddings and text sizes.
     */
    public static void auto(View view) {
        Context c = view.getContext();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only fixed sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative and kept.
            if (lp.width > 0) lp.width = getWidth(c, lp.width);
            if (lp.height > 0) lp.height = getHeight(c, lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                // Left and right margins follow the width ratio, top and bottom the height ratio.
                mp.setMargins(getWidth(c, mp.leftMargin), getHeight(c, mp.topMargin),
                        getWidth(c, mp.rightMargin), getHeight(c, mp.bottomMargin));
            }
        }
        view.setPadding(getWidth(c, view.getPaddingLeft()), getHeight(c, view.getPaddingTop()),
                getWidth(c, view.getPaddingRight()), getHeight(c, view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Text follows the width ratio: 42 px designed at 1080 becomes 28 px on a 720 px-wide
            // screen.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * getWidth(c) / designWidth);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are converted too, so calling auto twice on the same tree scales it twice.
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidth(Context context, int designPx) {
        // 540 design px on a 720 px screen with design width 1080 gives 360; integer division
        // drops any fraction.
        return designPx * getWidth(context) / designWidth;
    }

    public static int getHeight(Context context, int designPx) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses the screen height minus the status bar: 1920 designed, 1280 high and 50 px bar, 100
        // design px become 64.
        return designPx * (dm.heightPixels - statusBarHeight) / designHeight;
    }

    /**
     * Returns the size part of a measure spec, ignoring its mode.
     */
    public static int measureWidth(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
}
