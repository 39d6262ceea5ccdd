/*
 * Shows one gift from the points mall, lets the user pick a pickup site from a list loaded from
 * the server, and submits the exchange. onCreate reads the gift's name, image URL, point cost,
 * stock and id from the launching Intent, builds the views and adapter, then issues request 10005
 * to load the sites. Request codes 10005 (site list) and 10006 (submit) each have a case in
 * doInBackground, which calls IntergralMallLogic, and in onSuccess, which updates the UI. The
 * chosen site exists only as the text of tv_select_address; the commit click copies that text into
 * address, and the 10006 case sends it.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.GiftAddressBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageManager;
import com.pelmerix.primeunioncharge.ui.adapter.GiftAddressListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:礼品兑换
 */

public class GiftExchangeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title;
    private TextView tv_name;
    private TextView tv_integral;
    private TextView tv_kucun;
    private TextView tv_select_address;
    private TextView tv_agreement;
    private Button btn_commit;
    private String getIntervalName;
    private String getIntervalUrl;
    private int getInterval;
    private String getIntervalKucun;
    private int getIntervalId;
    private String address;
    private int UserId;
    private ImageView iv_select;
    private ImageView iv_select_address;
    /**
     * Mirrors the agreement checkbox; it starts true and only the iv_select listener flips it, and
     * that listener also sets whether btn_commit is clickable.
     */
    private Boolean selectFlag = true;
    private IntergralMallLogic mIntergralMallLogic;
    private GiftAddressBean mGiftAddressBean;
    /**
     * Backing list handed to the adapter in initAdapter; onSuccess later replaces this reference
     * with each non-null server list and passes it to setNewData.
     */
    private List<GiftAddressBean.GiftAddress> AddressList = new ArrayList<>();
    private GiftAddressListAdapter mGiftAddressListAdapter;
    private LinearLayout select_address_info;
    private TextView tv_open_select;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_exchange);
        getIntervalName = getIntent().getStringExtra("getIntervalName");
        getIntervalUrl = getIntent().getStringExtra("getIntervalUrl");
        // Point cost falls back to 1 and the gift id falls back to 0 when the Intent lacks them;
        // both are sent unchanged in request 10006.
        getInterval = getIntent().getIntExtra("getInterval", 1);
        getIntervalKucun = getIntent().getStringExtra("getIntervalKucun");
        getIntervalId = getIntent().getIntExtra("getIntervalId", 0);
        // Read once here, with 1 passed as the default, so a user id stored after this screen
        // opens is not seen.
        UserId = TheSharePrefencesManager.get("userid", 1);

        // initData must run before request(10005) because the 10005 cases use mIntergralMallLogic
        // and mGiftAddressListAdapter, and initData creates both.
        initUI();
        initData();
        request(10005);
    }
    /**
     * init UiController
     */
    private void initUI() {
        iv_title = (ImageView) findViewById(R.id.iv_title);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        iv_select_address = (ImageView) findViewById(R.id.iv_select_address);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_integral = (TextView) findViewById(R.id.tv_integral);
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
        tv_select_address = (TextView) findViewById(R.id.tv_select_address);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        //地址选择信息
        select_address_info = (LinearLayout) findViewById(R.id.select_address_info);
        // Both views are looked up inside the site panel rather than in the whole layout.
        tv_open_select = (TextView) select_address_info.findViewById(R.id.tv_open_select);
        recyclerView = (RecyclerView) select_address_info.findViewById(R.id.lv_address);

        tv_open_select.setOnClickListener(this);


        //数据设置
        tv_name.setText(getIntervalName);
        // A cost of 200 shows as "200积分兑换"; the stock is shown as the raw extra string after "库存".
        tv_integral.setText(getInterval + "积分兑换");
        tv_kucun.setText("库存" + getIntervalKucun);
        ImageManager.Load(getIntervalUrl, iv_title);
        tv_title.setText("积分商城");
        // Starts checked so the image matches selectFlag = true and the commit button begins
        // enabled.
        iv_select.setImageResource(R.mipmap.check_box_checked);
        selectFlag = true;

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking swaps to the grey background and makes btn_commit unclickable;
                // checking again restores both.
                if (!selectFlag) {
                    iv_select.setImageResource(R.mipmap.check_box_checked);
                    selectFlag = true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.icon_search_shape_12));
                    btn_commit.setClickable(true);
                } else {
                    iv_select.setImageResource(R.mipmap.check_box_default);
                    selectFlag = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.icon_search_shape_28));
                    btn_commit.setClickable(false);
                }
            }
        });

        iv_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the site panel; it is closed by picking an item or by tapping
                // tv_open_select.
                select_address_info.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * init Data
     */
    private void initData() {
        mIntergralMallLogic = new IntergralMallLogic();
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGiftAddressListAdapter = new GiftAddressListAdapter(R.layout.item_text, AddressList);
        mGiftAddressListAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(mGiftAddressListAdapter);
        mGiftAddressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes the picked site's name into tv_select_address, the value the commit
                // button later reads, then closes the panel.
                tv_select_address.setText(mGiftAddressListAdapter.getData().get(position).getSiteName());
                select_address_info.setVisibility(View.GONE);
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // An empty trimmed label blocks the request with a toast; any non-empty text is
                // submitted as the site.
                address = tv_select_address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请选择领取地址", Toast.LENGTH_SHORT).show();
                } else
                    request(10006);
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, IntegralAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_open_select:
                select_address_info.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Stays null for any code other than 10005 and 10006.
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 10005:
                mBaseResponse = mIntergralMallLogic.getGiftAddressResponse();
                break;
            case 10006:
                // The user id is sent as a decimal string, so 1 becomes "1".
                mBaseResponse = mIntergralMallLogic.GiftRechangeResponse(""+UserId,getIntervalId,getInterval,address);
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10005:
                // A null result leaves the list as it was; a null result list shows a toast and
                // also leaves the adapter untouched.
                if (result != null) {
                    AddressList = ((GiftAddressBean) result).getResult();
                    if (AddressList == null) {
                        HelpUtils.showToast(this, "没有任何记录", Toast.LENGTH_SHORT);
                        return;
                    }
                    mGiftAddressListAdapter.setNewData(AddressList);
                }
                break;
            case 10006:
                BaseResponse mBaseResponse = (BaseResponse) result;
                    // Flag 1 shows the server message and opens IntegralMallActivity without
                    // finishing this screen; flag 0 only shows the message; any other flag does
                    // nothing.
                    if (mBaseResponse.getFlag() == 1) {
                        Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(this,IntegralMallActivity.class);
                        startActivity(intent);

                    }else if(mBaseResponse.getFlag() == 0){
                        Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                break;
        }
    }

}
