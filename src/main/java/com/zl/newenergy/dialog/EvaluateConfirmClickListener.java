/*
 * Forwards a debounced click to the EvaluateDialog it holds; a quick repeat tap is dropped by the
 * ButterKnife base class.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * EvaluateDialog_ViewBinding's click on btn_confirm: calls EvaluateDialog.onViewClicked.
 */
class EvaluateConfirmClickListener extends DebouncingOnClickListener {
    private final EvaluateDialog target;

    EvaluateConfirmClickListener(EvaluateDialog_ViewBinding binding, EvaluateDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the view on; the cancel listener calls this same method as well.
        target.onViewClicked(v);
    }
}
