/*
 * Wires CollectActivity's tips label, list and swipe layout from the inflated layout, and gives
 * the tips label a CollectTipsClickListener. unbind nulls the fields and detaches that listener.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class CollectActivity_ViewBinding implements Unbinder {

    private CollectActivity target;

    /**
     * Holds the clicked view so unbind can remove its listener after the activity's field has been
     * cleared.
     */
    private View tipsView;

    @UiThread
    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. castView then checks that the
        // view found is a TextView.
        target.mTvTips = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onViewClicked'"), R.id.tv_tips,
                "field 'mTvTips'", TextView.class);
        tipsView = view;
        view.setOnClickListener(new CollectTipsClickListener(this, target));
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'",
                SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        // A second unbind throws, because the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mRv = null;
        target.mSwipe = null;

        // Removing the listener stops the tips view from calling back into an activity whose
        // bindings were released.
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
