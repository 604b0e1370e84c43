/*
 * Single-method callback interface that passes a scale factor and its focus coordinates to the
 * implementer.
 */
package com.example.applibrary.imagepicker.widget.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
