/*
 * Binds AuthorityDetailActivity's four views and attaches an AuthorityConfirmClickListener, built
 * with this binding and the target, to the required btn_confirm view. unbind nulls the target
 * first, so a second call throws IllegalStateException. It then clears the four fields and removes
 * the button's listener.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.QMUIEmptyView;

public class AuthorityDetailActivity_ViewBinding implements Unbinder {
  private AuthorityDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View confirmView;

  @UiThread
  public AuthorityDetailActivity_ViewBinding(final AuthorityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvChargeOrder = Utils.findRequiredViewAsType(source, R.id.tv_charge_order, "field 'mTvChargeOrder'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    // The description string names onViewClicked, so a missing btn_confirm is reported as a
    // missing method binding.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new AuthorityConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrder = null;
    target.mRv = null;
    target.mTvChargeOrder = null;
    target.mEmptyView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
