/*
 * Glide transformation that takes the largest centred square of the image and draws it as an
 * anti-aliased circle through a bitmap shader. When borderWidth is positive, it strokes a ring of
 * borderColor just inside the circle's edge. The output is a square whose side is the image's
 * shorter side; outWidth and outHeight are not used.
 */
package com.example.applibrary.glide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Centre square of the image cut to a circle, with an optional ring of borderColor.
 */
public class CropCircleTransformation extends BitmapTransformation {
    /**
     * borderColor and borderWidth select the ring; a width of 0, as set by the one-argument
     * constructor, draws no ring.
     */
    private int borderColor;
    private int borderWidth;

    public CropCircleTransformation(Context context) {
        this(context, 0, 0);
    }

    /**
     * Border 4 px wide.
     */
    public CropCircleTransformation(Context context, int borderColor) {
        this(context, borderColor, 4);
    }

    public CropCircleTransformation(Context context, int borderColor, int borderWidth) {
        super(context);
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side, for example 300 for a 400 by 300 image.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // CLAMP extends the edge pixels; the circle lies within the square, so only the source's
        // own pixels are sampled.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centre lands on the square's centre; a 400 by 300 image moves
        // by (-50, 0).
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside the bitmap: with r = 150 and width 4, the ring spans radii 146 to
            // 150.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public String getId() {
        // Includes both border values, so differently bordered results are cached separately.
        return "CropCircleTransformation(borderColor=" + borderColor + ", borderWidth=" + borderWidth + ")";
    }
}
