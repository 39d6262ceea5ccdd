/*
 * While running, onDraw replaces the button's own content with three dots whose opacities shift
 * each frame; otherwise the Button draws as usual. start() sets the running flag and invalidates
 * the view. Each running onDraw then paints the current frame, advances it and reposts ticker
 * after frameDelay ms. onMeasure must have run first, because it fixes the dot centre and radius
 * from the measured size. stop() only clears the flag.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;

// 基于Button的加载中按钮，加载时绘制三个轮流变色的圆点
    public class LoadingButton extends Button {
        private Runnable ticker;
        /**
         * Delay used each time a running draw reposts ticker.
         */
        private int frameDelay = 300; // ms
        private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF dotBounds = new RectF();
        private  Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float centerX;
        private float centerY;
        private float dotRadius;
        private boolean running = false;
        /**
         * Index 0 to 2 of the opacity pattern; start() resets it and onDraw wraps it.
         */
        private int frame = 0;
        public int width;
        public int height;

        public LoadingButton(Context context) {
            this(context, null);
        }

        public LoadingButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initPaints();
        }

        /**
         * Neighbouring dot centres are 4 radii apart, which leaves a gap of 2 radii. With radius 6
         * the dots sit at centerX - 24, centerX and centerX + 24. A frame outside 0 to 2 draws
         * nothing.
         */
        private void drawDots(Canvas canvas, int frame) {
            if (frame < 0 || frame > 2) {
                return;
            }

            switch (frame) {
                case 0:
                    // Alphas 0x4C, 0x7F and 0xFF are about 30 %, 50 % and 100 % white. Across
                    // frames 0, 1 and 2 each dot cycles through these values with its own offset,
                    // so the full dot is right, then left, then middle.
                    dotPaint.setColor(0x4CFFFFFF);
                    canvas.drawCircle(centerX - dotRadius * 4, centerY,  dotRadius, dotPaint);
                    dotPaint.setColor(0x7FFFFFFF);
                    canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
                    dotPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(centerX + dotRadius * 4, centerY, dotRadius, dotPaint);
                    break;
                case 1:
                    dotPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(centerX - dotRadius * 4, centerY,  dotRadius, dotPaint);
                    dotPaint.setColor(0x4CFFFFFF);
                    canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
                    dotPaint.setColor(0x7FFFFFFF);
                    canvas.drawCircle(centerX + dotRadius * 4, centerY, dotRadius, dotPaint);
                    break;
                case 2:
                    dotPaint.setColor(0x7FFFFFFF);
                    canvas.drawCircle(centerX - dotRadius * 4, centerY,  dotRadius, dotPaint);
                    dotPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
                    dotPaint.setColor(0x4CFFFFFF);
                    canvas.drawCircle(centerX + dotRadius * 4, centerY, dotRadius, dotPaint);
                    break;
            }
        }

        private void initPaints() {
            // The 1 dp stroke width has no effect on FILL circles; drawDots sets the colour for
            // each dot.
            dotPaint = createPaint(toPx(1), Paint.Style.FILL);
            ticker = new FrameRunnable(this);
            initTextPaint();
        }

        private void initTextPaint() {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // toSp truncates: 16 sp at a scale of 1.5 gives 24 px.
            textPaint.setTextSize(toSp(16));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
        }

        protected int toSp(int value) {
            int sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
            return sp;
        }

        public void start() {
            // A second start() while running returns here, so frame is not reset mid-cycle.
            if (running) {
                return;
            }
            running = true;
            frame = 0;
            invalidate();
        }

        public void stop() {
            if (!running) {
                return;
            }
            // Only the flag changes, and nothing is invalidated. The normal content comes back at
            // the next draw, when the running branch is skipped.
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
        @Override
        protected void onDraw(Canvas canvas) {
            // The running branch skips super.onDraw, so the button text is not drawn while the
            // dots show. View.draw still paints the background before onDraw.
            if (running) {
                drawDots(canvas, frame);
                // Every onDraw advances the frame; a pending ticker is replaced, so one chain runs.
                frame = (frame + 1) % 3;
                removeCallbacks(ticker);
                postDelayed(ticker, frameDelay);
            } else {
                super.onDraw(canvas);
            }
        }

        protected int toPx(int value) {
            // Fractions are truncated: 1 dp at density 1.5 gives 1 px.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
            return px;
        }


        public Paint createPaint(int strokeWidth, Paint.Style style) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(style);
            return paint;
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            this.width = width;
            this.height = height;
            // Uses the measured size. Integer division applies: height 48 gives centerY 24 and
            // dotRadius 6, and height 50 gives 25 and 6.
            centerX = this.width / 2;
            centerY = this.height / 2;
            dotRadius = this.height / 8;
            Log.d("LoadingButton", "onMeasure: "+ centerX);

        }
    }
