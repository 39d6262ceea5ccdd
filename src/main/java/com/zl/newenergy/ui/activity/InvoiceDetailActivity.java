/*
 * Shows the line items of one invoice application. start() puts the chosen history entry into the
 * launch intent, and initViews() reads it back and gives its detail list to the adapter.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.InvoiceBean;
import com.zl.newenergy.ui.adapter.InvoiceDetailAdapter;

//开票详情
public class InvoiceDetailActivity extends ToolbarActivity {

  @BindView(R.id.rv)
  RecyclerView mRv;
  private InvoiceDetailAdapter adapter;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitles("开票详情");
    mRv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new InvoiceDetailAdapter(R.layout.item_invoice_detail_layout);
    adapter.bindToRecyclerView(mRv);
    // The adapter shows this layout in place of rows when the detail list is empty.
    adapter.setEmptyView(R.layout.item_empty_layout, mRv);

    // The key "bean" must match the one start() writes.
    InvoiceBean.DataBeanX.DataBean.PageListBean pageListBean = getIntent().getParcelableExtra("bean");
    adapter.setNewData(pageListBean.getMemberInvoiceApplyDetailVOList());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_invoice_detail;
  }

  /**
   * Launch through this method so the entry travels as a parcelable extra under the key initViews
   * expects.
   */
  public static void start(Context context, InvoiceBean.DataBeanX.DataBean.PageListBean invoiceBean){
    Intent intent = new Intent(context,InvoiceDetailActivity.class);
    intent.putExtra("bean",invoiceBean);
    context.startActivity(intent);
  }
}
