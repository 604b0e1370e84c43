/*
 * Single-method callback interface whose implementer receives a RectF through onMatrixChanged.
 */
package com.example.applibrary.imagepicker.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
