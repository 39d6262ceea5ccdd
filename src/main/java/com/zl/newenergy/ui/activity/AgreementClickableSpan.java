/*
 * A clickable span that, when tapped, opens ApiConfig.contractUrl in AgentWebActivity under a
 * fixed page title.
 */
package com.zl.newenergy.ui.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.utils.ApiConfig;

/**
 * WXLoginActivity's agreement link: opens the service agreement page.
 */
class AgreementClickableSpan extends ClickableSpan {
    /**
     * Held as the context from which the web page is started.
     */
    private final WXLoginActivity activity;

    AgreementClickableSpan(WXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AgentWebActivity.openUrl(activity, "充电服务合作协议", ApiConfig.contractUrl);
    }
}
