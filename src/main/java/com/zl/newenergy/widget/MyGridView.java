/*
 * A GridView that takes as much height as its items need instead of scrolling inside a bounded
 * height. It can also hand a finished touch on blank space to a listener. Without a listener,
 * touches behave as in a plain GridView.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

    private OnInvalidPositionListener invalidPositionListener;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* 高度按 AT_MOST 的极大值测量，使 GridView 展开显示全部条目
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec leaves beside its two
        // mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        if (invalidPositionListener != null) {
            if (!isEnabled()) {
                // 不可用时仍按可点击状态消费事件
                result = isClickable() || isLongClickable();
            } else {
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Only an ACTION_UP over no item goes to the listener. super still receives that
                // event, so the grid sees the end of the gesture. The listener's result becomes
                // the return value, and its argument is always INVALID_POSITION (-1).
                if (ev.getAction() == MotionEvent.ACTION_UP && position == INVALID_POSITION) {
                    super.onTouchEvent(ev);
                    result = invalidPositionListener.onInvalidPosition(position);
                } else {
                    result = super.onTouchEvent(ev);
                }
            }
        } else {
            result = super.onTouchEvent(ev);
        }
        return result;
    }

    public void setOnTouchInvalidPositionListener(OnInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }

    public interface OnInvalidPositionListener {
        boolean onInvalidPosition(int position);
    }
}
