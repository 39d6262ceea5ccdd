/*
 * Wires SendTicketDialog to its content: the phone input, layout, phone label, finish button and
 * page animator are looked up in source and type-checked into the dialog's fields. Six clickable
 * views get listeners that forward to onViewClicked. Next, confirm and the three close icons have
 * no dialog field and are looked up only to attach listeners. unbind clears fields and listeners
 * once; calling it again throws.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class SendTicketDialog_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the bindings as already cleared.
     */
    private SendTicketDialog target;

    /**
     * Click sources kept only so unbind can remove their listeners.
     */
    private View viewBtnFinish;
    private View viewBtnNext;
    private View viewBtnConfirm;
    private View viewIvCloseOne;
    private View viewIvCloseSecond;
    private View viewIvCloseThird;

    @UiThread
    public SendTicketDialog_ViewBinding(final SendTicketDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one step and throws, naming
        // the field, if either fails.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditTextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // Finish is both a field and a click source, so it is found once, then cast.
        View view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
        target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
        viewBtnFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The animator's id comes from the design support library's R, unlike the other ids here.
        target.mAnimator = Utils.findRequiredViewAsType(source, android.support.design.R.id.container, "field 'mAnimator'", ViewAnimator.class);
        // Only the method is named in the description, since this view has no field; the text
        // appears in the missing-view error.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_one, "method 'onViewClicked'");
        viewIvCloseOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_second, "method 'onViewClicked'");
        viewIvCloseSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_third, "method 'onViewClicked'");
        viewIvCloseThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendTicketDialog target = this.target;
        // A repeated unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mLayout = null;
        target.mTvPhone = null;
        target.mBtnFinish = null;
        target.mAnimator = null;

        // Listeners are cleared so the views stop calling into the dialog.
        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewIvCloseOne.setOnClickListener(null);
        viewIvCloseOne = null;
        viewIvCloseSecond.setOnClickListener(null);
        viewIvCloseSecond = null;
        viewIvCloseThird.setOnClickListener(null);
        viewIvCloseThird = null;
    }
}
