/*
 * A selectable row that pairs an icon with a checkbox label. The row inflates its layout into
 * itself, and ButterKnife binds the two child views. The Checkable methods forward checked state
 * and toggling to the checkbox, so the checkbox holds the row's only checked state.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmerix.primeunioncharge.R;

public class PayTypeView extends LinearLayout implements Checkable {

    @BindView(R.id.iv_img)
    ImageView     mIvImg;
    @BindView(R.id.tv_pay)
    CheckBox mTvPay;

    public PayTypeView(Context context) {
        // Every constructor ends in the three-argument one, which does the inflation and binding.
        this(context, null);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean isChecked() {
        return mTvPay.isChecked();
    }

    @Override
    public void setChecked(boolean isChecked) {
        mTvPay.setChecked(isChecked);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root returns this view, so the bind below fills mIvImg and
        // mTvPay; they stay null until then.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_type, this);
        ButterKnife.bind(view);

    }

    @Override
    public void toggle() {
        mTvPay.toggle();
    }

    public void setIcon(int res) {
        mIvImg.setImageResource(res);
    }

    public void setPayName(String payName) {
        mTvPay.setText(payName);
    }
}
