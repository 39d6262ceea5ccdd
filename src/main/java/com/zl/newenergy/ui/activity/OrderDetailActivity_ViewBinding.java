/*
 * Wires the order detail screen's views into an OrderDetailActivity. The constructor finds each
 * required view under a root view by id, casts it to the field's type and stores it on the
 * activity. Four views (authority record, back, car and scan) also get click listeners, and those
 * views are kept in fields. unbind clears every activity field, removes those four listeners and
 * works only once: a second call throws IllegalStateException.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.DragTouchView;
import com.sollevia.fastlib.widget.QMUIEmptyView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; null means unbind has already run.
   */
  private OrderDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove the listeners later.
   */
  private View authorityRecordView;

  private View backView;

  private View carView;

  private View scanView;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing under source or the view has the
   * wrong class. The quoted text names the field in that failure message.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field and a click listener.
    View view;
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvElectricMoney = Utils.findRequiredViewAsType(source, R.id.tv_electric_money, "field 'mTvElectricMoney'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvDelayFee = Utils.findRequiredViewAsType(source, R.id.tv_delay_fee, "field 'mTvDelayFee'", TextView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvPayRemark = Utils.findRequiredViewAsType(source, R.id.tv_pay_remark, "field 'mTvPayRemark'", TextView.class);
    target.mFlFee = Utils.findRequiredViewAsType(source, R.id.layout_fee, "field 'mFlFee'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mBtnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'mBtnEvaluate'", DragTouchView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mTvSiteName'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mTvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // Clickable views are found and cast in two steps, so the same View object gets both the field
    // and the listener. The description names the field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.tv_authority_record, "field 'mTvAuthorityRecord' and method 'onViewClicked'");
    target.mTvAuthorityRecord = Utils.castView(view, R.id.tv_authority_record, "field 'mTvAuthorityRecord'", TextView.class);
    authorityRecordView = view;
    // The listener is given both this binding and the activity.
    view.setOnClickListener(new AuthorityRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new OrderDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'mLlCar' and method 'onViewClicked'");
    target.mLlCar = Utils.castView(view, R.id.ll_car, "field 'mLlCar'", FrameLayout.class);
    carView = view;
    view.setOnClickListener(new CarClickListener(this, target));
    // mIvScan is bound without a listener; of the scan views, only ll_scan gets one.
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onViewClicked'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new ScanClickListener(this, target));
    target.mLlFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'mLlFee'", LinearLayout.class);
    target.mTvBindCar = Utils.findRequiredViewAsType(source, R.id.tv_bind_car, "field 'mTvBindCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a repeated unbind hit the
    // exception instead of clearing fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views of the discarded layout.
    target.mTvPower = null;
    target.mTvTime = null;
    target.mTvElectricMoney = null;
    target.mTvServiceFee = null;
    target.mTvDelayFee = null;
    target.mTvTotalFee = null;
    target.mTvOrder = null;
    target.mRv = null;
    target.mTvDiscount = null;
    target.mTvSite = null;
    target.mTvPayRemark = null;
    target.mFlFee = null;
    target.mScrollView = null;
    target.mBtnEvaluate = null;
    target.mEmptyView = null;
    target.mTvSiteName = null;
    target.mTvChargeType = null;
    target.mTvOrigin = null;
    target.mTvTotalMoney = null;
    target.mTvAuthorityRecord = null;
    target.mIvBack = null;
    target.mLlCar = null;
    target.mIvScan = null;
    target.mLlScan = null;
    target.mLlFee = null;
    target.mTvBindCar = null;

    // Each listener is detached before its view field is cleared, so the views no longer reference
    // the listener objects built with this binding and the activity.
    authorityRecordView.setOnClickListener(null);
    authorityRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
    carView.setOnClickListener(null);
    carView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
