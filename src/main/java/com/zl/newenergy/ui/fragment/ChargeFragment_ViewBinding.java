/*
 * Connects ChargeFragment to its layout. The constructor finds each required view by id, checks
 * its type and assigns it to the fragment's fields. Clickable views get a debouncing listener that
 * forwards to onViewClicked. unbind nulls those fields, removes every click listener and releases
 * the target, and it can run only once.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.LayoutBgUi;

public class ChargeFragment_ViewBinding implements Unbinder {
  private ChargeFragment target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View btnStopView;

  private View llScanView;

  private View tvSearchView;

  private View tvMapView;

  private View tvOrderView;

  private View tvChargeView;

  @UiThread
  public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent from the layout
    // or the view has another type.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'mLottieView'", LottieAnimationView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'mTvTimeDesc'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mTvCurrentOrder = Utils.findRequiredViewAsType(source, R.id.tv_current_order, "field 'mTvCurrentOrder'", TextView.class);
    // Views that are both fields and click targets are found once, cast into the field, and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onViewClicked'");
    target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", ButtonBgUi.class);
    btnStopView = view;
    // Repeated rapid clicks are ignored, and the rest are forwarded to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onViewClicked'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LayoutBgUi.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text links have no field; only their stored view and listener are set.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    tvChargeView = view;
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
    // A second call throws because target is already null; the first call nulls every bound field
    // and clears every stored view's listener.
    ChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvState = null;
    target.mLottieView = null;
    target.mTvProgress = null;
    target.mTvTime = null;
    target.mTvTimeDesc = null;
    target.mTvStartTime = null;
    target.mTvFee = null;
    target.mTvEndTime = null;
    target.mTvTmp = null;
    target.mTvCurrentOrder = null;
    target.mBtnStop = null;
    target.mLlScan = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the fragment.
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
