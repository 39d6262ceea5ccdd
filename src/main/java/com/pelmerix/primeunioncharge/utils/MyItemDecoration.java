/*
 * Puts a 4dp margin on every side of each item, converted to pixels with the screen density.
 */
package com.pelmerix.primeunioncharge.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目间距
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbors each add their own margin, so two items are 8dp apart. At density 2 that is
        // 8px per side and 16px between items.
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
