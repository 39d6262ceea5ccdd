/*
 * Makes a span of text tappable so that a tap opens the recharge agreement web page in
 * AgentWebActivity, with the fragment's activity as the context.
 */
package com.zl.newenergy.ui.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.utils.ApiConfig;

/**
 * The words "充值协议": a tap opens the recharge agreement page.
 */
class PackAgreementClickSpan extends ClickableSpan {
    private final PackRechargeFragment fragment;

    PackAgreementClickSpan(PackRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // The URL is built at tap time from ApiConfig.baseUrl, so a server chosen later through
        // switchServer still applies.
        AgentWebActivity.openUrl(fragment.activity, "充值协议", ApiConfig.baseUrl + "h5/rechargeAgreement");
    }
}
