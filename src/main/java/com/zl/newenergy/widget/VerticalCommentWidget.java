/*
 * Rebuilds a vertical list of TextViews from a post bean on each setBean call. It removes the old
 * lines, takes all comments or at most three depending on the bean's expand flag, and builds each
 * line as a string with the names coloured. Each click handler captures the bean and its index, so
 * the listener knows exactly which comment was tapped.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zl.newenergy.bean.CommunityBean;

import java.util.List;

/**
 * The comments under a community post, one line each ("name: text", a reply "name 回复 name: text"),
 * the first three only unless the post's comments are expanded. Tapping a line reports the post
 * and the line's index.
 */
public class VerticalCommentWidget extends LinearLayout {
    private static final int FOLDED_COUNT = 3;
    private OnCommentClickListener listener;

    public VerticalCommentWidget(Context context) {
        this(context, null);
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public void setBean(CommunityBean.DataBean.PageListBean bean) {
        removeAllViews();
        List<CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean> comments = bean.getCommentAndReplyBOList();
        // A null list gives no lines; e.g. 5 comments show 3 when folded and 5 when expanded.
        int count = comments == null ? 0 : bean.isCommentExpand() ? comments.size() : Math.min(FOLDED_COUNT, comments.size());
        for (int i = 0; i < count; i++) {
            final int position = i;
            CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean comment = comments.get(i);
            SpannableStringBuilder line = new SpannableStringBuilder();
            appendName(line, comment.getFromMemberName());
            // Type 1 is written as a plain comment; any other type value gets the reply form with
            // a second name.
            if (comment.getType() != 1) {
                line.append(" 回复 ");
                appendName(line, comment.getToMemberName());
            }
            // A null content becomes empty text, so the line still shows the names.
            line.append("：").append(comment.getContent() == null ? "" : comment.getContent());
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setTextColor(Color.parseColor("#333333"));
            // The padding values are raw pixels, not dp.
            view.setPadding(0, 4, 0, 4);
            view.setText(line);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onCommentClick(bean, position);
            });
            addView(view);
        }
        // With no lines the widget is hidden, so a post without comments takes no space.
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    private static void appendName(SpannableStringBuilder line, String name) {
        // The span covers only the text appended here, so separators and content keep the view's
        // default colour; a null name leaves an empty span.
        int start = line.length();
        line.append(name == null ? "" : name);
        line.setSpan(new ForegroundColorSpan(Color.parseColor("#0680FE")), start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnCommentClickListener {
        void onCommentClick(CommunityBean.DataBean.PageListBean bean, int position);
    }
}
