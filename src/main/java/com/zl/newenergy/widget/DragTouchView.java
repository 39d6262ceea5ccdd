/*
 * Image button that handles all of its own touches. A press that moves past the touch slop becomes
 * a drag, which moves the view by translation kept inside its parent. A press released without a
 * drag counts as a click. The layout position never changes, so each drag starts from the current
 * offset.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating button that can be dragged anywhere inside its parent; a tap without a drag goes to
 * its listener.
 */
public class DragTouchView extends AppCompatImageView {
    private final int touchSlop;
    private OnClickListener listener;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragTouchView(Context context) {
        this(context, null);
    }

    public DragTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Raw screen coordinates are used because the view moves under the finger and
            // view-relative ones would shift with it. Returning true keeps MOVE and UP coming.
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is passed, dragging stays on until the next DOWN, so later small
                // moves still move the view.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging) moveTo(startTranslationX + dx, startTranslationY + dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // performClick runs standard click and accessibility handling, and the custom
                    // listener is called as well.
                    performClick();
                    if (listener != null) listener.onclick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the view by translation, kept inside the parent.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the view inside the parent. Example: parent width 1080 with view left 900 and
            // right 1000 limits translationX to -900..80.
            translationX = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX));
            translationY = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    public interface OnClickListener {
        void onclick(View view);
    }
}
