/*
 * Single-method callback interface whose implementer receives the ImageView through
 * onOutsidePhotoTap.
 */
package com.example.applibrary.imagepicker.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
