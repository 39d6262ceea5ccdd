/*
 * Binds the two checkboxes of AccountSafetyActivity and sends clicks on the pay and out views to
 * onViewClicked, which tells them apart by id; unbind clears the fields and listeners.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View payView;
  private View outView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    // The checkboxes get no listener here, so they need no stored view.
    target.mCbFinger = Utils.findRequiredViewAsType(source, R.id.cb_finger, "field 'mCbFinger'", CheckBox.class);
    target.mCbAccount = Utils.findRequiredViewAsType(source, R.id.cb_account, "field 'mCbAccount'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    payView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafetyActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbFinger = null;
    target.mCbAccount = null;

    payView.setOnClickListener(null);
    payView = null;
    outView.setOnClickListener(null);
    outView = null;
  }
}
