/*
 * Glide transformation that blurs a bitmap with a box blur in two passes. The pixels are read into
 * an int array, blurRows blurs the rows while transposing them into a second array, and a second
 * call on that array blurs the original columns and transposes them back. The blurred pixels are
 * written into a pooled or new ARGB_8888 bitmap the size of the input, and getId includes the
 * radius so each radius gets its own cache key.
 */
package com.example.applibrary.glide.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Box blur of the given radius in pixels, run across rows and then columns.
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Window half-width in pixels; each output pixel averages 2 * radius + 1 samples, and 0 copies
     * the pixels unchanged.
     */
    private int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // Two buffers of w * h ints that the two passes use in turn.
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // Reads w-wide rows from pixels and writes them into turned as h-wide rows, which are the
        // original columns.
        blurRows(pixels, turned, w, h);
        // Width and height are swapped here, so this pass blurs the original columns and its
        // transpose restores the w-by-h row order in pixels.
        blurRows(turned, pixels, h, w);
        // The output keeps the input's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with radius neighbours on both sides of its row (edges repeat) and
     * writes the rows as columns of out, so a second call blurs the other direction.
     */
    private void blurRows(int[] in, int[] out, int w, int h) {
        // The window size, for example 5 when radius is 2.
        int div = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Builds the window for x = 0 with indices clamped to the row; with radius 2,
                // pixel 0 is counted three times, followed by pixels 1 and 2.
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                // The unsigned shift stops the alpha byte from being sign-extended when it is 128
                // or more.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Integer division truncates each channel average, and writing to index x * h + y
                // puts row y into column y of out.
                out[x * h + y] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                // Slides the window one step: pixel x + radius + 1 enters and pixel x - radius
                // leaves, both clamped to the row. With radius 1, the window at x = 0 is {0, 0,
                // 1}; adding index 2 and removing index 0 gives {0, 1, 2}.
                int add = in[row + Math.min(x + radius + 1, w - 1)];
                int sub = in[row + Math.max(x - radius, 0)];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
