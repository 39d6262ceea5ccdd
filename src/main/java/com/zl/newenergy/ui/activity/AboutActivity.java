/*
 * Shows the about screen: a support phone line with the number coloured, the app version, and a
 * TipDialog for the number when the line is tapped.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.TipDialog;
import com.sollevia.fastlib.utils.DeviceUtils;

public class AboutActivity extends ToolbarActivity {

    String phone = "400-0000-000";
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("关于我们");
        SpannableStringBuilder ssb = new SpannableStringBuilder("客服电话:  " + phone);
        // Index 7 is where the number starts, after four label characters, the colon and two
        // spaces; the span runs to the end.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)),7, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPhone.setText(ssb);
        // A version name of 1.2 shows as V1.2.
        mTvVersion.setText(String.format("V%s", DeviceUtils.getVersionName(this)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        new TipDialog(this, null,phone, new AboutTipDialogHelper(this)).show();
    }
}
