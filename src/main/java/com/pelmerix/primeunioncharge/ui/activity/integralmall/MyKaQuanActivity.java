/*
 * Shows the user's coupons in two tab lists, gift coupons and xichequan items, both filled from
 * one response fetched on every resume for the user id stored under userid. Tapping a tab header
 * toggles which list and which underline are visible. Tapping a gift coupon stores its id in
 * giftId and opens a confirmation dialog, whose commit button sends request 10010. A result flag
 * of 1 re-sends 10007 so both lists reload. Tapping a xichequan item opens XicheQuanActivity with
 * its key code, and the title bar's right button opens the history page in RegularWebActivity.
 */
package com.pelmerix.primeunioncharge.ui.activity.integralmall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.IntergralMallLogic;
import com.pelmerix.primeunioncharge.model.UserAndGiftBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.adapter.GiftUListAdapter;
import com.pelmerix.primeunioncharge.ui.adapter.UserUListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyKaQuanActivity extends BaseActivity implements View.OnClickListener {
    private IntergralMallLogic mIntergralMallLogic;
    private GiftUListAdapter mGiftUListAdapter;
    private UserUListAdapter mUserUListAdapter;
    private RecyclerView gift_list_rv, xichequan_list_rv;
    /**
     * giftId is written by the gift list's click handler and read by doInBackground for 10010, so
     * it has to be set before that request is sent.
     */
    private int UserId,giftId;
    private List<UserAndGiftBean.giftCouponsMap.userCouponsList> giftList = new ArrayList<>();
    /**
     * giftList2 and userList back the two adapters from construction, and onSuccess reassigns them
     * to the fetched lists.
     */
    private List<UserAndGiftBean.giftCouponsMap.userCouponsList> giftList2 = new ArrayList<>();
    private List<UserAndGiftBean.userCarWashMap.userCarWashList> userList = new ArrayList<>();
    private LinearLayout ll_code, ll_xiche;
    private TextView tv_line_code, tv_line_xiche;
    private UserAndGiftBean mUserAndGiftBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ka_quan);
        // The id is read only in onCreate, with 1 when nothing is stored, so a change to the
        // stored id is picked up only when the screen is created again.
        UserId = TheSharePrefencesManager.get("userid", 1);
        initUI();
        initData();
    }

    private void initUI() {
        tv_title.setText("我的卡券");
        setBtnRight("历史卡券");
        gift_list_rv = (RecyclerView) findViewById(R.id.gift_list_rv);
        xichequan_list_rv = (RecyclerView) findViewById(R.id.xichequan_list_rv);
        ll_code = (LinearLayout) findViewById(R.id.ll_code);
        ll_xiche = (LinearLayout) findViewById(R.id.ll_xiche);
        ll_xiche.setOnClickListener(this);
        ll_code.setOnClickListener(this);
        tv_line_code = (TextView) findViewById(R.id.tv_line_code);
        tv_line_xiche = (TextView) findViewById(R.id.tv_line_xiche);
        // btn_right, inherited from BaseActivity, is bound from the layout here before its colour
        // and click listener are set.
        btn_right = (TextView)findViewById(R.id.btn_right);
        btn_right.setTextColor(getResources().getColor(R.color.white));
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyKaQuanActivity.this, RegularWebActivity.class);

                intent.putExtra("WEB_TITLE", "历史卡券");
                intent.putExtra("WEB_FLAST", true);
                intent.putExtra("web_url", "/appH5/history_card.html");
                startActivity(intent);
            }
        });
    }

    private void initData() {

        mIntergralMallLogic = new IntergralMallLogic();

        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so both lists reload when the user returns from a screen
        // opened here.
        request(10007);
    }

    private void initAdapter() {
        gift_list_rv.setLayoutManager(new LinearLayoutManager(this));
        mGiftUListAdapter = new GiftUListAdapter(R.layout.item_gift_list, giftList2);
        mGiftUListAdapter.openLoadAnimation(3);
        gift_list_rv.setAdapter(mGiftUListAdapter);

        xichequan_list_rv.setLayoutManager(new LinearLayoutManager(this));
        mUserUListAdapter = new UserUListAdapter(R.layout.item_card_voucher_list, userList);
        mUserUListAdapter.openLoadAnimation(3);
        xichequan_list_rv.setAdapter(mUserUListAdapter);
        mUserUListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyKaQuanActivity.this, XicheQuanActivity.class);
                // position indexes the adapter's current data, which the latest 10007 result may
                // have replaced through setNewData.
                intent.putExtra("getKey_Code", mUserUListAdapter.getData().get(position).getKey_code());
                startActivity(intent);
            }
        });
        mGiftUListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                giftId = mGiftUListAdapter.getData().get(position).getId();
                showPhoneDialog();

            }
        });
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 10007:
                mBaseResponse = mIntergralMallLogic.getGiftCouponsResponse("" + UserId, 0, 0);
                Log.e("MyCardVoucherActivity", mBaseResponse.toString());
                break;
            case 10010:
                // Sends the giftId stored at click time and the user id as a string.
                mBaseResponse = mIntergralMallLogic.userGiftResponse(giftId,UserId+"");
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10007:


                Log.e("MyCardVoucherActivity", "2222222222222222");

                if (result != null) {
                    // The cast requires the object returned for 10007 to be a UserAndGiftBean.
                    mUserAndGiftBean = (UserAndGiftBean) result;
                    Log.e("MyCardVoucherActivity1", mUserAndGiftBean.toString());

                    giftList2 = mUserAndGiftBean.getGiftCouponsMap().getUserCouponsList();
                    userList = mUserAndGiftBean.getUserCarWashMap().getUserCarWashList();
                    // Each list is applied only when non-null, so a missing list keeps the items
                    // already shown.
                    if (giftList2 != null) {
                        mGiftUListAdapter.setNewData(giftList2);
                    }
                    if (userList != null) {
                        mUserUListAdapter.setNewData(userList);
                    }
                }
                break;
            case 10010:
                if(result!=null){
                    BaseResponse mBaseResponse = (BaseResponse)result;
                    // Only a flag of 1 counts as success and triggers the reload. Any other flag
                    // shows the message without refreshing, and both paths toast getMsg.
                    if(mBaseResponse.getFlag() == 1){
                        Toast.makeText(this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        //刷新列表
                        request(10007);
                    }else{
                        Toast.makeText(this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Switching tabs changes only visibility; neither list is fetched again.
            case R.id.ll_xiche:
                xichequan_list_rv.setVisibility(View.VISIBLE);
                gift_list_rv.setVisibility(View.GONE);
                tv_line_xiche.setVisibility(View.VISIBLE);
                tv_line_code.setVisibility(View.GONE);
                break;
            case R.id.ll_code:
                gift_list_rv.setVisibility(View.VISIBLE);
                xichequan_list_rv.setVisibility(View.GONE);
                tv_line_xiche.setVisibility(View.GONE);
                tv_line_code.setVisibility(View.VISIBLE);

                break;
        }
    }


    /**
     * 确认使用礼品券的对话框
     */
    private void showPhoneDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(mContext);
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_give_gift, null);
        final TextView tv_colose = (TextView)dialogView.findViewById(R.id.tv_colose);
        final TextView tv_commit = (TextView)dialogView.findViewById(R.id.tv_commit);
        // With cancelling off, back presses and outside touches do not close the dialog, so it
        // ends only through close or commit. While it is open, no other coupon can be tapped to
        // change giftId.
        customizeDialog.setCancelable(false);
        customizeDialog.setView(dialogView);
        // show() builds and displays the dialog at once; the returned instance is kept so both
        // buttons can dismiss it.
        final AlertDialog alertDialog =customizeDialog.show();
        tv_colose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 alertDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out before the dialog closes, using the giftId already stored
                // by the click handler.
                request(10010);
                alertDialog.dismiss();
            }
        });
    }


}
