/*
 * Binds SiteNameDialog's list and title fields from source and routes cancel clicks to
 * onViewClicked; unbind clears them once and throws if repeated.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class SiteNameDialog_ViewBinding implements Unbinder {
    private SiteNameDialog target;

    /**
     * Kept only so unbind can remove the cancel listener.
     */
    private View viewTvCancel;

    @UiThread
    public SiteNameDialog_ViewBinding(final SiteNameDialog target, View source) {
        this.target = target;

        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument handler is called, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteNameDialog target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mTvTitle = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
