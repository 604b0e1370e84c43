/*
 * Item decoration leaving a gap of fixed height under every row of a vertical list. With the
 * two-argument constructor the gap is also painted in the given color.
 */
package com.example.applibrary.recycler.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given height under every row of a vertical list, filled with color when one is given.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Paint paint;

    public LinearSpacingItemDecoration(int space) {
        this.space = space;
    }

    public LinearSpacingItemDecoration(int space, int color) {
        this(space);
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row gets the gap too.
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a color the gap stays transparent and nothing is drawn.
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the gap reserved under each visible child, from its bottom edge down by space
            // pixels.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
