/*
 * Lays out up to nine ImageViews in a grid. setAdapter creates one view per picture, capped at
 * nine, asks the adapter to fill each one, and picks two columns for exactly four pictures and
 * three otherwise. onMeasure sizes the children from the available width and the single-picture
 * size, and onLayout places them row by row with the same columns field, so setAdapter has to run
 * before measuring for the grid to match. A tap reports the picture's position to the click
 * listener.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zl.newenergy.ui.adapter.NineGridImageAdapter;

/**
 * Up to nine pictures: one picture at the set image size (shrunk to the width if needed), four in
 * a 2 x 2 grid, otherwise three square cells per row; 4dp gaps.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    /**
     * Gap in px, converted from 4dp with the display density; used both between columns and
     * between rows.
     */
    private final int gap;
    private final SparseArray<ImageView> imageViews = new SparseArray<>();
    private int singleWidth = 300;
    private int singleHeight = 300;
    private int columns = 3;
    private OnImageClickListener listener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Size in px of a single picture.
     */
    public void setImageSize(int width, int height) {
        singleWidth = width;
        singleHeight = height;
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * The image views now shown, keyed by picture position.
     */
    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    public void setAdapter(NineGridImageAdapter adapter) {
        removeAllViews();
        imageViews.clear();
        // Pictures beyond the ninth are not shown.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // Four pictures are set out 2 x 2, but the cells keep the one-third width from onMeasure,
        // so that grid doesn't span the full width.
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener is read at tap time, so one set after setAdapter still receives the
            // taps; each view captures its own position.
            imageView.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, v);
            });
            imageViews.put(i, imageView);
            addView(imageView);
            adapter.onDisplayImage(imageView, i);
        }
        // An empty adapter hides the view so it takes no space.
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            int w = Math.min(singleWidth, width);
            // Keeps the single picture's aspect ratio when shrunk: a 300x300 setting with 200px
            // available gives 200x200. The zero check avoids a division by zero.
            int h = singleWidth == 0 ? 0 : singleHeight * w / singleWidth;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            // A cell is a third of the width after two gaps whatever the column count, e.g. width
            // 316 with gap 8 gives 100px cells.
            int cell = (width - gap * 2) / 3;
            // Ceiling division: 5 pictures in 3 columns need 2 rows, so the height is 2 * 100 + 8
            // = 208.
            int rows = (count + columns - 1) / columns;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            height = rows * cell + (rows - 1) * gap;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column and row come from the child's index, so a single child sits at the top-left
            // padding corner.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
