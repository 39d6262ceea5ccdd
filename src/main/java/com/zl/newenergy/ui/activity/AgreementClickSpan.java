package com.zl.newenergy.ui.activity;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.utils.ApiConfig;

/**
 * The points agreement's title in MallDetailActivity's agreement box: opens the agreement page.
 */
class AgreementClickSpan extends ClickableSpan {
    private final MallDetailActivity host;

    AgreementClickSpan(MallDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AgentWebActivity.openUrl(host, "积分协议", ApiConfig.baseUrl + "h5/integralAgreement");
    }
}
