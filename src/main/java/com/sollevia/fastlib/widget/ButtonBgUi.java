/*
 * Builds a TextView background from XML attributes: a fill color, an optional stroke, corner
 * radii, and colors for the pressed, focused and disabled states, with a ripple on newer platform
 * levels. initAttributes reads every setting into fields, and getColorDrawable chooses between a
 * RippleDrawable and a StateListDrawable. createBackground paints each layer as a
 * GradientDrawable, whose color adjustColor may lighten or darken. setEnabled, setCustomBackground
 * and applyStroke change fields and then rebuild the whole background, because each drawable
 * captures the field values at build time.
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
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sollevia.fastlib.R;

/**
 * 按钮背景设置，支持边框、圆角、按下颜色、不可点击颜色和波纹效果
 */
public class ButtonBgUi extends AppCompatTextView {
    /**
     * Radii are in pixels; a nonzero cornerRadius overrides the four per-corner values.
     */
    float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, cornerRadius;
    private int strokeWidth, strokeColor, pressedColor;
    private int defaultColor, disabledColor, selectStrokeColor;
    private boolean ripple;
    /**
     * Strength of the shading applied to derived colors. adjustColor clamps it to 0–1, and the
     * focused state uses twice this value.
     */
    private float shadeFactor;
    /**
     * 可用状态下的颜色
     */
    private int enableColor;
    private Context context;

    public ButtonBgUi(Context context) {
        this(context, null);
    }

    public ButtonBgUi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonBgUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attributes must be read before the first background is built, because
        // getColorDrawable depends on those fields.
        initAttributes(attrs);
        Drawable drawable = getColorDrawable();
        if (null != drawable) setBackgroundDrawable(drawable);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonBgUi);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_strokeWidth, 0);// 默认0 就是无边框颜色
        strokeColor = a.getColor(R.styleable.ButtonBgUi_strokeColor, Color.TRANSPARENT);
        selectStrokeColor = a.getColor(R.styleable.ButtonBgUi_selectStrokeColor, Color.TRANSPARENT);
        pressedColor = a.getColor(R.styleable.ButtonBgUi_pressedColor, Color.TRANSPARENT);
        disabledColor = a.getColor(R.styleable.ButtonBgUi_disEnableColor, Color.parseColor("#9e9e9e"));// 不可点击的颜色灰色
        defaultColor = a.getColor(R.styleable.ButtonBgUi_defaultColor, Color.TRANSPARENT);// 背景颜色 设置为无色
        ripple = a.getBoolean(R.styleable.ButtonBgUi_isRipple, true);// 默认开启5.0 波浪效果
        shadeFactor = a.getFloat(R.styleable.ButtonBgUi_parameter, 0.2f);// 默认渐变效果 0.2 ，大于0 小于1
        cornerRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_raoundRadius, 0);
        topLeftRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_topLeftRadius, 0);// 默认 0
        topRightRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_topRightRadius, 0);// 默认 0
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomLeftRadius, 0);// 默认 0
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomRightRadius, 0);// 默认 0
        enableColor = a.getColor(R.styleable.ButtonBgUi_enableColor, Color.TRANSPARENT);
        a.recycle();
    }

    /**
     * 根据当前状态创建背景
     */
    private Drawable getColorDrawable() {
        // The test is strictly greater than LOLLIPOP, so API 21 itself takes the state-list
        // branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && ripple) {
            // The derived pressed color is kept local, so each rebuild derives it from the
            // current defaultColor.
            int rippleColor = pressedColor == Color.TRANSPARENT ? adjustColor(defaultColor, 0.2) : pressedColor;
            // The ripple drawable reflects only the enabled state at build time; setEnabled calls
            // refreshBackground to swap it for the disabled background.
            if (isEnabled()) {
                // 正常样式下
                // 波纹的效果需要5.0 以上
                ColorStateList color = ColorStateList.valueOf(rippleColor);
                // The content layer is the normal look: defaultColor plus the plain stroke. The
                // mask from ButtonOutlineShape bounds the ripple.
                RippleDrawable rippleDrawable = new RippleDrawable(color, createBackground(Color.TRANSPARENT, 0), getShape());
                return rippleDrawable;
            } else {
                // Fills with disabledColor and strokes with selectStrokeColor when that is set.
                // With a shadeFactor of 0, createBackground takes its first branch instead and
                // fills with defaultColor.
                return createBackground(disabledColor, shadeFactor);
            }
        } else {// 不使用波纹效果
            // StateListDrawable returns the first entry whose states match, so the order below
            // sets priority: pressed, then focused, then disabled, then enabled, then the
            // catch-all.
            StateListDrawable stateListDrawable = new StateListDrawable();
            // 状态:按下 / 有焦点 / 不可用 / 可用
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createBackground(pressedColor, shadeFactor));
            // With the default shadeFactor of 0.2, the focused layer shades by 0.4. When
            // pressedColor is transparent, both layers derive their color from defaultColor.
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, createBackground(pressedColor, shadeFactor * 2));
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, createBackground(disabledColor, shadeFactor));
            // 设置了可用颜色时才添加可用状态
            if (enableColor != Color.TRANSPARENT) {
                // Every enabled view matches this entry, so it supersedes the empty catch-all
                // whenever enableColor is set. The factor 1 only selects createBackground's
                // colored branch.
                stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, createBackground(enableColor, 1));
            }
            // The empty state set matches anything, giving the plain defaultColor and stroke when
            // no entry above applies.
            stateListDrawable.addState(new int[]{}, createBackground(Color.TRANSPARENT, 0));// 要有个空的
            return stateListDrawable;
        }
    }

    /**
     * 波纹效果的作用区域
     */
    private Drawable getShape() {
        // 波纹的作用区域，决定了点击波纹在按钮的那个区域内
        return new ShapeDrawable(new ButtonOutlineShape(this));
    }

    /**
     * Scales each RGB channel down by amount and keeps alpha: 150 at 0.2 becomes 120, never below
     * 0.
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

    /**
     * The int cast truncates toward zero, so 243 at 0.2 (194.4) gives 194.
     */
    private int darken(int color, double amount) {
        return (int) Math.max(color - (amount * color), 0);
    }

    /**
     * Scales each RGB channel up by amount, capped at 255, and keeps alpha: 100 at 0.2 becomes
     * 120.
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
        // Factor 0 means the resting look: the color argument is ignored, and the fill is
        // defaultColor with the plain strokeColor. Any other factor paints a state layer.
        if (shadeColorfactor == 0) {
            if (strokeWidth != 0) drawable.setStroke(strokeWidth, strokeColor == 0 ? 0 : strokeColor);
            if (defaultColor != 0) drawable.setColor(defaultColor);
        } else {
            if (strokeWidth != 0) {
                // A nonzero selectStrokeColor wins; otherwise the plain strokeColor is used.
                int elStrokeColor = selectStrokeColor == 0 ? strokeColor == 0 ? 0 : strokeColor : selectStrokeColor;
                drawable.setStroke(strokeWidth, elStrokeColor);
            }

            // Transparent means no state color was given, so the layer shades defaultColor by the
            // factor instead.
            if (color == Color.TRANSPARENT) {
                drawable.setColor(adjustColor(defaultColor, shadeColorfactor));
            } else {
                drawable.setColor(color);
            }
        }
        // A single cornerRadius takes precedence. Otherwise the four corners go in as x/y pairs in
        // top-left, top-right, bottom-right, bottom-left order, as setCornerRadii expects.
        if (cornerRadius != 0) drawable.setCornerRadius(cornerRadius);
        else if (!(topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0)) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        return drawable;
    }

    /**
     * 设置渐变颜色
     * <p>
     * Adjust the color according to shadeColorfactor
     */
    private int adjustColor(int color, double shadeColorfactor) {
        if (shadeColorfactor < 0) {
            shadeColorfactor = 0;
        } else if (shadeColorfactor > 1) {
            shadeColorfactor = 1;
        }
        // Lightens only if every channel stays under 255 after scaling; otherwise darkens. For
        // example, 0xFF2196F3 at 0.2 has blue 243 × 1.2 = 291.6, so it darkens to red 26, green
        // 120, blue 194. A color of 0 stays 0 either way.
        if (canLighten(color, shadeColorfactor)) return lightenColor(color, shadeColorfactor);
        else return darkenColor(color, shadeColorfactor);
    }

    private boolean canLighten(int color, double factor) {
        int redOrigin = Color.red(color);
        int greenOrigin = Color.green(color);
        int blueOrigin = Color.blue(color);
        return redOrigin + (redOrigin * factor) < 255 &&
                greenOrigin + (greenOrigin * factor) < 255 && blueOrigin + (blueOrigin * factor) < 255;
    }

    /**
     * 切换可用状态后刷新背景
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Rebuilds the background so the ripple path switches between the ripple and the disabled
        // drawable.
        refreshBackground();
    }

    /**
     * 设置默认背景颜色
     *
     * @param c
     */
    public void setCustomBackground(int c) {
        defaultColor = c;
        // A new defaultColor changes the resting fill and every color derived from it, so the
        // whole drawable is rebuilt.
        refreshBackground();
    }

    private void refreshBackground() {
        Drawable drawable = getColorDrawable();
        if (drawable != null)
            setBackground(drawable);
    }

    public void applyStroke(int color, int thick) {
        strokeColor = color;
        // thick is in dp and is converted to pixels for this display, while -1 keeps the current
        // width; for example, 2 dp at density 3 gives 6 px.
        if (thick != -1) strokeWidth = (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, thick, getResources().getDisplayMetrics());
        refreshBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // Passing -1 keeps the existing stroke width and still triggers the rebuild.
        applyStroke(color, -1);
    }

}
