/*
 * Connects a WalletActivity to its inflated layout. Seven balance and invoice text views are
 * looked up by id and written into the activity's fields. Ten views get debounced click listeners
 * that all forward to onViewClicked. Each clickable view is kept in its own field so unbind can
 * detach its listener; unbind also clears the activity's view fields and may be called only once.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private WalletActivity target;

  /**
   * One field per clickable view, held only so unbind can remove the listeners; tvOpenInvoiceView
   * is the same view object as the activity's mTvOpenInvoice.
   */
  private View tvOpenInvoiceView;
  private View llMoneyView;
  private View llPackView;
  private View btnChangeView;
  private View tvGroupDescView;
  private View llGroupView;
  private View tvWxDescView;
  private View llWxMoneyView;
  private View llRefundMoneyView;
  private View tvRefundView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // is not a TextView, so a layout mismatch appears as soon as the screen is built.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'mTvUseMoney'", TextView.class);
    target.mTvPackMoney = Utils.findRequiredViewAsType(source, R.id.tv_pack_money, "field 'mTvPackMoney'", TextView.class);
    target.mTvGroupMoney = Utils.findRequiredViewAsType(source, R.id.tv_group_money, "field 'mTvGroupMoney'", TextView.class);
    target.mTvWxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWxMoney'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    // The invoice view needs both a field and a click handler, so it is looked up once, cast into
    // the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_open_invoice, "field 'mTvOpenInvoice' and method 'onViewClicked'");
    target.mTvOpenInvoice = Utils.castView(view, R.id.tv_open_invoice, "field 'mTvOpenInvoice'", TextView.class);
    tvOpenInvoiceView = view;
    // Every listener forwards the clicked view itself, so onViewClicked dispatches on its id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining nine views are bound only for clicks and none of them is stored in the
    // activity, so their field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pack, "method 'onViewClicked'");
    llPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_desc, "method 'onViewClicked'");
    tvGroupDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_desc, "method 'onViewClicked'");
    tvWxDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_money, "method 'onViewClicked'");
    llWxMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_money, "method 'onViewClicked'");
    llRefundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    tvRefundView = view;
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
    WalletActivity target = this.target;
    // A second call finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the activity's fields are cleared, any later use of them in the activity fails with a
    // NullPointerException instead of touching a detached view.
    target.mTvMoney = null;
    target.mTvUseMoney = null;
    target.mTvPackMoney = null;
    target.mTvGroupMoney = null;
    target.mTvWxMoney = null;
    target.mTvRefundMoney = null;
    target.mTvOpenInvoice = null;

    // Each listener is removed before its reference is dropped, so the views stop calling
    // onViewClicked on an activity that may be finishing.
    tvOpenInvoiceView.setOnClickListener(null);
    tvOpenInvoiceView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llPackView.setOnClickListener(null);
    llPackView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    tvGroupDescView.setOnClickListener(null);
    tvGroupDescView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    tvWxDescView.setOnClickListener(null);
    tvWxDescView = null;
    llWxMoneyView.setOnClickListener(null);
    llWxMoneyView = null;
    llRefundMoneyView.setOnClickListener(null);
    llRefundMoneyView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
