/*
 * Connects RouteDialog's annotated fields to views found in the given source view and wires its
 * four clickable views to listener objects built from this binding and the target. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with the field named in the
 * message. The binding keeps the target and the four clickable views so that unbind can null the
 * fields and detach the listeners; once cleared, a second unbind throws.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.FlowLayout;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class RouteDialog_ViewBinding implements Unbinder {
  private RouteDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View ivRouteView;

  private View tvCurrentView;

  private View flShareView;

  private View flCollectView;

  @UiThread
  public RouteDialog_ViewBinding(RouteDialog target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // Lookup and cast are separate steps because the same view is also kept and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_route, "field 'mIvRoute' and method 'onViewClicked'");
    target.mIvRoute = Utils.castView(view, R.id.iv_route, "field 'mIvRoute'", ButtonBgUi.class);
    ivRouteView = view;
    view.setOnClickListener(new RouteClickListener(this, target));
    target.mTvFastNum = Utils.findRequiredViewAsType(source, R.id.tv_fast_num, "field 'mTvFastNum'", TextView.class);
    target.mTvSlowNum = Utils.findRequiredViewAsType(source, R.id.tv_slow_num, "field 'mTvSlowNum'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent' and method 'onViewClicked'");
    target.mTvCurrent = Utils.castView(view, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    tvCurrentView = view;
    view.setOnClickListener(new CurrentClickListener(this, target));
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'mTvAddressLabel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'mFlShare' and method 'onViewClicked'");
    target.mFlShare = Utils.castView(view, R.id.fl_share, "field 'mFlShare'", FrameLayout.class);
    flShareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_collect, "field 'mFlCollect' and method 'onViewClicked'");
    target.mFlCollect = Utils.castView(view, R.id.fl_collect, "field 'mFlCollect'", FrameLayout.class);
    flCollectView = view;
    view.setOnClickListener(new CollectClickListener(this, target));
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDialog target = this.target;
    // Clearing target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvRoute = null;
    target.mTvFastNum = null;
    target.mTvSlowNum = null;
    target.mFlowLayout = null;
    target.mTvCurrent = null;
    target.mFlLayout = null;
    target.mTvTime = null;
    target.mTvAddressLabel = null;
    target.mTvAddress = null;
    target.mViewBottom = null;
    target.mFlShare = null;
    target.mTvCollect = null;
    target.mFlCollect = null;
    target.mTvDistance = null;
    target.mRv = null;

    // Detaching the listeners stops the views from calling back into the dialog after unbinding.
    ivRouteView.setOnClickListener(null);
    ivRouteView = null;
    tvCurrentView.setOnClickListener(null);
    tvCurrentView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
    flCollectView.setOnClickListener(null);
    flCollectView = null;
  }
}
