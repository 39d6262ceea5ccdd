/*
 * Connects HomeMsgFragment to its inflated layout. The constructor finds thirteen views by id and
 * stores them in the fragment's fields. It also gives eight clickable views debouncing listeners
 * that all forward to onViewClicked. Those eight views are kept here so that unbind can remove
 * their listeners and clear the fragment's fields. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is absent from the layout, so every listed id must exist
 * in fragment_home_msg. The string passed with each id is the description used in that error.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.BadgeImageView;

public class HomeMsgFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private HomeMsgFragment target;

    /**
     * These references exist only so that unbind can detach the click listeners; the fragment
     * never sees them.
     */
    private View viewNotice;
    private View viewMsg;
    private View viewFeedback;
    private View viewOpen;
    private View viewOrder;
    private View viewActive;
    private View viewComment;
    private View viewPraise;

    @UiThread
    public HomeMsgFragment_ViewBinding(final HomeMsgFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view to the given class, so an id that points at a
        // view of another type fails here, not later in the fragment.
        target.mFlNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'mFlNotice'", FrameLayout.class);
        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", BadgeImageView.class);
        target.mIvFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'mIvFeedback'", BadgeImageView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", BadgeImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvAcPic = Utils.findRequiredViewAsType(source, R.id.iv_pic_active, "field 'mIvAcPic'", BadgeImageView.class);
        target.mTvAcDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'mTvAcDesc'", TextView.class);
        target.mTvAcTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvAcTime'", TextView.class);
        target.mIvPicComment = Utils.findRequiredViewAsType(source, R.id.iv_pic_comment, "field 'mIvPicComment'", BadgeImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.mIvPicPraise = Utils.findRequiredViewAsType(source, R.id.iv_pic_praise, "field 'mIvPicPraise'", BadgeImageView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'mTvPraiseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
        viewNotice = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a fast double tap does not open a screen twice. doClick receives the clicked
        // view, which onViewClicked switches on by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onViewClicked'");
        viewMsg = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The button inside the notification banner; its click leads to the permission guide
        // dialog.
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'onViewClicked'");
        viewOpen = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
        viewOrder = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_active, "method 'onViewClicked'");
        viewActive = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment and praise layouts both forward here too, and the fragment tells them apart
        // only by view id.
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        viewComment = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_praise, "method 'onViewClicked'");
        viewPraise = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. target is cleared before the fields, so the
     * check holds even when a later step fails.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeMsgFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the view fields means the fragment must not touch its views after unbind;
        // refreshBadges called later would hit null views.
        t.mFlNotice = null;
        t.mIvMsg = null;
        t.mIvFeedback = null;
        t.mIvPic = null;
        t.mTvDesc = null;
        t.mTvTime = null;
        t.mIvAcPic = null;
        t.mTvAcDesc = null;
        t.mTvAcTime = null;
        t.mIvPicComment = null;
        t.mTvCommentNum = null;
        t.mIvPicPraise = null;
        t.mTvPraiseNum = null;

        // Each listener captures target, so removing it stops the views from keeping the fragment
        // reachable and from forwarding clicks after unbind.
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewActive.setOnClickListener(null);
        viewActive = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewPraise.setOnClickListener(null);
        viewPraise = null;
    }
}
