/*
 * Ring gauge for a 0–100 value: onDraw paints a light grey full circle, a blue arc clockwise from
 * the top covering currentNum percent, and the number with a percent sign in the middle.
 * setCurrentNumAnim steps currentNum from its present value to the target over one second and
 * redraws on each frame.
 */
package com.pelmerix.primeunioncharge.view.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（充电百分比）：灰色底环上画出当前百分比的弧，中间显示数字
 */
public class RoundIndicatorView extends View {

    private int currentNum;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 从当前值动画到 num（0~100） */
    public void setCurrentNumAnim(int num) {
        // Starts from whatever currentNum shows now, so a call mid-animation continues from the
        // value on screen; the target is not clamped to 0–100.
        ValueAnimator animator = ValueAnimator.ofInt(currentNum, num);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentNum = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is one twelfth of the shorter side, e.g. 24 px for a 288 px square; insetting the
        // oval by one stroke keeps the ring, centred on the oval edge, inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // -90 degrees starts at twelve o'clock; the sweep is 3.6 degrees per percent, e.g. 50
        // gives 180.
        canvas.drawArc(oval, -90, 360f * currentNum / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(stroke * 3);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is three strokes tall, so a baseline one stroke below centre places it roughly in
        // the middle.
        canvas.drawText(currentNum + "%", getWidth() / 2f, getHeight() / 2f + stroke, paint);
    }
}
