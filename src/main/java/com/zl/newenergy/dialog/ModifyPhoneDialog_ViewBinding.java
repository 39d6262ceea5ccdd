/*
 * Fills ModifyPhoneDialog's view fields from the inflated layout and routes taps on the commit
 * button, the resend label and both close icons to its onViewClicked. The constructor must find
 * every id. unbind reverses the work: it nulls the dialog's fields and detaches the four click
 * listeners, after which the binding cannot be used again.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.LoadingButton;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class ModifyPhoneDialog_ViewBinding implements Unbinder {
    private ModifyPhoneDialog target;

    /**
     * Each of these four holds a clicked view so unbind can remove its listener; the dialog's own
     * fields do not include the two close icons.
     */
    private View viewBtnCommit;

    private View viewTvTime;

    private View viewIvClose;

    private View viewIvCloseCheck;

    @UiThread
    public ModifyPhoneDialog_ViewBinding(ModifyPhoneDialog target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditTextView.class);
        // The commit and resend views are looked up once and serve as both a typed field and a
        // click source; castView checks the expected type.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", LoadingButton.class);
        viewBtnCommit = view;
        view.setOnClickListener(new ModifyPhoneCommitClickListener(this, target));
        target.mTvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'mTvSendPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new ModifyPhoneTimeClickListener(this, target));
        // The code box, the page switcher and the error label are bound as fields only and get no
        // click listener.
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", SquareEditText.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ViewAnimator.class);
        target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new ModifyPhoneCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_close_check, "method 'onViewClicked'");
        viewIvCloseCheck = view;
        view.setOnClickListener(new ModifyPhoneCloseCheckClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneDialog target = this.target;
        // A local copy is taken before the member is cleared, so the dialog's views can still be
        // nulled after the binding is marked as cleared; calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mBtnCommit = null;
        target.mTvSendPhone = null;
        target.mTvTime = null;
        target.mEtCode = null;
        target.mLayout = null;
        target.mTvErrorMsg = null;

        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvCloseCheck.setOnClickListener(null);
        viewIvCloseCheck = null;
    }
}
