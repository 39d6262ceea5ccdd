/*
 * Connects PackRechargeFragment's annotated fields and its pay-button click to the inflated
 * layout, and releases them again. The constructor finds each view by id, fails if any view is
 * missing, and attaches a PackPayButtonClickListener to btn_pay. unbind must then run exactly
 * once: it sets the fields to null and removes that listener, so the fragment keeps no references
 * to views.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.MyGridView;
import com.zl.newenergy.widget.MyListView;

public class PackRechargeFragment_ViewBinding implements Unbinder {
    private PackRechargeFragment target;

    @UiThread
    public PackRechargeFragment_ViewBinding(PackRechargeFragment target, View source) {
        this.target = target;

        target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", MyGridView.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", MyListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'mTvRule'", TextView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        // The button is kept in viewSource so that unbind can remove its listener later.
        viewSource = view;
        view.setOnClickListener(new PackPayButtonClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        PackRechargeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mGv = null;
        target.mLv = null;
        target.mLayout = null;
        target.mSwipe = null;
        target.mTvRule = null;
        target.mTvHead = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }

    private View viewSource;
}
