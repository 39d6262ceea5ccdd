package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonObserver;
import com.zl.newenergy.utils.ToastUtils;

/**
 * InsureNowActivity's upload-then-submit chain (ApiService2.uploadImage, submitInsurance): the
 * booking made, the screen closes; a failed upload shows its message.
 */
class UploadCallback extends JsonObserver {
    private final InsureNowActivity activity;

    UploadCallback(InsureNowActivity activity) {
        super(activity.getLoadingDialog(), activity.disposables);
        this.activity = activity;
    }

    @Override
    protected void onData(Object data) {
        ToastUtils.show("预约成功，稍后会有专人与您联系");
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        if (e.getClass() == Exception.class) {
            activity.dismissLoadingDialog();
            ToastUtils.show(e.getMessage());
        } else {
            super.onError(e);
        }
    }
}
