package com.sollevia.fastlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow sized to its content that closes on an outside touch, shown next to an anchor
 * view. Vertical position: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges
 * aligned. Horizontal position: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right
 * edges aligned.
 */
public class PopupDialog extends PopupWindow {

    public PopupDialog(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the popup at the given place relative to anchor, moved by x and y px.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        switch (horizGravity) {
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - width; break;
            case 3: break;
            default: x += (anchor.getWidth() - width) / 2; break;
        }
        // showAsDropDown places the popup below the anchor, so y is counted from its bottom.
        switch (vertGravity) {
            case 1: y -= anchor.getHeight() + height; break;
            case 2: break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: y -= (anchor.getHeight() + height) / 2; break;
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }
}
