/*
 * Shows a picture fitted and centered inside the view, and lets the user zoom, drag and optionally
 * rotate it. Three matrices do the work: base fits the drawable to the view, user collects every
 * gesture, and show is the two combined and handed to setImageMatrix. Touches reach the scale and
 * gesture detectors, and optionally a two-finger angle tracker; each gesture edits user and calls
 * update. update recomputes the fit, then shifts user so the picture stays centered or covers the
 * view. Gestures are ignored until enable() has been called.
 */
package com.example.applibrary.imgenlarge;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.example.applibrary.imagepicker.widget.photoview.OnScaleChangedListener;
import com.example.applibrary.imagepicker.widget.photoview.OnViewDragListener;

/**
 * ImageView fitting its picture to the center. After enable() it zooms (pinch, 1x to 4x) and
 * drags, after enableRotate() it also turns with two fingers. A single tap is a click.
 */
public class PhotoView extends ImageView implements OnScaleChangedListener, OnViewDragListener, OnRotateListener {
    /**
     * Upper limit of the user zoom, measured on top of the fitting scale; the lower limit is 1,
     * the fitted size.
     */
    private static final float MAX_SCALE = 4;
    /**
     * base fits the drawable to the view, user holds pan, zoom and rotation, and show is base
     * followed by user, which is what gets drawn.
     */
    private final Matrix base = new Matrix(), user = new Matrix(), show = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Both start false and are only ever set to true, by enable() and enableRotate().
     */
    private boolean zoom, rotate;
    /**
     * Angle of the line between the two fingers at the previous two-pointer event, so each move
     * applies only the change in angle.
     */
    private float lastAngle;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed; with any other type setImageMatrix has no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                onScaleChange(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the tap can no longer become a double tap, and runs the view's
                // click listener.
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                onDrag(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void enable() {
        zoom = true;
    }

    public void enableRotate() {
        rotate = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before the fields exist.
        if (user != null) {
            // A new drawable starts unzoomed and centered.
            user.reset();
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // base depends on the view size, so the fit is recomputed whenever the size changes.
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without enable(), touches get the plain ImageView handling, so an ordinary click
        // listener still works.
        if (!zoom) {
            return super.onTouchEvent(event);
        }
        // A zoomed picture pans instead of letting a pager around it swipe.
        getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || scale() > 1.01f);
        // Both detectors see every event, so a single move can scale and pan at once.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (rotate && event.getPointerCount() == 2) {
            // Angle in degrees of the line from finger 0 to finger 1; a second finger straight to
            // the right gives 0, straight below gives 90.
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            // On the event where the second finger lands, only lastAngle is recorded, so the
            // rotation starts from zero and turns around the midpoint of the two fingers.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            }
            lastAngle = angle;
        }
        return true;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        float scale = scale();
        // Clamps the factor so the resulting scale stays between 1 and MAX_SCALE: at scale 3 a
        // factor of 1.5 is cut to 4/3, giving 4; at scale 1.2 a factor of 0.5 is raised to 1/1.2,
        // giving 1.
        scaleFactor = Math.max(1 / scale, Math.min(scaleFactor, MAX_SCALE / scale));
        user.postScale(scaleFactor, scaleFactor, focusX, focusY);
        update();
    }

    @Override
    public void onDrag(float dx, float dy) {
        user.postTranslate(dx, dy);
        update();
    }

    @Override
    public void onRotate(float deltaAngle, float focusX, float focusY) {
        user.postRotate(deltaAngle, focusX, focusY);
        update();
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        // hypot of MSCALE_X and MSKEW_Y gives the scale even when rotated: for scale s and angle a
        // these hold s·cos a and s·sin a.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /**
     * Fits the drawable into the view, applies the user's zoom, and keeps the picture on screen:
     * centered on an axis where it is smaller than the view, otherwise covering the view.
     */
    private void update() {
        Drawable d = getDrawable();
        // Before layout the width is 0, and a drawable without an intrinsic size cannot be fitted,
        // so nothing is done.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view is scaled by 0.5
        // and placed 250 px down.
        base.setRectToRect(rect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        show.set(base);
        show.postConcat(user);
        // rect now holds the picture's on-screen bounds after fit and user transform.
        show.mapRect(rect);
        // Narrower picture: view 1000, picture 800 centered at 450 gives dx 50. Wider picture with
        // left edge at 30 gives dx -30, so no gap shows on the left.
        float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        // The correction goes into user as well, so the next gesture starts from the corrected
        // position.
        user.postTranslate(dx, dy);
        show.postTranslate(dx, dy);
        setImageMatrix(show);
    }
}
