/*
 * A numeric entry field that shows each typed digit as a dot in a row of equal cells instead of as
 * text. The constructor reads XML attributes, sets numeric input with a length limit of maxLength,
 * and hides the cursor. onDraw never calls the EditText drawing. It paints only a border,
 * maxLength - 1 dividers and one dot per character, using one shared Paint whose settings each
 * step sets for itself. onTextChanged passes the whole text to keyboardListener.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import com.zl.newenergy.R;

public class PasswordEditText extends AppCompatEditText {

    // 最大输入长度
    private int maxLength = 6;

    private Paint paint;
    private InputMethodManager inputMethodManager;

    // 边框颜色
    private int borderColor = Color.parseColor("#e0e0e0");
    // 边框宽度
    private int borderWidth = 1;
    // 边框圆角，默认0dp
    private int cornerRadius = 0;

    // 分隔线颜色
    private int dividerColor = borderColor;
    // 分隔线宽度
    private int dividerWidth = 1;

    // 密码点颜色
    private int dotColor = dividerColor;
    // 密码点半径
    private int dotRadius = 4;

    /**
     * Width of one cell in px, recomputed from the current width on every onDraw.
     */
    private int cellWidth;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        initPaint();
        readAttributes(context, attrs);
        setCursorVisible(false);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The corner default of 0 is in pixels. An unset dot colour falls back to the divider
        // colour just read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);

        // 最大长度
        maxLength = typedArray.getInt(R.styleable.PasswordEditText_psdMaxLength, maxLength);

        // 分隔线宽度
        dividerWidth = (int) typedArray.getDimension(R.styleable.PasswordEditText_psdDividerWidth, toPx(dividerWidth));

        // 密码点半径
        dotRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_psdDotRadius, toPx(dotRadius));

        // 边框宽度
        borderWidth = (int) typedArray.getDimension(R.styleable.PasswordEditText_psdBorderWidth, toPx(borderWidth));

        // 边框圆角
        cornerRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_psdCornerRadius, 0);

        // 边框颜色
        borderColor = typedArray.getColor(R.styleable.PasswordEditText_psdBorderColor, borderColor);

        // 分隔线颜色
        dividerColor = typedArray.getColor(R.styleable.PasswordEditText_psdDividerColor, dividerColor);

        // 密码点颜色
        dotColor = typedArray.getColor(R.styleable.PasswordEditText_psdDotColor, dividerColor);

        typedArray.recycle();

        // setFilters replaces any filters already set, including one from an XML maxLength.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    // dp to px
    private int toPx(int dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // maxLength must be at least 1 because it is the divisor. Example: width 600, divider 2 px
        // and 6 cells give (600 - 10) / 6 = 98, and the 2 px left over belong to no cell.
        cellWidth = (getWidth() - (dividerWidth * (maxLength - 1))) / maxLength;

        drawBorder(canvas);
        drawDividers(canvas);
        drawDots(canvas);
    }

    // 画边框
    private void drawBorder(Canvas canvas) {
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);

        // The rect is inset by borderWidth, and the stroke is centred on its edges. The border
        // therefore lies between borderWidth / 2 and 1.5 * borderWidth from the view edge.
        RectF rectF = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        // 无圆角
        if (0 == cornerRadius) {
            canvas.drawRect(rectF, paint);
        } else {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }

    // 画分割线
    private void drawDividers(Canvas canvas) {
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(dividerColor);
        for (int i = 0; i < maxLength - 1; i++) {
            // Divider i sits after i + 1 cells and i + 1 dividers, plus the border offset. With
            // cell 98, divider 2 and border 2, the first divider is at x = 102.
            float startX = dividerWidth * (i + 1) + cellWidth * (i + 1) + borderWidth;
            canvas.drawLine(startX, borderWidth, startX, getHeight() - borderWidth, paint);
        }
    }

    // 画实心圆点
    private void drawDots(Canvas canvas) {
        int length = getText().length();
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
        // 长度合法
        if (length <= maxLength) {
            for (int i = 0; i < length; i++) {
                // Dot i is centred in cell i: with cell 98, divider 2 and border 2, the dots fall
                // at x = 51, 151, 251 and so on, halfway down the view.
                canvas.drawCircle(dividerWidth * i + cellWidth * i + cellWidth / 2 + borderWidth, getHeight() / 2, dotRadius, paint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (null != keyboardListener) {
            // This runs on every change, deletions included, and passes the full current text.
            keyboardListener.onInput(text.toString());
        }
    }

    /******************************************************
     *
     * 提供给外部接口，获取输入字符串
     *
     ******************************************************/
    public KeyboardListener keyboardListener;

    public interface KeyboardListener {
        void onInput(String value);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

}
