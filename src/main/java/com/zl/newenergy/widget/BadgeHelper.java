package com.zl.newenergy.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a red badge on a view: a dot for empty text, a rounded label for a count, nothing for null.
 * On a host view it sits in the top right corner (moved in by the offsets); on a BadgeView (whose
 * layout size it is given) it fills the view's top left.
 */
public class BadgeHelper {
    private final View view;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text;
    private float badgeSize;
    private float padding;
    private float offsetX;
    private float offsetY;
    private boolean standalone;

    public BadgeHelper(View view, AttributeSet attrs) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        badgeSize = 8 * density;
        padding = 8 * density;
        backgroundPaint.setColor(Color.parseColor("#F44D40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, view.getResources().getDisplayMetrics()));
    }

    /**
     * null hides the badge, "" shows a dot, any other text a label.
     */
    public void setBadgeText(String text) {
        this.text = text;
        view.invalidate();
    }

    /**
     * Diameter of the dot, px.
     */
    public void setBadgeSize(float size) {
        badgeSize = size;
        view.invalidate();
    }

    /**
     * Horizontal room around the label text, px.
     */
    public void setPadding(float padding) {
        this.padding = padding;
        view.invalidate();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        view.invalidate();
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        view.invalidate();
    }

    /**
     * The host is a badge of its own (BadgeView) with this layout size.
     */
    public void setLayoutSize(int width, int height) {
        standalone = true;
    }

    public int getBadgeWidth() {
        if (text == null) return 0;
        if (text.isEmpty()) return (int) badgeSize;
        return (int) Math.max(getBadgeHeight(), textPaint.measureText(text) + padding);
    }

    public int getBadgeHeight() {
        if (text == null) return 0;
        if (text.isEmpty()) return (int) badgeSize;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent + padding / 4);
    }

    public void draw(Canvas canvas) {
        if (text == null) return;
        float width = getBadgeWidth();
        float height = getBadgeHeight();
        float left = standalone ? 0 : view.getWidth() - width - offsetX;
        float top = standalone ? 0 : offsetY;
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
