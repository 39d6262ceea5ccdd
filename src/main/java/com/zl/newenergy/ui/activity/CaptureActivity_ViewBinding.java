/*
 * Wires CaptureActivity's views by id and attaches a click listener to each of its five clickable
 * views, then undoes all of it in unbind. The constructor fails on a missing id, using the quoted
 * description in the error, and keeps each clickable view so that unbind can detach its listener.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View flashView;
  private View backView;
  private View rechargeView;
  private View payView;
  private View writeView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
    View view;
    // Views that are both a field and a click target are found once, cast into the field, and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'mIvFlash' and method 'onViewClicked'");
    target.mIvFlash = Utils.castView(view, R.id.iv_flash, "field 'mIvFlash'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new FlashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'mTvFlash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new PayClickListener(this, target));
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // ll_write has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_write, "method 'onViewClicked'");
    writeView = view;
    view.setOnClickListener(new WriteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentFrame = null;
    target.mIvFlash = null;
    target.mIvBack = null;
    target.mTvTips = null;
    target.mLlLayout = null;
    target.mIvPic = null;
    target.mTvFlash = null;
    target.mTvRecharge = null;
    target.mTvPay = null;
    target.mLayoutBottom = null;

    // Detaching each listener drops its reference to the activity.
    flashView.setOnClickListener(null);
    flashView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    payView.setOnClickListener(null);
    payView = null;
    writeView.setOnClickListener(null);
    writeView = null;
  }
}
