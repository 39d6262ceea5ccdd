/*
 * Gives a LinearLayout a drawn background from XML attributes: a fill color, an optional stroke,
 * corner radii and a pressed color. It shows a ripple on newer platform levels, or pressed and
 * focused states otherwise. The constructor reads the attributes into fields and builds the
 * background once through getColorDrawable, which layers GradientDrawables made by
 * createBackground. adjustColor derives shaded colors by lightening or darkening defaultColor.
 * Nothing in this class rebuilds the background later, so the values read at construction decide
 * its look.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sollevia.fastlib.R;

public class LayoutBgUi extends LinearLayout {
    /**
     * Radii are in pixels; a nonzero cornerRadius overrides the per-corner values.
     */
    float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, cornerRadius;
    private int strokeWidth, strokeColor, pressedColor;
    private int defaultColor, selectStrokeColor;
    private boolean ripple;
    /**
     * Shading strength for the pressed (×1) and focused (×2) layers; adjustColor clamps it to 0–1.
     */
    private float shadeFactor;
    private Context context;

    public LayoutBgUi(Context context) {
        this(context, null);
    }

    public LayoutBgUi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutBgUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The fields must be filled before getColorDrawable reads them.
        initAttributes(attrs);
        Drawable drawable = getColorDrawable();
        if (drawable != null)
            setBackground(drawable);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutBgUi);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.LayoutBgUi_layoutStrokeColor, Color.TRANSPARENT);
        selectStrokeColor = a.getColor(R.styleable.LayoutBgUi_layoutSelectStrokeColor, Color.TRANSPARENT);
        pressedColor = a.getColor(R.styleable.LayoutBgUi_layoutPressedColor, Color.TRANSPARENT);
        defaultColor = a.getColor(R.styleable.LayoutBgUi_layoutDefaultColor, Color.TRANSPARENT);
        ripple = a.getBoolean(R.styleable.LayoutBgUi_layoutIsRipple, true);
        shadeFactor = a.getFloat(R.styleable.LayoutBgUi_layoutParameter, 0.2f);
        cornerRadius = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutRoundRadius, 0);
        topLeftRadius = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutTopLeftRadius, 0);
        topRightRadius = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutTopRightRadius, 0);
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutBottomLeftRadius, 0);
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.LayoutBgUi_layoutBottomRightRadius, 0);
        a.recycle();
    }

    private Drawable getColorDrawable() {
        // The test is strictly above LOLLIPOP, so API 21 uses the state list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && ripple) {
            if (pressedColor == Color.TRANSPARENT) {
                // The derived color is written back into the field, so later calls reuse it rather
                // than deriving it again. With a transparent defaultColor every channel is 0, so
                // the derived color stays transparent.
                pressedColor = adjustColor(defaultColor, 0.2);
            }
            // 波纹的效果需要5.0 以上
            ColorStateList color = ColorStateList.valueOf(pressedColor);
            // The content layer is the normal look: defaultColor plus the plain stroke. The mask
            // from LayoutOutlineShape bounds the ripple.
            RippleDrawable rippleDrawable = new RippleDrawable(color, createBackground(Color.TRANSPARENT, 0), getShape());
            return rippleDrawable;
        } else {
            // The first matching entry wins, so pressed outranks focused and the empty set acts as
            // the fallback.
            StateListDrawable stateListDrawable = new StateListDrawable();
            // 3种状态,按下 / 有焦点 / 默认
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createBackground(pressedColor, shadeFactor));
            // The default shadeFactor of 0.2 becomes 0.4 here. A transparent pressedColor makes
            // both layers shade defaultColor instead.
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, createBackground(pressedColor, shadeFactor * 2));
            // The empty state set matches every state, giving the unshaded defaultColor and
            // stroke.
            stateListDrawable.addState(new int[]{}, createBackground(Color.TRANSPARENT, 0));// 要有个空的
            return stateListDrawable;
        }
    }

    /**
     * 波纹效果的作用区域
     */
    private Drawable getShape() {
        // 波纹的作用区域，决定了点击波纹在布局的那个区域内
        return new ShapeDrawable(new LayoutOutlineShape(this));
    }

    /**
     * Lowers each channel by amount and keeps alpha: 200 at 0.2 gives 160, never below 0.
     */
    private int darkenColor(int color, double amount) {
        int redOrigin = Color.red(color);
        int greenOrigin = Color.green(color);
        int blueOrigin = Color.blue(color);
        int red = darken(redOrigin, amount);
        int green = darken(greenOrigin, amount);
        int blue = darken(blueOrigin, amount);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private int darken(int color, double amount) {
        return (int) Math.max(color - (amount * color), 0);
    }

    /**
     * Raises each channel by amount, capped at 255: 100 at 0.2 gives 120.
     */
    private int lightenColor(int color, double amount) {
        int redOrigin = Color.red(color);
        int greenOrigin = Color.green(color);
        int blueOrigin = Color.blue(color);
        int red = lighten(redOrigin, amount);
        int green = lighten(greenOrigin, amount);
        int blue = lighten(blueOrigin, amount);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private int lighten(int color, double amount) {
        return (int) Math.min(color + (amount * color), 255);
    }

    /**
     * 创建背景 ，渐变颜色
     * <p>
     * Build a new corresponding drawable according to the parameters
     */
    private Drawable createBackground(int color, double shadeColorfactor) {
        GradientDrawable drawable = new GradientDrawable();
        // Factor 0 builds the resting layer from defaultColor and strokeColor and ignores color;
        // any other factor builds a state layer.
        if (shadeColorfactor == 0) {
            if (strokeWidth != 0) drawable.setStroke(strokeWidth, strokeColor == 0 ? 0 : strokeColor);
            if (defaultColor != 0) drawable.setColor(defaultColor);
        } else {
            if (strokeWidth != 0) {
                // For state layers, a nonzero selectStrokeColor overrides strokeColor.
                int elStrokeColor = selectStrokeColor == 0 ? strokeColor == 0 ? 0 : strokeColor : selectStrokeColor;
                drawable.setStroke(strokeWidth, elStrokeColor);
            }

            // Transparent means no explicit state color, so defaultColor is shaded by the factor.
            if (color == Color.TRANSPARENT) {
                drawable.setColor(adjustColor(defaultColor, shadeColorfactor));
            } else {
                drawable.setColor(color);
            }
        }
        // cornerRadius wins. Otherwise each corner is passed as an x,y pair in top-left,
        // top-right, bottom-right, bottom-left order.
        if (cornerRadius != 0) drawable.setCornerRadius(cornerRadius);
        else if (!(topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0)) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        return drawable;
    }

    private int adjustColor(int color, double shadeColorfactor) {
        if (shadeColorfactor < 0) {
            shadeColorfactor = 0;
        } else if (shadeColorfactor > 1) {
            shadeColorfactor = 1;
        }
        // Lightens when every scaled channel stays under 255: (100, 150, 200) at 0.2 gives 240 for
        // blue, so it lightens to (120, 180, 240). (100, 150, 250) would instead darken to (80,
        // 120, 200).
        if (canLighten(color, shadeColorfactor))
            return lightenColor(color, shadeColorfactor);
        else return darkenColor(color, shadeColorfactor);
    }

    private boolean canLighten(int color, double factor) {
        int redOrigin = Color.red(color);
        int greenOrigin = Color.green(color);
        int blueOrigin = Color.blue(color);
        return redOrigin + (redOrigin * factor) < 255 &&
                greenOrigin + (greenOrigin * factor) < 255 && blueOrigin + (blueOrigin * factor) < 255;
    }
}
