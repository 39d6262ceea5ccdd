/*
 * Fills the six view fields of a PrefetchCardLimitDialog from source and attaches a listener,
 * built from this binding and the dialog, to the confirm button. unbind clears those fields and
 * detaches the listener, and it can run only once.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class PrefetchCardLimitDialog_ViewBinding implements Unbinder {
  private PrefetchCardLimitDialog target;

  private View confirmView;

  @UiThread
  public PrefetchCardLimitDialog_ViewBinding(PrefetchCardLimitDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must provide all six views with matching types.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'mTvCardNo'", TextView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLayoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'mLayoutRecord'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new PrefetchConfirmClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefetchCardLimitDialog target = this.target;
    // A second unbind call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvTitle = null;
    target.mTvCardNo = null;
    target.mLlLayout = null;
    target.mRv = null;
    target.mLayoutRecord = null;

    // Detaching the listener drops its references to this binding and the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
