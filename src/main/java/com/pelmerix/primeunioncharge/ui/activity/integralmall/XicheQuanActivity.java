/*
 * Car-wash voucher screen. onCreate reads the key code extra, binds six text views and issues
 * request 10012; doInBackground looks the voucher up by that code, and onSuccess either fills the
 * fields or shows a toast. Only one request is ever made, so doInBackground ignores the request
 * code.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.WashDetailBean;

/**
 * 洗车券详情：按唯一码（extra getKey_Code）查询洗车券，到店出示唯一码
 */
public class XicheQuanActivity extends BaseActivity{

    private IntergralMallLogic mIntergralMallLogic;
    /**
     * Null if the extra is missing; it is passed to the lookup unchanged.
     */
    private String keyCode;
    private TextView tv_product_name, tv_key_code, tv_overdue_time, tv_money, tv_outer_order, tv_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiche_quan);
        tv_title.setText("洗车券");
        keyCode = getIntent().getStringExtra("getKey_Code");
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_key_code = (TextView) findViewById(R.id.tv_key_code);
        tv_overdue_time = (TextView) findViewById(R.id.tv_overdue_time);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_outer_order = (TextView) findViewById(R.id.tv_outer_order);
        tv_status = (TextView) findViewById(R.id.tv_status);
        mIntergralMallLogic = new IntergralMallLogic();
        request(10012);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        return mIntergralMallLogic.getWashDetailResponse(keyCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        WashDetailBean bean = (WashDetailBean) result;
        // A null reply means no answer came back; a flag other than 1 shows the server's own
        // message instead.
        if (bean == null) {
            Toast.makeText(this, "获取洗车券失败", Toast.LENGTH_SHORT).show();
        } else if (bean.getFlag() != 1) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            tv_product_name.setText(bean.getResult().getProduct_name());
            tv_key_code.setText(bean.getResult().getKey_code());
            // Labels and units are added in code, so money 20 is shown with the amount label and a
            // yuan suffix.
            tv_overdue_time.setText("有效期：" + bean.getResult().getOverdue_time());
            tv_money.setText("金额：" + bean.getResult().getMoney() + "元");
            tv_outer_order.setText("交易单号：" + bean.getResult().getOuter_order());
            tv_status.setText(bean.getResult().getStatus());
        }
    }
}
