/*
 * Connects SecondConfirmDialog to its layout: each view is looked up by id in the given root,
 * type-checked and stored in the dialog's fields. The seven clickable views get listeners that all
 * forward to onViewClicked. The tile list is built from the same four ids in layout order, so its
 * entries are the same views held in the single tile fields. unbind undoes this once; a second
 * call throws.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class SecondConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the bindings as already cleared.
     */
    private SecondConfirmDialog target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View viewTvFirst;
    private View viewTvSecond;
    private View viewTvThird;
    private View viewTvFourth;
    private View viewTvRecharge;
    private View viewTvPay;
    private View viewIvPic;

    @UiThread
    public SecondConfirmDialog_ViewBinding(final SecondConfirmDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_first, "field 'mTvFirst' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        target.mTvFirst = Utils.castView(view, R.id.tv_first, "field 'mTvFirst'", TextView.class);
        viewTvFirst = view;
        // Butterknife's debouncing listener drops any click, on this or another debouncing
        // listener, that arrives before the tapped view has posted its re-enable, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second, "field 'mTvSecond' and method 'onViewClicked'");
        target.mTvSecond = Utils.castView(view, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        viewTvSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third, "field 'mTvThird' and method 'onViewClicked'");
        target.mTvThird = Utils.castView(view, R.id.tv_third, "field 'mTvThird'", TextView.class);
        viewTvThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fourth, "field 'mTvFourth' and method 'onViewClicked'");
        target.mTvFourth = Utils.castView(view, R.id.tv_fourth, "field 'mTvFourth'", TextView.class);
        viewTvFourth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are bound by a single typed lookup.
        target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
        target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        viewTvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
        target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
        viewIvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
        // This order is the tap order selectTab enforces; changing it changes which tile counts as
        // first.
        target.mTvViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'mTvViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'mTvViews'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondConfirmDialog target = this.target;
        // Unbinding twice is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the dialog keeps no references to the views.
        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvThird = null;
        target.mTvFourth = null;
        target.mLlLayout = null;
        target.mTvRecharge = null;
        target.mTvPay = null;
        target.mIvPic = null;
        target.mLayoutPay = null;
        target.mTvViews = null;

        // Each listener is removed so the views no longer call into the dialog.
        viewTvFirst.setOnClickListener(null);
        viewTvFirst = null;
        viewTvSecond.setOnClickListener(null);
        viewTvSecond = null;
        viewTvThird.setOnClickListener(null);
        viewTvThird = null;
        viewTvFourth.setOnClickListener(null);
        viewTvFourth = null;
        viewTvRecharge.setOnClickListener(null);
        viewTvRecharge = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
        viewIvPic.setOnClickListener(null);
        viewIvPic = null;
    }
}
