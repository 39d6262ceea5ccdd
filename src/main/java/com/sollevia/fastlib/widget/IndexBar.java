/*
 * Draws a vertical strip of 27 equal-height labels, "#" then A to Z, and reports which label the
 * finger is over. initAttributes builds one TextView per label with weight 1, so the labels split
 * the height evenly. onTouchEvent tints the strip while it is touched and passes every down, move,
 * up and cancel event to handleTouch. handleTouch maps the Y coordinate to a label and calls the
 * registered listener.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.fastlib.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class IndexBar extends LinearLayout {
    private static final String[] indexLabels = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private IndexChangedListener indexListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * init attributes
     *
     * @param attrs attributes
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IndexBar);
        // getDimension returns pixels, so the 12 dp default is converted up front and applied
        // below with COMPLEX_UNIT_PX.
        float indexTextSize = ta.getDimension(R.styleable.IndexBar_indexTextSize, DensityUtils.dp2px(getContext(), 12));
        int indexTextColor = ta.getColor(R.styleable.IndexBar_indexTextColor, 0xff616161);
        ta.recycle();

        setOrientation(VERTICAL);
        for (String label : indexLabels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, indexTextSize);
            textView.setTextColor(indexTextColor);
            textView.setGravity(Gravity.CENTER);
            // Zero height with weight 1 gives each label an equal share of the bar's height.
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            addView(textView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A translucent overlay is shown while the finger is down.
                setBackgroundColor(0x40000000);
                handleTouch(event);
                // Returning true claims the gesture, so the move and up events that follow are
                // delivered here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                handleTouch(event);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setBackgroundColor(Color.TRANSPARENT);
                handleTouch(event);
                return true;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    private void handleTouch(MotionEvent event) {
        // Multiplying before dividing keeps integer precision: with height 540 and y 100, 27 × 100
        // / 540 = 5, which is "E".
        int touchedIndex = indexLabels.length * (int) event.getY() / getHeight();//手指Y坐标点Index值
        // A finger dragged above or below the bar is clamped to the first or last label.
        if (touchedIndex < 0) touchedIndex = 0;
        else if (touchedIndex >= indexLabels.length) touchedIndex = indexLabels.length - 1;
        String label = indexLabels[touchedIndex];

        // ACTION_UP and ACTION_CANCEL both report false.
        boolean isTouching = event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL;
        // The listener fires on every event, including repeated moves over the same label.
        if (indexListener != null) indexListener.onIndexChanged(label, isTouching);
    }

    /**
     * @param listener callback by {@link IndexChangedListener#onIndexChanged(String, boolean)}
     */
    public void setOnIndexChangedListener(IndexChangedListener listener) {
        this.indexListener = listener;
    }

    public interface IndexChangedListener {
        void onIndexChanged(String label, boolean isTouching);
    }
}
