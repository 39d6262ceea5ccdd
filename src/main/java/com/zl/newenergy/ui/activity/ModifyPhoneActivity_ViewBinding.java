/*
 * Binds ModifyPhoneActivity's two text views and animator by id and sends clicks on the change and
 * exit buttons to onViewClicked. It keeps both buttons so unbind can detach their listeners before
 * dropping all references.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class ModifyPhoneActivity_ViewBinding  implements Unbinder {
    private ModifyPhoneActivity target;
    private View viewSource;
    private View viewSource2;

    @UiThread
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is of an unexpected type, so a
        // changed layout fails as soon as it is bound.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mAnimator'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
        viewSource = view;
        // The debouncing listener drops taps that come before the current click has been handled,
        // so the dialog is not shown twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_out, "method 'onViewClicked'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvPhone = null;
        target.mTvCall = null;
        target.mAnimator = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
}
