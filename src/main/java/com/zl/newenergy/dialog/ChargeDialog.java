package com.zl.newenergy.dialog;

import android.content.Context;

/**
 * Tells the user, back on the home screen after a scan, that the charge has started.
 */
public class ChargeDialog extends TipDialog {

    public ChargeDialog(Context context) {
        super(context, "温馨提示", "充电已开始，可在首页查看充电状态", null);
    }
}
