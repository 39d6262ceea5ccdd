/*
 * Draws a row of boxCount rounded boxes and paints each typed character centred in its own box in
 * place of normal text rendering, while the EditText still holds the text. Sizes and colours come
 * from styled attributes, and boxWidth may shrink to fit the screen before the paints are built.
 * The cursor, long press, selection menu, suggestions and insertion handle are switched off. Each
 * text change moves the selection to the end and reports the whole text to keyboardListener.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

import java.lang.reflect.Field;

/**
 * 每个字符显示在独立方框中的输入框
 */
public class SquareEditText extends AppCompatEditText {

    private Paint boxPaint;
    private Paint textPaint;
    private int textColor, selectedColor, lineColor;
    private float textSize, cornerRadius, strokeWidth;
    private boolean fillBox;
    private int boxCount;
    private float boxWidth;
    private boolean highlightLast;
    private float spacing;

    public SquareEditText(Context context) {
        this(context, null);
    }

    public SquareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initPaints, which copies strokeWidth, the colours and
        // textSize into the paints.
        initAttributes(context, attrs);
        initPaints();
        setCursorVisible(false);
        setLongClickable(false);
        setSingleLine();
        setupInteraction();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.zl.newenergy.R.styleable.SquareEditText);
        boxCount = ta.getInt(com.zl.newenergy.R.styleable.SquareEditText_squareBoxCount, 4);
        boxWidth = ta.getDimension(com.zl.newenergy.R.styleable.SquareEditText_squareBoxWidth, 50);
        spacing = ta.getDimension(com.zl.newenergy.R.styleable.SquareEditText_squareSpacing, 10);
        strokeWidth = ta.getDimension(com.zl.newenergy.R.styleable.SquareEditText_squareStrokeWidth, 2);
        lineColor = ta.getColor(com.zl.newenergy.R.styleable.SquareEditText_squareLineColor, getResources().getColor(R.color.line));
        selectedColor = ta.getColor(com.zl.newenergy.R.styleable.SquareEditText_squareSelectedColor, getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        textColor = ta.getColor(com.zl.newenergy.R.styleable.SquareEditText_squareTextColor, getResources().getColor(R.color.text3));
        // The size is read as a plain number and converted from sp to pixels, so 18 means 18sp.
        textSize = ta.getInteger(com.zl.newenergy.R.styleable.SquareEditText_squareTextSize, 18);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        cornerRadius = ta.getDimension(com.zl.newenergy.R.styleable.SquareEditText_squareCornerRadius, 5);
        highlightLast = ta.getBoolean(com.zl.newenergy.R.styleable.SquareEditText_squareHighlightLast, false);
        fillBox = ta.getBoolean(com.zl.newenergy.R.styleable.SquareEditText_squareFillBox, false);
        ta.recycle();

        //根据屏宽调整宽度
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        // Example: 4 boxes of 50 with spacing 10 need 230 plus the dp2px margin; if that exceeds
        // getScreenWidth, the box side becomes the leftover width divided by 4.
        float totalWidth = boxWidth * boxCount + (boxCount - 1) * spacing + DensityUtils.dp2px(getContext(), 20);
        if (totalWidth > screenWidth) {
            //调整宽度
            boxWidth = (screenWidth - (boxCount - 1) * spacing - DensityUtils.dp2px(getContext(), 20)) / boxCount;
        }
    }

    private void initPaints() {
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(strokeWidth);
        boxPaint.setColor(lineColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Uses reflection to switch off the insertion controller of the TextView's private editor; any
     * exception is swallowed and default behaviour remains.
     */
    private void disableInsertionController() {
        try {
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object editor = mEditor.get(this);
            Field insertField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
            insertField.setAccessible(true);
            insertField.set(editor, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the boxes and then the characters on top of them are
        // drawn.
        drawBoxes(canvas);
        drawDigits(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; e.g. 4 boxes of 50 with spacing 10 on every side give 250
        // by 70.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float fixedWidth = boxWidth * boxCount + spacing * (boxCount + 1);
        float fixedHeight = boxWidth + spacing * 2;
        setMeasuredDimension((int) fixedWidth, (int) fixedHeight);
    }

    private void drawDigits(Canvas canvas) {
        String text = getText().toString();
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Puts the text's vertical centre at spacing + boxWidth / 2; e.g. spacing 10, box 50, top
        // -20, bottom 5 gives (20 + 50 - 5 + 20) / 2 = 42.
        int baseline = (int) ((2 * spacing + boxWidth - fontMetrics.bottom - fontMetrics.top) / 2);
        for (int i = 0; i < text.length(); i++) {
            String digit = text.substring(i, i + 1);
            canvas.drawText(digit, i * boxWidth + spacing * (i + 1) + boxWidth / 2, baseline, textPaint);
        }
    }

    private void drawBoxes(Canvas canvas) {
        for (int i = 0; i < boxCount; i++) {
            // The colour is reset on each pass because the highlight step leaves selectedColor on
            // the paint from the previous draw.
            boxPaint.setColor(lineColor);

            if (fillBox) {
                boxPaint.setStyle(Paint.Style.FILL);
            } else {
                boxPaint.setStyle(Paint.Style.STROKE);
            }

            // Box i spans i * boxWidth + (i + 1) * spacing plus boxWidth; with box 50 and spacing
            // 10, box 1 covers 70 to 120 across and 10 to 60 down.
            RectF rect = new RectF(i * boxWidth + spacing * (i + 1), spacing, spacing * (i + 1) + boxWidth * (i + 1), spacing + boxWidth);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, boxPaint);
        }
        if (highlightLast) {
            String text = getText().toString();
            int i = 0;
            // The next box to fill is highlighted: with 2 characters, index 2 is used, and when
            // all boxes are full the index is clamped to the last one.
            if (!TextUtils.isEmpty(text) && text.length() > 0) i = text.length();
            if (i == boxCount) i = boxCount - 1;
            RectF rect = new RectF(i * boxWidth + spacing * (i + 1), spacing, spacing * (i + 1) + boxWidth * (i + 1), spacing + boxWidth);
            boxPaint.setColor(selectedColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, boxPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Keeping the selection at the end makes each new character append; the listener gets the
        // whole text, and nothing is reported when none is set.
        setSelection(getText().toString().length());
        if (null != keyboardListener) keyboardListener.onTextInput(text.toString());
    }


    private void setupInteraction() {
        setCustomSelectionActionModeCallback(new SelectionActionCallback());
        setLongClickable(false);
        // Each touch clears focus, and returning false lets the event go on to onTouchEvent.
        setOnTouchListener((v, event) -> {
            clearFocus();
            return false;
        });
    }

    /**
     * 关闭输入建议
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    public interface KeyboardListener {
        void onTextInput(String text);
    }

    public KeyboardListener keyboardListener;

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press turns the insertion controller off again before default handling runs.
            disableInsertionController();
        }
        return super.onTouchEvent(event);
    }

    private class SelectionActionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false stops the selection action mode from starting, so no copy or paste
            // menu appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
