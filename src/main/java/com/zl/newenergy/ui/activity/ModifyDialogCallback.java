package com.zl.newenergy.ui.activity;

import com.zl.newenergy.dialog.ModifyPhoneDialog;

/**
 * ModifyPhoneActivity's phone dialog: the new number asks for a code (SMS type 3, changing the
 * phone), the typed code submits the change.
 */
class ModifyDialogCallback implements ModifyPhoneDialog.PhoneCallback {
    private final ModifyPhoneActivity activity;

    ModifyDialogCallback(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneSubmit(String phone) {
        activity.sendCode(phone, 3);
    }

    @Override
    public void onCodeSubmit(String phone, String code) {
        activity.submitNewPhone(phone, code);
    }
}
