/*
 * hasDivider decides per item whether it gets a divider, and the same test drives both the space
 * reserved in getItemOffsets and the painting in onDraw, so gaps and drawn lines stay matched.
 * Vertical lists reserve and paint a strip below each row spanning the list's inner width; any
 * other orientation value puts the strip right of the item, spanning the inner height.
 */
package com.sollevia.fastlib.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of size px in color after each item of a list, along its orientation (1 vertical:
 * lines under the rows, 0 horizontal: lines right of the columns). The first skipStart items and
 * the last skipEnd items (e.g. a load-more footer) get none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int skipStart;
    private final int skipEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int size, int color, int skipStart, int skipEnd) {
        this.orientation = orientation;
        this.size = size;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so for non-negative skip values no position qualifies.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: 10 items with skipStart 1 and skipEnd 1 give dividers to positions 1 through 8.
        // A view with no adapter position gets -1 and, with skipStart of 0 or more, no divider.
        return position >= skipStart && position < count - skipEnd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // Skipped items reserve no space, so no empty gap is left where no line is drawn.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // Spans the parent's width minus padding rather than the child's, so the line
                // crosses the whole list.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                // Spans the parent's height minus padding, matching the width-wide lines of
                // vertical lists.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
