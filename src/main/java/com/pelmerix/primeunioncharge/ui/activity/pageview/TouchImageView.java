/*
 * Image view that computes its own matrix. base fits the drawable inside the view, matrix holds
 * the user's zoom and pan on top of it, and apply combines the two, corrects the position and sets
 * the image matrix. A ScaleGestureDetector handles pinch zoom between 1x and 4x, one-finger moves
 * pan only while zoomed, and scale tracks the zoom for pagerCanScroll. apply also updates
 * onLeftSide and onRightSide for the pager.
 */
package com.pelmerix.primeunioncharge.ui.activity.pageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.support.v7.widget.AppCompatImageView;

/**
 * 可双指缩放、放大后可拖动的图片。未放大时 ViewPager 可翻页；放大后拖到左/右边缘时 onLeftSide/onRightSide 为 true
 */
public class TouchImageView extends AppCompatImageView {

    public boolean onLeftSide, onRightSide;
    private float scale = 1f;
    private final Matrix base = new Matrix();
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom to between 1 and 4 and turns it back into a step factor.
                // For example, scale 3.5 with a gesture factor of 1.5 wants 5.25, which clamps to
                // 4, so the step factor is 4/3.5, about 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public boolean pagerCanScroll() {
        // True only while the image is at the unzoomed scale of 1.
        return scale == 1f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable d = getDrawable();
        // With no drawable, or no intrinsic size (colour drawables report -1), there is nothing to
        // fit yet.
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // Fits the whole image centred inside the view while keeping its aspect ratio, then clears
        // any earlier user zoom and pan.
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        matrix.reset();
        scale = 1f;
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so pinches are tracked even when none of the
        // branches below acts.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one finger lifts, the last point moves to the remaining finger (index 1 if
            // index 0 lifted), so the next move does not jump.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            last.set(event.getX(keep), event.getY(keep));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            last.set(event.getX(), event.getY());
            apply();
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    /** 把图片限制在视图内，并更新是否到达左右边缘 */
    private void apply() {
        Drawable d = getDrawable();
        Matrix all = new Matrix(base);
        all.postConcat(matrix);
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        all.mapRect(rect);
        // On an axis where the image is smaller than the view, the image is centred; where it is
        // larger, it is shifted back only if an edge leaves a gap. For example, in a view 1000
        // wide, an image 1500 wide at left 100 gets dx = min(0, -100) + max(0, 1000 - 1600) =
        // -100, so its left edge lands at 0.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
        // The correction goes into matrix as well as all, so it persists into the next gesture.
        matrix.postTranslate(dx, dy);
        all.postTranslate(dx, dy);
        // The edge flags use the corrected rect. An image narrower than the view is centred, which
        // makes both flags true.
        onLeftSide = rect.left + dx >= 0;
        onRightSide = rect.right + dx <= getWidth();
        setImageMatrix(all);
    }
}
