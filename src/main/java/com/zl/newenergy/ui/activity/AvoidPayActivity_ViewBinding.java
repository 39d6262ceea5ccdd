/*
 * Binds the button and tip views into the activity and routes button clicks to onViewClicked;
 * unbind reverses both.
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
import com.sollevia.fastlib.widget.ButtonBgUi;

public class AvoidPayActivity_ViewBinding implements Unbinder {
    private AvoidPayActivity target;

    private View btnOpenView;

    @UiThread
    public AvoidPayActivity_ViewBinding(final AvoidPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", ButtonBgUi.class);
        // The view is kept so that unbind can detach its listener later.
        btnOpenView = view;
        // Wraps the call so that rapid repeated taps are filtered out before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvoidPayActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnOpen = null;
        target.mTvTips = null;

        // Removing the listener stops the button from holding a reference to the activity after
        // unbind.
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
    }
}
