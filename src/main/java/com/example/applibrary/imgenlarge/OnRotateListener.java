/*
 * Single-method callback interface reporting a rotation delta angle with its focus coordinates.
 */
package com.example.applibrary.imgenlarge;

public interface OnRotateListener {
   void onRotate(float deltaAngle, float focusX, float focusY);
}
