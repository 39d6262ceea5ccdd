/*
 * Wires the two LocationDialog buttons to its onViewClicked and keeps the button views so unbind
 * can detach them later.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  private View viewBtnCancel;

  private View viewBtnOpen;

  @UiThread
  public LocationDialog_ViewBinding(LocationDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks the id; the description text is only used in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new LocationDialogCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onViewClicked'");
    viewBtnOpen = view;
    view.setOnClickListener(new LocationDialogOpenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call; the listeners are then
    // removed and the views dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
  }
}
