/*
 * Shows a card of four tiles, each labelled with a fresh random code, that the user must tap
 * strictly in layout order; only then is the chosen payment type passed to the PayTypeCallback and
 * the dialog closed. The tiles' selected flags hold the progress, and selectTab reads and updates
 * them on each tap. An out-of-order tap calls showErrorAndReset, which clears them, vibrates,
 * shakes the row and relabels the tiles. The payment row opens PayTypeDialog, whose choice is kept
 * in payType, shown by updatePayTypeView and saved to SpUtils.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.zl.newenergy.utils.ParamSigner;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 2次确认的提示框
 */

public class SecondConfirmDialog extends Dialog{


    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.tv_fourth)
    TextView mTvFourth;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;

    /**
     * The same four tiles as the single fields, in tap order; selectTab treats index 0 as the
     * first tile, so reordering this list changes the required sequence.
     */
    @BindViews({R.id.tv_first,R.id.tv_second,R.id.tv_third,R.id.tv_fourth})
    List<TextView> mTvViews;

    /**
     * Fetched once here and cancelled on detach so a running vibration stops with the window.
     */
    private final Vibrator vibrator;
    /**
     * Nulled in onDetachedFromWindow, after which completing the sequence only dismisses.
     */
    private PayTypeCallback callback;
    /**
     * Starts at 0, the account-balance option; PayTypeDialog can set 1–4, and this value is what
     * the callback receives.
     */
    private int payType;


    public SecondConfirmDialog(Context context, PayTypeCallback callback) {
        super(context,R.style.TipsDialog);
        this.callback = callback;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_confirm);
        ButterKnife.bind(this);
        // chargeBalance is stored in hundredths, so "12345" shows as 123.45 and "5" as 0.05; a
        // stored value that is not a decimal number makes the BigDecimal constructor throw.
        mTvPay.setText(String.format("账户余额(%s元)",
                new BigDecimal(SpUtils.getString("chargeBalance","0")).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP).toPlainString()));

        String groupType = SpUtils.getString("groupType", "0");
        String type = SpUtils.getString("blockedType", "0");

        // The payment row is hidden only for groupType "2" together with blockedType "1"; missing
        // keys read as "0" and leave it visible.
        if (TextUtils.equals(groupType, "2") && TextUtils.equals(type,"1")) {
            mLayoutPay.setVisibility(View.GONE);
        } else {
            mLayoutPay.setVisibility(View.VISIBLE);
        }


        resetTexts();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != vibrator) {
            vibrator.cancel();
        }
        if (null != callback) {
            callback = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window w = getWindow();
        if (null != w) {
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            // Screen width minus 40dp, centered below, leaves a 20dp gap on each side.
            lp.width = DensityUtils.getScreenWidth(getContext()) - (int) DensityUtils.dp2px(getContext(), 40);
            w.setAttributes(lp);
            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }


    @OnClick({R.id.tv_recharge, R.id.tv_pay, R.id.iv_pic,R.id.tv_fourth,R.id.tv_first,R.id.tv_second,R.id.tv_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                dismiss();
                break;
            case R.id.tv_first:
                selectTab(R.id.tv_first);
                break;
            case R.id.tv_second:
                selectTab(R.id.tv_second);
                break;
            case R.id.tv_third:
                selectTab(R.id.tv_third);
                break;
            case R.id.tv_fourth:
                selectTab(R.id.tv_fourth);
                break;
            case R.id.tv_pay:
                showPayTypeDialog();
                break;
            case R.id.tv_recharge:
                // Opens the top-up screen over the dialog without dismissing it.
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                break;
        }
    }

    private void selectTab(@IdRes int id) {
        // Tapping the first tile starts a new attempt: if it is already selected the attempt
        // fails, otherwise it becomes the only selected tile.
        if (id == R.id.tv_first) {
            if (mTvFirst.isSelected()) {
                ToastUtils.show("依次点击失败，请重试！");
                showErrorAndReset();
                return;
            }
            for (int i = 0; i < mTvViews.size(); i++) {
                TextView textView = mTvViews.get(i);
                if (textView.getId() == id) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
            return;
        }

        // For later tiles the list is walked from the start: selected tiles are skipped, and the
        // first unselected one must be the tapped one. With first and second selected, tapping
        // third passes indexes 0 and 1 and selects 2; with only first selected, tapping third
        // stops at unselected index 1 and fails.
        boolean needReset = true;
        for (int i = 0; i < mTvViews.size(); i++) {
            TextView textView = mTvViews.get(i);
            boolean selected = textView.isSelected();
            // If index 0 is not selected, no attempt is under way and the branch below fails any
            // non-first tap.
            if (i == 0 && selected) {
                needReset = false;
            } else if (id == textView.getId() && !selected) {
                needReset = false;
                textView.setSelected(true);
                // Selecting the fourth tile completes the sequence, so the current payType is
                // reported and the dialog closes.
                if (id == R.id.tv_fourth) {
                    if (null != callback) {
                        callback.onPayTypeSelected(payType);
                    }
                    dismiss();
                }
                break;
            } else if (!selected) {
                needReset = true;
                break;
            }
        }
        // A failed tap clears every tile, so the user must start again from the first.
        if (needReset) {
            ToastUtils.show("依次点击失败，请重试！");
            showErrorAndReset();
        }
    }




    public interface PayTypeCallback{

        void onPayTypeSelected(int type);
    }



    private void showPayTypeDialog() {

        // Seeded with the current type; -1 from the chooser means nothing was picked and leaves
        // payType unchanged.
        PayTypeDialog dialog = new PayTypeDialog(getContext(), payType, type -> {

                if (-1 == type) return;
                payType = type;
                ToastUtils.show("支付方式切换成功");

                updatePayTypeView();
        });
        dialog.show();
    }


    private void updatePayTypeView() {

        // Only type 0 shows the recharge link and re-reads the balance; types 1–4 hide the link as
        // INVISIBLE, keeping its space, and show a fixed label.
        if (payType == 0) {
            mTvRecharge.setVisibility(View.VISIBLE);

            mTvPay.setText(String.format("账户余额(%s元)",
                    new BigDecimal(SpUtils.getString("chargeBalance","0")).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        } else if (1 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);

            mTvPay.setText("建行预授权");
        } else if (2 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);

            mTvPay.setText("支付宝预授权");
        } else if (3 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);

            mTvPay.setText("预付卡支付");
        }else if (4 == payType) {
            mTvRecharge.setVisibility(View.INVISIBLE);

            mTvPay.setText("农行掌银");
        }

        if (-1 == payType) return;
        // Persisted as a string under "payType".
        SpUtils.putString("payType", String.valueOf(payType));
    }




    /**
     * Each tile gets a new value from ParamSigner.randomCode(1); this runs on create and after
     * every failed attempt, so each attempt gets new labels.
     */
    private void resetTexts() {
        for (int i = 0; i < mTvViews.size(); i++) {
            TextView textView = mTvViews.get(i);
            String vcString = ParamSigner.randomCode(1);
            textView.setText(vcString);
        }
    }


    private void showErrorAndReset() {
        for (TextView textView : mTvViews) {
            textView.setSelected(false);
        }
        vibrator.vibrate(500);

        // CycleInterpolator(3) swings the row between -20px and +20px three times within 500ms,
        // matching the 500ms vibration.
        Animation animation = new TranslateAnimation(0.0f, 20.0f, 0.0f, 0.0f);
        animation.setInterpolator(new CycleInterpolator(3.0f));
        animation.setDuration(500L);
        mLlLayout.startAnimation(animation);
        resetTexts();
    }

}
