/*
 * Finds the two child views of a PayTypeView by id and assigns them to its fields, then clears
 * those fields on unbind.
 */
package com.zl.newenergy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class PayTypeView_ViewBinding implements Unbinder {
  private PayTypeView target;

  @UiThread
  public PayTypeView_ViewBinding(PayTypeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeView target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvPay = null;
  }
}
