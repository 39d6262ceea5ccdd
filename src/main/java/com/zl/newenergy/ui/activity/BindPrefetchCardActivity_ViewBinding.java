/*
 * Binds the input and tip views and wires the bind button to onViewClicked through a debouncing
 * listener; unbind clears the fields and the listener.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class BindPrefetchCardActivity_ViewBinding implements Unbinder {
    private BindPrefetchCardActivity target;

    private View btnBindView;

    @UiThread
    public BindPrefetchCardActivity_ViewBinding(final BindPrefetchCardActivity target, View source) {
        this.target = target;

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditTextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        View view;
        // The button is looked up only for its click handler and has no field, so it is held in
        // btnBindView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
        btnBindView = view;
        // Debouncing filters out rapid repeated taps, which cuts down on duplicate bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPrefetchCardActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvTips = null;

        // Detaching the listener drops the button's reference to the activity.
        btnBindView.setOnClickListener(null);
        btnBindView = null;
    }
}
