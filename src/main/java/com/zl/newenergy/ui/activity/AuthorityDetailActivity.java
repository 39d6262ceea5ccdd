/*
 * Shows one funds-authorisation record: the authorisation and charge order numbers and a list of
 * the authorise, pay and refund steps. The record comes either as a bean in the intent, shown at
 * once, or as a charge record id that is fetched from the server through AuthorityDetailObserver.
 * The confirm button opens the charge order detail for the record's charge id.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.AuthorityItemBean;
import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.AuthorityDetailAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthorityDetailActivity extends ToolbarActivity {

  @BindView(R.id.tv_order) TextView mTvOrder;
  @BindView(R.id.rv) RecyclerView mRv;
  @BindView(R.id.tv_charge_order) TextView mTvChargeOrder;
  @BindView(R.id.emptyView) QMUIEmptyView mEmptyView;

  @Override public int getLayoutId() {
    return R.layout.activity_authority_detail;
  }

  private List<AuthorityItemBean> authorityItems = new ArrayList<>();
  private AuthorityDetailAdapter detailAdapter;
  AuthorityRecordBean.DataBean.PageListBean pageRecord;

  public static void startByRecordId(Context context, String recordId) {
    Intent intent = new Intent(context, AuthorityDetailActivity.class);
    intent.putExtra("record_id", recordId);
    context.startActivity(intent);
  }

  public static void startByBean(Context context, AuthorityRecordBean.DataBean.PageListBean record) {
    Intent intent = new Intent(context, AuthorityDetailActivity.class);
    intent.putExtra("bean", record);
    context.startActivity(intent);
  }

  /**
   * A passed bean takes precedence over a record id. With neither, nothing is loaded and the
   * screen stays as laid out.
   */
  @Override protected void initViews(Bundle savedInstanceState) {

    setTitles("授权记录");

    pageRecord = getIntent().getParcelableExtra("bean");
    String recordId = getIntent().getStringExtra("record_id");

    if (pageRecord == null && TextUtils.isEmpty(recordId)) return;

    if (pageRecord != null) {
      showDetail();
    } else {
      queryAuthorityDetail(recordId);
    }
  }

  /**
   * When offline, the empty view offers a retry that reads record_id from the intent again. When
   * online, the id is sent as {"chargeRecordId": id}, and the observer receives the loading
   * dialog, the disposables and the same retry listener.
   */
  private void queryAuthorityDetail(String recordId) {
    View.OnClickListener retryListener =
        v -> queryAuthorityDetail(getIntent().getStringExtra("record_id"));
    if (!NetworkUtils.isConnected(this)) {
      mEmptyView.show(false, getString(R.string.qm_fail), getString(R.string.qm_tip),
          getString(R.string.qm_again), retryListener);
      return;
    }
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("chargeRecordId", recordId);
    String json = AppApplication.getGson().toJson(hashMap);
    RetrofitHelper.getInstance().create(ApiService2.class)
        .getAuthorityDetail(json)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AuthorityDetailObserver(this, getLoadingDialog(), disposables, retryListener));
  }

  /**
   * Requires pageRecord to be non-null. It adds one row per step whose time is non-zero, always in
   * the order authorise, pay, refund, each with that step's amount. Example: freeze time set, pay
   * time 0 and unfreeze time set gives two rows. Rows are appended to authorityItems, so a second
   * call would duplicate them.
   */
  final void showDetail() {
    mTvOrder.setText(String.format("授权单号：%s", pageRecord.getFundAuthOrderNo()));
    mTvChargeOrder.setText(String.format("充电单号：%s", pageRecord.getChargeRecordId()));

    long freezeTime = pageRecord.getFreezeTime();
    if (0 != freezeTime) {
      authorityItems.add(new AuthorityItemBean("授权", pageRecord.getFreezeAmount(), freezeTime));
    }
    long payTime = pageRecord.getPayTime();
    if (0 != payTime) {
      authorityItems.add(new AuthorityItemBean("支付", pageRecord.getPayAmount(), payTime));
    }
    long unfreezeTime = pageRecord.getUnfreezeTime();
    if (0 != unfreezeTime) {
      authorityItems.add(new AuthorityItemBean("解退", pageRecord.getRefundAmount(), unfreezeTime));
    }
    mRv.setLayoutManager(new LinearLayoutManager(this));
    detailAdapter = new AuthorityDetailAdapter(R.layout.item_authority_record_detail_layout, authorityItems);
    detailAdapter.bindToRecyclerView(mRv);
    mEmptyView.hide();
  }

  /**
   * Needs a loaded record with a non-empty charge id, which Long.valueOf parses as a number.
   */
  @OnClick(R.id.btn_confirm) public void onViewClicked() {
    if (pageRecord == null) return;
    if (TextUtils.isEmpty(pageRecord.getChargeRecordId())) {
      ToastUtils.show("没有充电记录");
      return;
    }
    OrderDetailActivity.start(this, Long.valueOf(pageRecord.getChargeRecordId()));
  }
}
