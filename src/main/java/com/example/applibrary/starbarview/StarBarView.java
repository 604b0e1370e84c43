/*
 * Draws a rating as five stars, a grey row with a gold row clipped over it to the rated width.
 * onMeasure sets the star height and width, onSizeChanged builds one star path from the height,
 * and onDraw paints both rows using setStarRating's value.
 */
package com.example.applibrary.starbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a 0-5 rating; a fraction fills part of a star.
 */
public class StarBarView extends View {
    /**
     * Star count; the width in onMeasure and the loop in drawStars both depend on it.
     */
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes double so float, int and Double callers all fit.
     */
    public void setStarRating(double rating) {
        this.rating = (float) rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default star height is 16 dp when the layout leaves the height free.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size, heightMeasureSpec);
        // Width is five stars plus four gaps of a quarter height: height 48 gives 48*5 + 12*4 =
        // 288.
        setMeasuredDimension(resolveSize(height * COUNT + height / 4 * (COUNT - 1), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Outer radius is half the height; points at 0.382 of it form the inner corners.
        float r = h / 2f, in = r * 0.382f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten corners 36 degrees apart, starting straight up, alternating outer and inner
            // radius.
            double a = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : in;
            float x = r + (float) (len * Math.cos(a)), y = r + (float) (len * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight(), step = size + size / 4;
        drawStars(canvas, 0xFFDDDDDD);
        int full = (int) rating;
        canvas.save();
        // Rating 3.5, height 48, step 60: clip to 3*60 + 0.5*48 = 204, so three stars fill and the
        // fourth is half gold.
        canvas.clipRect(0, 0, full * step + (rating - full) * size, size);
        drawStars(canvas, 0xFFFFB400);
        canvas.restore();
    }

    private void drawStars(Canvas canvas, int color) {
        paint.setColor(color);
        // Each star is drawn at its slot by translating the canvas; the path itself stays at the
        // origin.
        int step = getHeight() + getHeight() / 4;
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(i * step, 0);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
