/*
 * Shows an image under a Matrix scale type. fitImage resets the matrix to fit the image whenever
 * the view's size or drawable changes. Pinches multiply the matrix through the
 * ScaleGestureDetector, and one-finger drags add translations. Every later change goes through
 * applyMatrix, which clamps the image against the view's edges before handing the matrix to the
 * view. zoom is the scale relative to the fitted image, so 1 means fitted.
 */
package com.mibenor.sourcecodeviewer.helpers.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image in the view, zooms it by pinching up to the max zoom and pans
 * it by dragging while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    public final Matrix matrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final PointF last = new PointF();
    public float maxZoom = 3f;
    public float zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the pinch between 1 and maxZoom, then rescales by only the part that
                // stayed in range. With zoom 2.5, maxZoom 3 and a pinch factor of 1.5, newZoom is
                // 3 and the factor applied is 1.2.
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /**
     * Scales the image to fit the view and centres it; the zoom starts again at 1.
     */
    public void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the view is 0 by 0; onSizeChanged calls this again once the view has a
        // size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and the pan below is skipped while it reports
        // a pinch in progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyMatrix();
                }
                // last moves on every event, even when no pan happened, so the next drag starts
                // from the finger's current spot and does not jump.
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Always consumes the event; a view that returns false for ACTION_DOWN is not sent the
        // later MOVE events of that gesture.
        return true;
    }

    /**
     * Keeps the image from leaving gaps at the edges: an image smaller than the view is centred,
     * a larger one can only be moved until its edge meets the view's edge.
     */
    public void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // mapRect turns the drawable's bounds into their place on screen under the current
            // matrix.
            matrix.mapRect(bounds);
            matrix.postTranslate(correction(bounds.left, bounds.right, getWidth()),
                    correction(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift that corrects one axis. An image 200 wide at 50..250 in a 400 view fits,
     * so it is centred with a shift of (400-200)/2-50 = 50. An image at 20..620 leaves a gap at
     * the start and gets -20. An image at -300..300 leaves a gap at the end and gets 400-300 =
     * 100.
     */
    public static float correction(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
