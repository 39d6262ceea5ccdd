/*
 * Draws page-indicator circles and hit-tests taps on them. Each circle gets a slot of the large
 * diameter plus spacing, and startX centres that row in the view, so onMeasure, onDraw and
 * onTouchEvent share one geometry. onPageSelected moves the selection and redraws. The scroll
 * callbacks are empty, so the highlight jumps from circle to circle rather than sliding.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circles for a pager's pages, the current one drawn larger and in the selected colour;
 * tapping a circle reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radii and spacing are 3, 4 and 8 dp converted with the display density.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int selectedIndex;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    /**
     * Centre x of the first circle: the row's full width is centred in the view and half a slot is
     * added. With density 2 (radius 8, spacing 16), 3 circles make an 80px row, and in a 200px
     * view the centres are 68, 92 and 116.
     */
    private float startX() {
        float width = circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * spacing;
        return (getWidth() - width) / 2 + maxRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is one row of full-size slots plus padding; resolveSize lets the
        // parent's spec cap or override it.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = startX();
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == selectedIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            // Each slot is sized for the large radius, so enlarging the selected circle moves no
            // other circle.
            canvas.drawCircle(x, y, selected ? maxRadius : minRadius, paint);
            x += maxRadius * 2 + spacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null && circleCount > 0) {
            // Picks the nearest slot: x 95 in the example gives (95 - 68) / 24 ≈ 1.1, which rounds
            // to 1. Taps well outside the row give an index out of range and are dropped.
            int index = Math.round((event.getX() - startX()) / (maxRadius * 2 + spacing));
            if (index >= 0 && index < circleCount) circleClickListener.onClick(index);
        }
        // Returning true only when a listener is set claims ACTION_DOWN, so the matching ACTION_UP
        // is delivered to this view.
        return circleClickListener != null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The measured width depends on circleCount, so a data change needs a new layout pass as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
