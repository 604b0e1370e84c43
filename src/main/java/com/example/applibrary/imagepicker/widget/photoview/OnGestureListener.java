/*
 * Package-private callback contract that reports drag offsets, fling start points with velocities,
 * and scale factors with their focus point.
 */
package com.example.applibrary.imagepicker.widget.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
