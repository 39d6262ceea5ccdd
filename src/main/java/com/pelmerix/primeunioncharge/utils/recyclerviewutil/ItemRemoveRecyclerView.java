/*
 * Handles the swipe gesture itself in onTouchEvent. A touch-down picks the row under the finger
 * and closes any other open row. Horizontal moves past the touch slop scroll that row's content
 * left, up to the delete button's width. Lift-up either snaps the row open or shut, or reports a
 * click. At most one row stays open, tracked in mOpenItem.
 */
package com.pelmerix.primeunioncharge.utils.recyclerviewutil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑删除列表：条目是一行，最后一个子View为删除按钮，左滑露出；点删除按钮回调 onDeleteClick，点条目回调 onItemClick
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    private OnItemClickListener mListener;
    private View mItem;
    /**
     * The row currently left open, or null.
     */
    private View mOpenItem;
    /**
     * The adapter position is captured on touch-down, so callbacks use the row that was pressed,
     * not the one under the lift point.
     */
    private int mPosition;
    private float mStartX, mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The row must be a ViewGroup whose last child is the delete button. That child's laid-out
     * width is the largest swipe offset.
     */
    private int deleteWidth(View item) {
        ViewGroup row = (ViewGroup) item;
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mItem = findChildViewUnder(x, e.getY());
                mPosition = mItem == null ? NO_POSITION : getChildAdapterPosition(mItem);
                // Touching a different row closes the open one at once.
                if (mOpenItem != null && mOpenItem != mItem) {
                    mOpenItem.scrollTo(0, 0);
                    mOpenItem = null;
                }
                mStartX = mLastX = x;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, the drag stays horizontal for the rest of the gesture.
                // The event is consumed, so the list itself does not scroll.
                if (mItem instanceof ViewGroup && (mDragging || Math.abs(x - mStartX) > mTouchSlop)) {
                    mDragging = true;
                    // Moving left raises the offset: with offset 0, last x 300 and x 280, it
                    // becomes 20. It is then clamped between 0 and the delete width, for example
                    // 150.
                    int scroll = (int) (mItem.getScrollX() + mLastX - x);
                    mItem.scrollTo(Math.max(0, Math.min(scroll, deleteWidth(mItem))), 0);
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mItem == null || mPosition == NO_POSITION) {
                    break;
                }
                // Read before super handles the lift, which would change the scroll state. True
                // means the gesture scrolled the list vertically.
                boolean scrolled = getScrollState() == SCROLL_STATE_DRAGGING;
                super.onTouchEvent(e);
                if (mDragging) {
                    // Snaps open past halfway: with a width of 150, an offset of 80 opens fully
                    // and 70 closes.
                    boolean open = mItem.getScrollX() > deleteWidth(mItem) / 2;
                    mItem.scrollTo(open ? deleteWidth(mItem) : 0, 0);
                    mOpenItem = open ? mItem : null;
                    return true;
                }
                if (mOpenItem == mItem) {
                    mItem.scrollTo(0, 0);
                    mOpenItem = null;
                    // Any tap on an open row closes it. A tap inside the button area at the right
                    // end also deletes, but only if the list did not scroll.
                    if (!scrolled && x > mItem.getRight() - deleteWidth(mItem) && mListener != null) {
                        mListener.onDeleteClick(mPosition);
                    }
                    return true;
                }
                // A plain tap on a closed row reports a click, unless the list scrolled during the
                // gesture.
                if (mListener != null && !scrolled) {
                    mListener.onItemClick(mItem, mPosition);
                }
                return true;
        }
        return super.onTouchEvent(e);
    }
}
