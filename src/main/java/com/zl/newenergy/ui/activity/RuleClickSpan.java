/*
 * Makes the 《充电须知》 text open the notes page in the app's web screen and draws that text without an
 * underline.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.utils.ApiConfig;

/**
 * 《充电须知》 in the pre-auth screen's rule line: opens the charging notes page.
 */
class RuleClickSpan extends ClickableSpan {
    private final PrefetchAliActivity host;

    RuleClickSpan(PrefetchAliActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The address is ApiConfig.baseUrl plus the h5/chargeNotice path, so it follows the
        // configured server.
        AgentWebActivity.openUrl(host, "充电须知", ApiConfig.baseUrl + "h5/chargeNotice");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without a super call, ClickableSpan's default link colour is not applied either; the
        // text keeps the TextView's own colour and shows no underline.
        ds.setUnderlineText(false);
    }
}
