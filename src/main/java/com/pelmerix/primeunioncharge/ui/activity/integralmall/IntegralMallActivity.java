/*
 * Shows the points mall: the user's stored points total, links to a points detail screen and an
 * agreement screen, and a two-column grid of items. Each onResume replaces the loading dialog and
 * issues two requests, 10011 and 10001. doInBackground fetches the data for each code through
 * IntergralMallLogic, and onSuccess applies it to the single grid adapter. Code 10011 replaces the
 * grid's whole list, while 10001 appends to it and closes the dialog. Tapping a cell opens one of
 * two exchange screens, chosen by whether the item has a product order.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.IntegralMallBean;
import com.pelmerix.primeunioncharge.model.IntegralMallBeanDemo;
import com.pelmerix.primeunioncharge.model.IntegralMoBean;
import com.pelmerix.primeunioncharge.ui.adapter.IntegralMallListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;
import com.pelmerix.primeunioncharge.utils.MyItemDecoration;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallActivity extends BaseActivity {
    /**
     * Loading dialog, created anew in each onResume and closed in onSuccess only for code 10001.
     */
    protected Dialog dialog;
    private IntergralMallLogic mIntergralMallLogic;
    private RecyclerView recyclerView;
    private IntegralMallListAdapter mIntegralMallListAdapter;
    private List<IntegralMallBean.IntegralMall> integralList = new ArrayList<>();
    private List<IntegralMoBean.result> integralMoList = new ArrayList<>();
    /**
     * Backs the adapter from construction; a 10001 result reassigns it to the fetched list, which
     * is then appended to the adapter rather than replacing its contents.
     */
    private List<IntegralMallBeanDemo.IntegralMallDe> mIntegralMallBeanDemoList = new ArrayList<>();
    private List<IntegralMallBeanDemo.IntegralMallDe> mIntegralMallBeanMoList = new ArrayList<>();
    private int page = 0;
    private String token;
    private int UserId;
    private TextView tv_my_integral,tv_integral_detail,tv_integral_xieyi;
    private int integral;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
        // The header total is read only here, with 1 when nothing is stored, so it is not
        // refreshed when the screen resumes.
        integral = TheSharePrefencesManager.get("integral_vavle", 1);
         // initUI has to run first, because initAdapter in initData uses the recyclerView found
         // there.
         initUI();
        initData();
    }

    private void initUI() {

        tv_integral_detail = (TextView) findViewById(R.id.tv_integral_detail);
        tv_integral_xieyi = (TextView) findViewById(R.id.tv_integral_xieyi);
        tv_my_integral = (TextView)findViewById(R.id.tv_my_integral);
        tv_integral_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntegralMallActivity.this,IntegralDetailActivity.class);
                startActivity(intent);
            }
        });
        tv_integral_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntegralMallActivity.this,IntegralAgreementActivity.class);
                startActivity(intent);
            }
        });
        tv_title.setText("积分商城");
        tv_my_integral.setText("我的积分："+integral);
        recyclerView = (RecyclerView) findViewById(R.id.record_list_rv);
    }

    private void initData() {
        mIntergralMallLogic = new IntergralMallLogic();
        initAdapter();

    }

    @Override
    public void onResume() {

        super.onResume();
        // A dialog still showing from an earlier resume is dismissed before the reference is
        // replaced, so it is not left on screen with nothing able to close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogHelp.createLoaDialog(this);
        dialog.show();
        // Both requests start back to back, and the grid's final contents depend on which result
        // is applied last. The 10011 result replaces the adapter list, and the 10001 result
        // appends to it.
        request(10011);
        request(10001);//商品列表
    }

    private void initAdapter() {
        // Two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration());
        // The adapter starts with the field's empty list, and later results reach it through
        // setNewData or addData.
        mIntegralMallListAdapter = new IntegralMallListAdapter(R.layout.item_integral_mall_pic,mIntegralMallBeanDemoList);
        recyclerView.setAdapter(mIntegralMallListAdapter);
        mIntegralMallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-null product order sends the item to IntegralExchangeActivity. Here every
                // extra is prefixed with an empty string, so each arrives as a String, and a null
                // getter value arrives as the text null.
                if (mIntegralMallListAdapter.getData().get(position).getProduct_order() != null) {
                    //是车，跳车的详情

                    Intent intent = new Intent(IntegralMallActivity.this, IntegralExchangeActivity.class);
                    intent.putExtra("getCartype", "" + mIntegralMallListAdapter.getData().get(position).getProduct_name());
                    intent.putExtra("getCarTime", "" + mIntegralMallListAdapter.getData().get(position).getCard_day());
                    intent.putExtra("getCarIntegral", "" + mIntegralMallListAdapter.getData().get(position).getSale_price());
                    intent.putExtra("getProduct_item", "" + mIntegralMallListAdapter.getData().get(position).getProduct_item());
                    intent.putExtra("getProduct_uid", "" + mIntegralMallListAdapter.getData().get(position).getUid());
                    intent.putExtra("getProduct_num", "" + mIntegralMallListAdapter.getData().get(position).getProduct_num());
                    startActivity(intent);
                } else {
                    // Only the name and the stock are turned into strings here. The picture URL,
                    // points value and id keep the types their getters return, so the receiving
                    // screen must read them with matching typed getters.
                    Intent intent = new Intent(IntegralMallActivity.this, GiftExchangeActivity.class);
                    intent.putExtra("getIntervalName", "" + mIntegralMallListAdapter.getData().get(position).getGiftName());
                    intent.putExtra("getIntervalUrl", mIntegralMallListAdapter.getData().get(position).getPicUrl());
                    intent.putExtra("getInterval", mIntegralMallListAdapter.getData().get(position).getIntegralValue());
                    intent.putExtra("getIntervalKucun","" + mIntegralMallListAdapter.getData().get(position).getGiftQuantity());
                    intent.putExtra("getIntervalId",mIntegralMallListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        // Any code not listed below returns null.
        Object result = null;
        switch (requestCode) {
            case 10001:

                Log.e("ChargeRecordActivity","到这里没有");
                // Codes 10001 and 10002 both call getIntegalMallResponse; 10001 also logs the
                // result list.
                IntegralMallBeanDemo mIntegralMallBeanDemo = mIntergralMallLogic.getIntegalMallResponse();
                Log.e("ChargeRecordActivity","到这里没有1:"+String.valueOf(mIntegralMallBeanDemo.getResult()));
                result = mIntegralMallBeanDemo;

                break;
            case 10002:
                result = mIntergralMallLogic.getIntegalMallResponse();

                break;
            case 10011:
                // onSuccess casts this result to IntegralMallBeanDemo, so the call must return
                // that type for the cast to succeed.
                result = mIntergralMallLogic.getIntegalMOResponse();

                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10001:
                // The dialog closes before the null checks, so it goes away whether or not data
                // arrived.
                dialog.dismiss();
                if (result != null) {
                    mIntegralMallBeanDemoList = ((IntegralMallBeanDemo) result).getResult();

                    Log.e("ChargeRecordActivity","到这里没有22222:"+String.valueOf(mIntegralMallBeanDemoList));
                    // A null list shows a toast, while an empty non-null list is appended without
                    // one.
                    if (mIntegralMallBeanDemoList == null) {
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                    } else {

                        mIntegralMallListAdapter.addData(mIntegralMallBeanDemoList);
                        mIntegralMallListAdapter.loadMoreEnd(false);
                        page++;
                    }
                }
                break;
            case 10002:

                if (result != null) {
                    integralList = ((IntegralMallBean) result).getResult();
                    if (integralList == null) {
                        mIntegralMallListAdapter.loadMoreEnd(false);
                    } else {
                        mIntegralMallListAdapter.addData(mIntegralMallBeanDemoList);
                        mIntegralMallListAdapter.loadMoreComplete();
                        page++;
                    }
                }
                break;
            case 10011:

                if (result != null) {
                    mIntegralMallBeanMoList = ((IntegralMallBeanDemo) result).getResult();
                    // Only a non-null list replaces the grid's data; a null list leaves the
                    // current items in place.
                    if(mIntegralMallBeanMoList!=null){
                    mIntegralMallListAdapter.setNewData(mIntegralMallBeanMoList);
                    Log.e("daobudaozheli",mIntegralMallBeanMoList.toString());
                    Log.e("daobudaozheli",mIntegralMallBeanMoList.size()+"qwe");
                    }

                }
                break;
        }

    }


}
