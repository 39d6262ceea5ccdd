/*
 * Debounced click relay to a QRCodeShowDialog; the ButterKnife base class ignores a rapid second
 * tap.
 */
package com.zl.newenergy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * QRCodeShowDialog_ViewBinding's click on iv_close: calls QRCodeShowDialog.onViewClicked.
 */
class QRCodeCloseClick extends DebouncingOnClickListener {
    private final QRCodeShowDialog target;

    QRCodeCloseClick(QRCodeShowDialog_ViewBinding binding, QRCodeShowDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is not passed on; the no-argument onViewClicked is called.
        target.onViewClicked();
    }
}
