/*
 * Public single-method callback interface that hands the implementer a pair of float drag offsets.
 */
package com.example.applibrary.imagepicker.widget.photoview;

public interface OnViewDragListener {
      void onDrag(float dx, float dy);
}
