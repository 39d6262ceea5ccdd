package com.zl.newenergy.stickyrv.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Group headers for a list: the tag view, showing the group name, is drawn above the first item of
 * each group, and the current group's header sticks to the top (pushed up by the next one). Items
 * whose group name is null or empty have no group.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final View tagView;
    private final DecorationCallback callback;

    public GroupItemDecoration(Context context, View tagView, DecorationCallback callback) {
        this.tagView = tagView;
        this.callback = callback;
    }

    private boolean isFirstInGroup(int position) {
        String name = callback.getGroupName(position);
        return !TextUtils.isEmpty(name) && (position == 0 || !name.equals(callback.getGroupName(position - 1)));
    }

    private int tagHeight(RecyclerView parent) {
        if (tagView.getMeasuredWidth() != parent.getWidth() || tagView.getMeasuredHeight() == 0) {
            tagView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tagView.layout(0, 0, tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
        }
        return tagView.getMeasuredHeight();
    }

    private void drawTag(Canvas c, RecyclerView parent, String name, int top) {
        if (tagView instanceof TextView) ((TextView) tagView).setText(name);
        int height = tagHeight(parent);
        tagView.layout(0, 0, parent.getWidth(), height);
        c.save();
        c.translate(0, top);
        tagView.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? tagHeight(parent) : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = tagHeight(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = callback.getGroupName(position);
            if (TextUtils.isEmpty(name)) continue;
            if (i == 0) {
                // sticky header of the first visible group, pushed up by the next group's header
                int top = 0;
                String next = position + 1 < state.getItemCount() ? callback.getGroupName(position + 1) : null;
                if (!name.equals(next) && child.getBottom() < height) top = child.getBottom() - height;
                drawTag(c, parent, name, top);
            } else if (isFirstInGroup(position)) {
                drawTag(c, parent, name, child.getTop() - height);
            }
        }
    }

    /**
     * The group name of the item at an adapter position.
     */
    public interface DecorationCallback {
        String getGroupName(int position);
    }
}
