/*
 * Forwards a debounced click to the EvaluateDialog it holds; the ButterKnife base ignores a repeat
 * tap in quick succession.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * EvaluateDialog_ViewBinding's click on tv_cancel: calls EvaluateDialog.onViewClicked.
 */
class EvaluateCancelClickListener extends DebouncingOnClickListener {
    private final EvaluateDialog target;

    EvaluateCancelClickListener(EvaluateDialog_ViewBinding binding, EvaluateDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view goes along because the confirm listener calls this same method too.
        target.onViewClicked(v);
    }
}
