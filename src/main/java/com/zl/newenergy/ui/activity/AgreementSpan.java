package com.zl.newenergy.ui.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.utils.ApiConfig;

/**
 * LoginActivity's agreement link: opens the privacy policy and service agreement page.
 */
class AgreementSpan extends ClickableSpan {
    private final LoginActivity activity;

    AgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AgentWebActivity.openUrl(activity, "隐私政策和充电服务合作协议", ApiConfig.contractUrl);
    }
}
