/*
 * Single-method callback interface whose implementer receives an ImageView and two float
 * coordinates.
 */
package com.example.applibrary.imagepicker.widget.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
   void onPhotoTap(ImageView view, float x, float y);
}
