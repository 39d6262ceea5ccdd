package com.zl.newenergy.ui.activity;

import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.utils.DialUtil;

/**
 * AboutActivity's service number: once confirmed, the dialer opens with it.
 */
class AboutTipDialogHelper implements TipDialog.ConfirmCallback {
    private final AboutActivity activity;

    AboutTipDialogHelper(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(DialUtil.getDialIntent(activity.phone));
    }
}
