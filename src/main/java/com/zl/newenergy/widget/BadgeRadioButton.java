/*
 * Radio button that draws a BadgeHelper over its content and ignores touches, so its checked state
 * changes only from code.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BadgeRadioButton extends AppCompatRadioButton {

    private final BadgeHelper badge;

    public BadgeRadioButton(Context context) {
        super(context);
        badge = new BadgeHelper(this, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BadgeHelper(this, attrs);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new BadgeHelper(this, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the superclass so the badge sits above the button.
        badge.draw(canvas);
    }

    public BadgeHelper getBadge() {
        return badge;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false for every event means the button never handles a tap or toggles itself,
        // and the event goes back to the parent.
        return false ;
    }
}
