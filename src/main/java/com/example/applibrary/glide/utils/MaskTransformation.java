/*
 * Glide transformation that shapes an image with a drawable mask. The mask is stretched to the
 * image's size and drawn first, and the image is then drawn over it with SRC_IN, so the image
 * keeps only the mask's alpha. The output has the input's size, and getId varies with the mask
 * resource.
 */
package com.example.applibrary.glide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Keeps the image only where the mask drawable (stretched to the image) is opaque.
 */
public class MaskTransformation extends BitmapTransformation {
    private Context context;
    private int maskId;

    public MaskTransformation(Context context, int maskId) {
        super(context);
        // The application context is stored, so the transformation never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.maskId = maskId;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        // The mask drawable is loaded from resources again on every transform.
        Drawable mask = context.getResources().getDrawable(maskId);
        mask.setBounds(0, 0, w, h);
        mask.draw(canvas);
        Paint paint = new Paint();
        // SRC_IN keeps the image's colour scaled by the mask's alpha: fully transparent mask
        // pixels stay empty, and half-transparent ones give a half-transparent image pixel.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "MaskTransformation(maskId=" + maskId + ")";
    }
}
