/*
 * Warns that the balance may be too low to start and offers two ways forward: scan again through a
 * caller-supplied ScanListener, or open RechargeActivity to top up. The listener comes in through
 * the constructor. onCreate builds the tip text with one colored character, and onStart sizes the
 * window.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.sollevia.fastlib.utils.DensityUtils;

public class MoneyLackDialog extends Dialog {
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    public MoneyLackDialog(@NonNull Context context, ScanListener listener) {
        super(context, R.style.TipsDialog);
        this.listener = listener;
    }

    private ScanListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lack_money);
        ButterKnife.bind(this);
        SpannableStringBuilder stringBuilder =new SpannableStringBuilder
                ("您的余额可能不足5元,  无法启动");
        // The range 8 to 9 covers a single character, the digit 5 in the amount, which is drawn in
        // the given color.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4839"))
                ,8,9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvTips.setText(stringBuilder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null == window) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less 50 dp: a 1080 px screen at density 3 gives 930 px. The
        // zero decor padding keeps that width exact.
        layoutParams.width = DensityUtils.getScreenWidth(getContext())
                - (int) DensityUtils.dp2px(getContext(), 50);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.PopScaleAnimStyle);
    }

    @OnClick({R.id.btn_scan, R.id.btn_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                // With no listener, a scan tap neither calls back nor dismisses, so the dialog
                // stays open.
                if (null != listener) {
                    listener.onScan();
                    dismiss();
                }
                break;
            case R.id.btn_charge:
                // Starts the recharge screen from the dialog's context and dismisses whether or
                // not a listener is set.
                getContext().startActivity(new Intent(
                        getContext(), RechargeActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ScanListener {
        void onScan();
    }
}
