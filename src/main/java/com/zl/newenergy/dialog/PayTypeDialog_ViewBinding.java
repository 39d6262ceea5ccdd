/*
 * Wires a PayTypeDialog to its inflated layout. The constructor looks up six clickable views under
 * source and keeps them in its own fields. It gives each one a listener built from this binding
 * and the target, and fills the target's mTvCancel and mTvViews fields. unbind reverses that work
 * and can run only once, since it clears target first and throws on a second call.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class PayTypeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PayTypeDialog target;

  private View cancelView;
  private View accountView;
  private View prefetchView;
  private View aliView;
  private View bankView;
  private View abcView;

  @UiThread
  public PayTypeDialog_ViewBinding(PayTypeDialog target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field and method from the description string, when the
    // id is absent from source. The layout must therefore contain every id looked up here.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new PayTypeCancelClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new PayTypeAccountClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_prefetch, "method 'onViewClicked'");
    prefetchView = view;
    view.setOnClickListener(new PayTypePrefetchClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onViewClicked'");
    aliView = view;
    view.setOnClickListener(new PayTypeAliClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new PayTypeBankClick(this,target));
    view = Utils.findRequiredView(source, R.id.tv_abc, "method 'onViewClicked'");
    abcView = view;
    view.setOnClickListener(new PayTypeAbcClick(this,target));
    // The same five ids are looked up again. The list order is account, bank, ali, prefetch, abc,
    // which differs from the order the listeners were attached in, so any code that indexes
    // mTvViews depends on this order.
    target.mTvViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_prefetch, "field 'mTvViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_abc, "field 'mTvViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvViews = null;

    // Detaching each listener drops the listener's references to this binding and the target, so
    // the views no longer hold them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    prefetchView.setOnClickListener(null);
    prefetchView = null;
    aliView.setOnClickListener(null);
    aliView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    abcView.setOnClickListener(null);
    abcView = null;
  }
}
