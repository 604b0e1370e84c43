/*
 * Draws a list of strings as a wheel positioned by one pixel offset, scrollOffset; row i sits in
 * the center when the offset equals i * itemHeight. Drags move the offset directly. On release a
 * Scroller either flings or eases the offset to a row edge. computeScroll advances the offset each
 * frame, and when the animation ends it updates selected and notifies the listener. setData and
 * setSelectedItemPosition move the wheel without notifying.
 */
package com.example.applibrary.wheelpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts showing five rows; the middle row is the selection. The listener is told
 * only when a user scroll settles on another row.
 */
public class WheelPicker extends View {
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFling;
    private VelocityTracker tracker;
    private List<String> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int selected, itemHeight, scrollOffset;
    private float lastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        // The default text size is 18sp in pixels; at scaledDensity 3 that is 54, giving an
        // itemHeight of 108.
        setItemTextSize((int) (18 * getResources().getDisplayMetrics().scaledDensity));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Replaces the rows and goes back to the first one.
     */
    public void setData(List<String> data) {
        this.data = data;
        scroller.forceFinished(true);
        setSelectedItemPosition(0);
    }

    public void setSelectedItemPosition(int position) {
        selected = position;
        // Jumps straight to the row without animating and without calling the listener.
        scrollOffset = position * itemHeight;
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        itemHeight = size * 2;
        // Recomputes the pixel offset because itemHeight has just changed. It requests a new
        // layout because the preferred height depends on itemHeight.
        setSelectedItemPosition(selected);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, paint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
        // The row nearest the center is drawn darker; an offset of 216 with itemHeight 108 gives
        // row 2.
        int middle = Math.round((float) scrollOffset / itemHeight);
        for (int i = 0; i < data.size(); i++) {
            float y = center + i * itemHeight - scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == middle ? 0xFF333333 : 0xFF999999);
            // Moving the baseline by half of ascent plus descent centers the glyphs vertically on
            // y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the finger up raises the offset and shows later rows, and clamp keeps
                // the offset between the first and last row.
                scrollOffset = clamp((int) (scrollOffset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFling) {
                    // An upward flick has negative velocity in screen coordinates but must raise
                    // the offset, so the sign is flipped. The fling's upper bound is the last
                    // row's offset.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, clamp(Integer.MAX_VALUE));
                    // Moves the fling's end to the nearest row edge; both bounds are whole rows,
                    // so the snapped end stays in range.
                    scroller.setFinalY(snap(scroller.getFinalY()));
                } else {
                    // A slow release eases to the nearest row over 200 ms.
                    scroller.startScroll(0, scrollOffset, 0, snap(scrollOffset) - scrollOffset, 200);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            if (scroller.isFinished()) {
                int position = Math.round((float) scrollOffset / itemHeight);
                // Notifies only when the row actually changes and only for a row that exists, so
                // settling back on the current row stays silent.
                if (position != selected && position < data.size()) {
                    selected = position;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, data.get(position), position);
                    }
                }
            }
            invalidate();
        }
    }

    private int clamp(int offset) {
        // Limits the offset to 0..(n-1)*itemHeight, for example 972 for 10 rows of 108; with no
        // rows the only allowed value is 0.
        return Math.max(0, Math.min(offset, Math.max(0, data.size() - 1) * itemHeight));
    }

    private int snap(int offset) {
        // Rounds to the nearest row edge; with itemHeight 108, an offset of 160 becomes 108 and
        // 170 becomes 216.
        return Math.round((float) offset / itemHeight) * itemHeight;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
