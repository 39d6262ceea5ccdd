/*
 * View sized and drawn by a BadgeHelper. setLayoutParams records the requested width and height
 * and passes them to the helper, onMeasure uses the helper's badge size for wrap-content
 * dimensions, and dispatchDraw paints the badge.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 控制宽高
 */
public class BadgeView extends View {

    private final BadgeHelper badge;
    /**
     * These start at zero until setLayoutParams runs, and zero is not WRAP_CONTENT, so the spec
     * size is used until then.
     */
    private int layoutWidth;
    private int layoutHeight;

    public BadgeView(Context context) {
        super(context);
        badge = new BadgeHelper(this, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        badge = new BadgeHelper(this, attrs);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new BadgeHelper(this, attrs);
    }

    /**
     * 执行顺序: onMeasure() -> onLayout() -> onDraw();
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth = widthSize;
        int measuredHeight = heightSize;

        // The badge size replaces the spec size only for wrap-content dimensions that the parent
        // does not fix exactly.
        if (layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT
                && widthMode != MeasureSpec.EXACTLY) {
            measuredWidth = badge.getBadgeWidth();
        }

        if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                && heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = badge.getBadgeHeight();
        }

        // resolveSize keeps the badge size under UNSPECIFIED, caps it under AT_MOST and uses the
        // spec size under EXACTLY: a badge width of 150 with AT_MOST 100 measures 100, and a badge
        // width of 40 measures 40.
        measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
        measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);

        super.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutWidth = params.width;
        this.layoutHeight = params.height;
        badge.setLayoutSize(layoutWidth, layoutHeight);
        super.setLayoutParams(params);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badge.draw(canvas);
    }

    public BadgeHelper getBadge() {
        return badge;
    }

}
