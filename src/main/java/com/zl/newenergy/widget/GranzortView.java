/*
 * Draws a glowing white line figure in the centre of the view: two concentric circles, then a
 * triangle inscribed in the inner circle together with a copy turned 180 degrees. initPaths builds
 * every path once around the origin, and onDraw moves the canvas origin to the view centre before
 * drawing them. Three 2000 ms animators run one after another through an AnimatorSet. Each update
 * writes the shared phase and progress fields and invalidates the view; onDraw uses phase to pick
 * what to draw and progress to decide how much of it. Call start() to play the sequence; detaching
 * the view cancels it.
 */
package com.zl.newenergy.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GranzortView extends View {
    private Path triangPath;
    private Path innerArc;
    private Path outerArc;
    private Path segmentPath;
    private Path rotatedPath;
    private Paint paint;
    private int viewHeight;
    private int viewWidth;
    private PathMeasure pathMeasure;
    private ValueAnimator firstAnimator;
    private ValueAnimator secondAnimator;
    private ValueAnimator thirdAnimator;
    /**
     * Built in the constructor and reused by every call to start().
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Fraction from 0 to 1 of the current phase. The running animator's update listener writes it,
     * and onDraw reads it.
     */
    private float progress;
    // 0: 第一段path
    // 1:  第二段path
    // 2: 第三段path
    private int phase;
    /**
     * Milliseconds for each of the three animators.
     */
    private int duration = 2000;
    public AnimationCallback callback;


    public GranzortView(Context context) {
        this(context, null);
    }

    public GranzortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GranzortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // The end listener is attached only here, so it is lost once onDetachedFromWindow removes
        // all listeners.
        animatorSet.addListener(new AnimationEndListener(this));

    }

    private void initView() {
        initPaint();
        initPaths();
        initAnimators();
    }

    private void initAnimators() {
        initSecondAnimator();
        initFirstAnimator();
        initThirdAnimator();
        // after and before fix the play order as first, second, third, about 6 s in total. The
        // order in which the animators are built above does not matter.
        animatorSet.play(secondAnimator).after(firstAnimator).before(thirdAnimator);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        // The white shadow of radius 15 gives the strokes their glow.
        paint.setShadowLayer(15, 0, 0, Color.WHITE);
    }

    private void initPaths() {
        this.innerArc = new Path();
        this.outerArc = new Path();
        this.triangPath = new Path();
        this.rotatedPath = new Path();
        this.segmentPath = new Path();
        this.pathMeasure = new PathMeasure();

        float pathRadius = 220f;
        float pathRadius2 = 280f;
        RectF o1Bounds = new RectF(-pathRadius, -pathRadius, pathRadius, pathRadius);
        RectF o2Bounds = new RectF(-pathRadius2, -pathRadius2, pathRadius2, pathRadius2);
        // The sweep stops 0.1 degree short of a full turn, so the arc runs counter-clockwise from
        // 150 degrees to almost the same point. The outer arc does the same from 60 degrees.
        innerArc.addArc(o1Bounds, 150f, -359.9f);
        outerArc.addArc(o2Bounds, 60, -359.9f);
        // The inner arc is measured so that the triangle's corners can be placed along it.
        pathMeasure.setPath(innerArc, false);

        float[] pos = new float[2];
        pathMeasure.getPosTan(0, pos, null);
        // Corners sit at 0, 1/3 and 2/3 of the arc length, about 120 degrees apart on the
        // radius-220 circle. The triangle is therefore nearly equilateral, with sides of about
        // 381.
        triangPath.moveTo(pos[0], pos[1]);
        pathMeasure.getPosTan(pathMeasure.getLength() * (1f / 3), pos, null);
        triangPath.lineTo(pos[0], pos[1]);
        pathMeasure.getPosTan(pathMeasure.getLength() * (2f / 3), pos, null);
        triangPath.lineTo(pos[0], pos[1]);
        triangPath.close();

        pathMeasure.getPosTan(pathMeasure.getLength() * (2f / 3), pos, null);
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        // Turning the triangle 180 degrees about the origin, which is the circle centre, gives a
        // second triangle pointing the other way; together they form a six-pointed star.
        triangPath.transform(matrix, rotatedPath);
    }

    private void initThirdAnimator() {
        thirdAnimator = ValueAnimator.ofFloat(0, 1);
        thirdAnimator.setDuration(duration);
        // Each listener sets phase as well as progress, so onDraw follows whichever animator is
        // currently updating.
        thirdAnimator.addUpdateListener(animation -> {
            phase = 2;
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    private void initSecondAnimator() {
        secondAnimator = ValueAnimator.ofFloat(0, 1);
        secondAnimator.setDuration(duration);
        secondAnimator.addUpdateListener(animation -> {
            phase = 1;
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    private void initFirstAnimator() {
        firstAnimator = ValueAnimator.ofFloat(0, 1);
        firstAnimator.setDuration(duration);
        firstAnimator.addUpdateListener(animation -> {
            phase = 0;
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        // Resetting phase makes the next draw use the growing-arcs branch.
        phase = 0;
        if (animatorSet != null) {
            animatorSet.start();
        }
        // The callback runs right after the set is started; the set then plays on its own.
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further updates, so no invalidate reaches a detached view.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Paths are built around (0, 0), so this translation centres the figure. Before
        // onSizeChanged runs the size is 0, and the figure is centred on the top-left corner.
        canvas.translate(viewWidth / 2f, viewHeight / 2f);
        if (phase == 0) {
            segmentPath.reset();
            pathMeasure.setPath(innerArc, false);
            // Both arcs grow from their start point to the fraction progress of their length; at
            // progress 0.5 each covers about half a turn.
            pathMeasure.getSegment(0, pathMeasure.getLength() * progress, segmentPath, true);
            canvas.drawPath(segmentPath, paint);

            pathMeasure.setPath(outerArc, false);
            pathMeasure.getSegment(0, pathMeasure.getLength() * progress, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
        } else if (1 == phase) {
            segmentPath.reset();
            // From phase 1 on, both arcs are drawn whole.
            canvas.drawPath(innerArc, paint);
            canvas.drawPath(outerArc, paint);

            pathMeasure.setPath(triangPath, false);
            float length = pathMeasure.getLength() * progress;
            // The dash length is 200 * (0.5 - |0.5 - progress|). It rises from 0 to 100 at the
            // midpoint and falls back to 0, so a short dash grows and then shrinks as it runs
            // round the triangle. At progress 0.25 the dash is 50 long and ends a quarter of the
            // way round. getSegment pins the distances to the path length.
            float start = length - 200f * (0.5f - Math.abs(0.5f - progress));
            pathMeasure.getSegment(start, length, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
            segmentPath.reset();
            pathMeasure.setPath(rotatedPath, false);
            // The same start and end distances are applied to the rotated triangle, so the two
            // dashes move in step.
            pathMeasure.getSegment(start, length, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
        } else {
            canvas.drawPath(innerArc, paint);
            canvas.drawPath(outerArc, paint);

            segmentPath.reset();
            pathMeasure.setPath(triangPath, false);
            // Phase 2 traces each triangle from its first corner to the fraction progress of its
            // perimeter, reaching the closed shape at progress 1.
            pathMeasure.getSegment(0, pathMeasure.getLength() * progress, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
            segmentPath.reset();
            pathMeasure.setPath(rotatedPath, false);
            pathMeasure.getSegment(0, pathMeasure.getLength() * progress, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // Stored for the centre translation in onDraw.
        viewWidth = w;
    }

    public void setListener(AnimationCallback callback) {
        // Sets the same public field as callback; while it is null, start() notifies nobody.
        this.callback = callback;
    }

    public interface AnimationCallback {
        void onStart();
        void onEnd();

    }

}
