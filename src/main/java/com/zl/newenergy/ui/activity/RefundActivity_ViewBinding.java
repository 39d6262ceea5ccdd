/*
 * Binds the refund screen's seven text views and wires the commit and cancel buttons to
 * onViewClicked through debouncing listeners. It keeps both button views so unbind can detach
 * them. unbind clears the fields and the listeners and can run only once.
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

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Kept only so unbind can remove the listener. Until then the listener holds the activity
   * through its captured target.
   */
  private View commitView;
  private View cancelView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTvResetMoney = Utils.findRequiredViewAsType(source, R.id.tv_reset_money, "field 'mTvResetMoney'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'mTvAccountMoney'", TextView.class);
    target.mTvPackMoney = Utils.findRequiredViewAsType(source, R.id.tv_pack_money, "field 'mTvPackMoney'", TextView.class);
    target.mTvNormalMoney = Utils.findRequiredViewAsType(source, R.id.tv_normal_money, "field 'mTvNormalMoney'", TextView.class);
    target.mTvWeChatMoney = Utils.findRequiredViewAsType(source, R.id.tv_weChat_money, "field 'mTvWeChatMoney'", TextView.class);
    target.mTvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'mTvFreezeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap does not open two dialogs or send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResetMoney = null;
    target.mTvMoney = null;
    target.mTvAccountMoney = null;
    target.mTvPackMoney = null;
    target.mTvNormalMoney = null;
    target.mTvWeChatMoney = null;
    target.mTvFreezeMoney = null;

    // Listeners are removed before the view references are nulled, because the removal needs those
    // references.
    commitView.setOnClickListener(null);
    commitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
