/*
 * Wires the dialog's four text views and its two buttons from the given root view, as
 * ButterKnife.bind does for this dialog. Both button views are kept so that unbind can detach
 * their click listeners and drop every reference to the dialog.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class StartChargeDialog_ViewBinding implements Unbinder {
  private StartChargeDialog target;

  private View viewBtnCancel;

  private View viewBtnStart;

  @UiThread
  public StartChargeDialog_ViewBinding(final StartChargeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all of these views.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'mTvEquipment'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    viewBtnStart = view;
    view.setOnClickListener(new StartChargeStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new StartChargeCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StartChargeDialog target = this.target;
    // target is set to null before the cleanup, so a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvEquipment = null;
    target.mTvPower = null;
    target.mTvType = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
