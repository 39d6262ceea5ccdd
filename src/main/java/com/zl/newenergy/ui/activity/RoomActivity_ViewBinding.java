/*
 * Connects RoomActivity to its layout. The constructor finds the scan image and the fee, money and
 * content texts in source and assigns them to the activity's fields. It then puts click listeners
 * on the back, record and refresh views, each built from this binding and the activity. The three
 * clickable views are kept in this binding's fields because the activity holds no field for them,
 * and unbind needs them to remove the listeners. unbind clears everything once, and a second call
 * throws because target is already null.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  private View viewIvBack;

  private View viewTvRecord;

  private View viewTvRefresh;

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", AppCompatImageView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Only a listener is attached here, so the description names just the method; no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new RoomBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    viewTvRecord = view;
    view.setOnClickListener(new RoomRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewTvRefresh = view;
    view.setOnClickListener(new RoomRefreshClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScan = null;
    target.mTvFee = null;
    target.mTvMoney = null;
    target.mTvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
