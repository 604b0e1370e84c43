/*
 * Builds a filter that paints every pixel with one fixed RGB color while keeping the pixel's own
 * alpha; the alpha byte of color is ignored.
 */
package com.example.applibrary.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorUtils {

    public static ColorFilter getColorFilter(int color) {
        // Dividing by 0xFFFF leaves the red byte, for example red 0x80: 0x800000 / 0xFFFF = 128.
        int red = (color & 0xFF0000) / 0xFFFF;
        int GREEN = (color & 0xFF00) / 0xFF;
        int BLUE = color & 0xFF;
        float[] colorMatrix = new float[]{
                0, 0, 0, 0, red,
                0, 0, 0, 0, GREEN,
                0, 0, 0, 0, BLUE,
                0, 0, 0, 1, 0
        };
        return new ColorMatrixColorFilter(colorMatrix);
    }
}
