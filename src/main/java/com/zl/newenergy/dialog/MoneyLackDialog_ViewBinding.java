/*
 * Binds MoneyLackDialog's tip text field and sends taps on the scan and recharge buttons to its
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class MoneyLackDialog_ViewBinding implements Unbinder {
  private MoneyLackDialog target;

  private View viewBtnScan;

  private View viewBtnCharge;

  @UiThread
  public MoneyLackDialog_ViewBinding(MoneyLackDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no tv_tips view; onCreate writes the styled tip into this field
    // right after binding.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    viewBtnScan = view;
    view.setOnClickListener(new MoneyLackScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onViewClicked'");
    viewBtnCharge = view;
    view.setOnClickListener(new MoneyLackChargeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyLackDialog target = this.target;
    // Throws on a second call; otherwise it clears the field, detaches both listeners and drops
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;

    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
  }
}
