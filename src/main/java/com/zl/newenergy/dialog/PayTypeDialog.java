/*
 * Lets the user pick one of five payment methods from a full-width sheet at the bottom of the
 * screen, or cancel. The current choice comes in through the constructor and is shown by selecting
 * the matching entry. A tap maps the entry to a code from 0 to 4, saves it under "payType" with
 * SpUtils, hands it to the PayTypeListener and dismisses. Cancel reports -1 without saving.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.utils.SpUtils;
import com.sollevia.fastlib.utils.DensityUtils;

import java.util.List;

public class PayTypeDialog extends Dialog {
    private int payType;
    /**
     * List order sets the codes: account 0, bank 1, ali 2, prefetch 3 and abc 4, which matches the
     * switch in onViewClicked.
     */
    @BindViews({R.id.tv_account, R.id.tv_bank, R.id.tv_ali, R.id.tv_prefetch, R.id.tv_abc})
    List<TextView> mTvViews;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private final PayTypeListener listener;

    /**
     * Selects only the entry whose position equals type; -1 or any value above 4 leaves every
     * entry unselected.
     */
    private void selectType(int type) {
        for (int i = 0; i < mTvViews.size(); i++) {
            mTvViews.get(i).setSelected(i == type);
        }
    }

    public PayTypeDialog(Context context, int payType, PayTypeListener listener) {
        super(context, R.style.TipsDialog);
        this.payType = payType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type_layout);
        ButterKnife.bind(this);
        selectType(payType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null == window) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogDownUpAnimStyle);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_account, R.id.tv_prefetch, R.id.tv_ali, R.id.tv_bank,
            R.id.tv_abc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                payType = 0;
                break;
            case R.id.tv_bank:
                payType = 1;
                break;
            case R.id.tv_ali:
                payType = 2;
                break;
            case R.id.tv_prefetch:
                payType = 3;
                break;
            case R.id.tv_abc:
                payType = 4;
                break;
            case R.id.tv_cancel:
                payType = -1;
                break;
            default:
                break;
        }
        // Without a listener nothing is saved or reported and the dialog stays open. With a
        // listener, a real choice is stored as a string before the callback runs, so bank is saved
        // as "1".
        if (null != listener) {
            if (-1 != payType) {
                SpUtils.putString("payType", String.valueOf(payType));
            }
            listener.onPayTypeSelected(payType);
            dismiss();
        }
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int payType);
    }
}
