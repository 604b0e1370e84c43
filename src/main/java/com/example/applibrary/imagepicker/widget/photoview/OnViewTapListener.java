/*
 * Single-method callback interface whose implementer receives a View and two float coordinates.
 */
package com.example.applibrary.imagepicker.widget.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
