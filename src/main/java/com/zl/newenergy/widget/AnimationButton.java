/*
 * Draws a filled rounded button with a centred label and plays a start-charging animation when
 * asked. onSizeChanged records the size, derives offsetX, builds the check-mark path and rebuilds
 * the animator set, so start has real animators only after the first layout. The set shrinks the
 * background sideways to a square while rounding it into a circle and fading the label, then lifts
 * the view, then strokes the check mark. Each phase lasts duration, so the whole run takes 3000
 * ms. A click only calls onClick, the end of the run calls onReset, and reset restores the drawing
 * state.
 */
package com.zl.newenergy.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;

/**
 * 点击开始充电后动画
 */
public class AnimationButton extends View {
    /**
     * Drawn centred in the full view bounds; its alpha falls to 0 as the background shrinks.
     */
    private String label = "马上充电";

    /**
     * 动画时长
     */
    private int duration = 1000;
    /**
     * 开始动画后按钮向上移的长度
     */
    private int translateDistance = 300;
    /**
     * 文字边框
     */
    private Rect textBounds = new Rect();
    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 填充区域画笔
     */
    private Paint fillPaint;
    /**
     * 路径画笔
     */
    private Paint strokePaint;
    /**
     * 动画集合
     */
    private AnimatorSet animators = new AnimatorSet();
    /**
     * 虚线动画
     */
    private ValueAnimator dashAnimator;
    /**
     * 上移动画
     */
    private ObjectAnimator translateAnimator;
    /**
     * 收缩动画
     */
    private ValueAnimator insetAnimator;
    /**
     * 半径动画
     */
    private ValueAnimator radiusAnimator;
    /**
     * 虚线效果
     */
    private PathEffect dashEffect;
    /**
     * 是否绘制路径
     */
    private boolean pathVisible = false;
    /**
     * 绘制路径
     */
    private Path path;
    /**
     * 测量绘制路径
     */
    private PathMeasure pathMeasure;
    /**
     * 控件宽
     */
    private int width;
    /**
     * 空间高
     */
    private int height;
    /**
     * 背景圆角矩形区域
     */
    private RectF backgroundRect = new RectF();
    /**
     * Corner radius used by drawBackground; animated from initialRadius to height / 2, which turns
     * the shrunken square into a circle.
     */
    private int radius;
    /**
     * 背景矩形收缩量
     */
    private int inset;
    /**
     * 路径移动量
     */
    private int offsetX;

    public AnimationButton(Context context) {
        this(context, null);
    }

    /**
     * Told about clicks and about the animation end; when null, both are ignored.
     */
    private  ClickCallback clickCallback;

    public interface ClickCallback{
        void onReset();
        void onClick();
    }

    public AnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        path = new Path();
        // A click does not start the animation; the callback decides whether to call start.
        setOnClickListener(v -> {
            if(clickCallback != null) {
                clickCallback.onClick();
            }
        });

        // This listener is attached to the first set; initAnimators copies it onto each rebuilt
        // set, so onReset still fires after a resize.
        animators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(clickCallback != null) {
                    clickCallback.onReset();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 构建对号路径
     */
    private void buildPath() {
        path.reset();
        // Example with height 120, width 600 and offsetX 240: the check runs from (285, 60) down
        // to (300, 72) and up to (320, 48), inside the circle spanning x 240 to 360.
        path.moveTo(offsetX + height * 1.0f / 8 * 3, height * 1.0f / 2);
        path.lineTo(offsetX + height * 1.0f / 2, height * 1.0f / 5 * 3);
        path.lineTo(offsetX + height * 1.0f / 3 * 2, height * 1.0f / 5 * 2);
        // With forceClosed set to true, getLength includes the closing segment, so one dash
        // interval covers the whole visible stroke.
        pathMeasure = new PathMeasure(path, true);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStrokeWidth(4f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#FF008DFF"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(10f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * 绘制动画
     */
    private void createDashAnimator() {
        // The value runs from 1 to 0, so the dash phase shrinks from the full length to zero and
        // reveals the stroke from its start; pathVisible turns on only at the first frame.
        dashAnimator = ValueAnimator.ofFloat(1, 0);
        dashAnimator.setDuration(duration);
        dashAnimator.addUpdateListener(animation -> {
            pathVisible = true;
            float value = (float) animation.getAnimatedValue();
            dashEffect = new DashPathEffect(new float[]{pathMeasure.getLength(), pathMeasure.getLength()},
                    value * pathMeasure.getLength());
            strokePaint.setPathEffect(dashEffect);
            invalidate();
        });
    }

    /**
     * 上移动画
     */
    private void createTranslateAnimator() {
        // The start position is captured when the animator is built, and the end is
        // translateDistance (300 px) above it.
        float translationY = getTranslationY();
        translateAnimator = ObjectAnimator.ofFloat(this, "translationY", translationY, translationY - translateDistance);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new AccelerateInterpolator());
    }

    private int initialRadius = 0;
    /**
     * 半径动画 方形变圆形
     */
    private void initRadiusAnimator() {
        // initialRadius is read when this animator is built, so setRadius must run before the
        // first onSizeChanged to set where the animation starts.
        radiusAnimator = ValueAnimator.ofInt(initialRadius, height / 2);
        radiusAnimator.setDuration(duration);
        radiusAnimator.addUpdateListener(animation -> {
            radius = (int) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * 收缩动画
     */
    private void initInsetAnimator() {
        insetAnimator = ValueAnimator.ofInt(0, offsetX);
        insetAnimator.setDuration(duration);
        insetAnimator.addUpdateListener(animation -> {
            inset = (int) animation.getAnimatedValue();
            // Example: offsetX 240 and inset 120 give 255 - 127 = 128, which is half-transparent
            // text; at the full inset the alpha reaches 0.
            int progress = 255 - inset * 255 / offsetX;
            textPaint.setAlpha(progress);
            invalidate();
        });
    }

    /**
     * 绘入界面
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawLabel(canvas);
        if (pathVisible) {
            canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * 测量初步加载后回调
     * @param w int
     * @param h int
     * @param oldw int
     * @param oldh int
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // offsetX is the inset on each side that leaves a square as wide as the view is high in
        // the middle: width 600 and height 120 give 240.
        offsetX = (width - height) / 2;
        buildPath();
        initAnimators();
    }

    /**
     * 初始化动画
     */
    private void initAnimators() {
        // A new set is built because the animators depend on the new size; the old listeners are
        // carried over first.
        ArrayList<Animator.AnimatorListener> listeners = animators.getListeners();
        animators = new AnimatorSet();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : listeners) {
                animators.addListener(listener);
            }
        }
        initRadiusAnimator();
        initInsetAnimator();
        createTranslateAnimator();
        createDashAnimator();
        // Each builder call refers to translateAnimator: inset and radius run together before it,
        // and the dash runs after it.
        animators.play(translateAnimator).before(dashAnimator).after(insetAnimator).after(radiusAnimator);
    }

    /**
     *  绘制背景
     * @param canvas Canvas
     */
    private void drawBackground(Canvas canvas) {
        backgroundRect.left = inset;
        backgroundRect.top = 0;
        backgroundRect.right = width - inset;
        backgroundRect.bottom = height;
        canvas.drawRoundRect(backgroundRect, radius, radius, fillPaint);
    }

    /**
     *  开始动画
     */
    public void start() {
        if(animators != null) {
            animators.start();
        }
    }

    /**
     * 绘制文字
     * @param canvas Canvas
     */
    private void drawLabel(Canvas canvas) {
        textBounds.left = 0;
        textBounds.top = 0;
        textBounds.right = width;
        textBounds.bottom = height;
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Centres the text vertically: with height 120 and font metrics top -42 and bottom 11, the
        // baseline is (120 - 11 + 42) / 2 = 75.
        int baseline = (textBounds.bottom + textBounds.top - fm.bottom - fm.top) / 2;
        canvas.drawText(label, textBounds.centerX(), baseline, textPaint);
    }

    /**
     * 设置回调
     * @param clickCallback ClickCallback
     * @return this
     */
    public AnimationButton setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    /**
     * 动画开始前圆角
     * @param radius int
     * @return this
     */
    public AnimationButton setRadius(int radius) {
        // Sets both the current and the starting radius, so reset returns to this value.
        this.radius = radius;
        initialRadius = this.radius;
        return this;
    }

    /**
     * 动画重置
     */
    public void reset() {
        pathVisible = false;
        radius = initialRadius;
        inset = 0;
        offsetX = (width - height) / 2;
        textPaint.setAlpha(255);
        // Adds translateDistance back to the current translation, so each call undoes exactly one
        // completed lift.
        setTranslationY(getTranslationY() + translateDistance);
        invalidate();
    }
}
