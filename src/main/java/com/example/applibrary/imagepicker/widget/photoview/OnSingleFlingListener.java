/*
 * Single-method callback that gets both MotionEvents and velocities and returns a boolean result.
 */
package com.example.applibrary.imagepicker.widget.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
