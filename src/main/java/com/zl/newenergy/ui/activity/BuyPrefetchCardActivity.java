/*
 * Shows a fixed message whose phone number part is coloured and made clickable through
 * PrefetchLinkSpan.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;

public class BuyPrefetchCardActivity extends ToolbarActivity {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("购买新卡");
        SpannableStringBuilder spannable = new SpannableStringBuilder("请联系场站工作人员或者电话400-12345-678咨询购买预付卡事宜");
        // Indices 13 to 26 cover the 13 characters that follow the 13-character lead-in, which is
        // the phone number; any change to the text means recounting both spans.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg))
                ,13,26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new PrefetchLinkSpan(this),13,26,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        mTvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDesc.setText(spannable);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_prefetch_card;
    }
}
