/*
 * Shows the user's balances and offers recharge, refund, bill and invoice actions. onCreate reads
 * three amounts from the launching Intent, and each onResume reads the stored user id and calls
 * request(8002). For code 8002, doInBackground fetches a PersonInfoBean, and onSuccess writes its
 * totals into four text views and sets isBlance from its withdrawCash flag. onClick routes each
 * control: the refund path tests the Intent amounts and isBlance to choose between a toast and one
 * of two dialogs, and the other paths open the recharge, bill and invoice screens.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.PersonInfoLogic;
import com.pelmerix.primeunioncharge.model.PersonInfoBean;
import com.pelmerix.primeunioncharge.ui.activity.pageview.RechargeAndTActivity;

/**
 * @desc: 余额
 */

public class BlanceActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_refund;
    private Button btn_recharge;
    private TextView tv_money;
    private TextView tv_zhangdan;
    private TextView tv_fapiao;
    private int UserId;
    private TextView tv_wx;
    private TextView tv_pt;
    private TextView tv_tc;
    private PersonInfoLogic mPersonInfoLogic;
    private PersonInfoBean mPersonInfoBean;
    /**
     * Set from withdrawCash on each successful fetch, and false until the first one succeeds; when
     * it is true, the refund button opens showNormalDialog2 instead of showNormalDialog.
     */
    private boolean isBlance = false;
    private double blance;
    private double wx_blanxce;
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blance_money);
        // Each extra defaults to 1.00 when it is absent, so a launch without WEB_APPMONEY leaves
        // blance at 1.00 and lets the refund button reach a dialog.
        money = getIntent().getDoubleExtra("WEB_MONEY", 1.00);
        // blance and wx_blanxce are assigned only here; onSuccess updates the text views but not
        // these fields, so the refund checks always use the values from launch.
        blance = getIntent().getDoubleExtra("WEB_APPMONEY", 1.00);
        wx_blanxce = getIntent().getDoubleExtra("WX_MONEY", 1.00);

        initUI();
    }

    private void initUI() {
        btn_refund = (Button) findViewById(R.id.btn_refund);
        btn_recharge = (Button) findViewById(R.id.btn_recharge);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_zhangdan = (TextView) findViewById(R.id.tv_zhangdan);
        tv_fapiao = (TextView) findViewById(R.id.tv_fapiao);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_pt = (TextView) findViewById(R.id.tv_pt);
        tv_tc = (TextView) findViewById(R.id.tv_tc);
        tv_title.setText("余额");

        tv_fapiao.setOnClickListener(this);
        tv_zhangdan.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_refund.setOnClickListener(this);

        mPersonInfoLogic = new PersonInfoLogic();
    }

    /**
     * Asks for confirmation. The positive button opens RegularWebActivity on the refund page with
     * WEB_FLAST set to true, and the negative button does nothing beyond letting the dialog close.
     */
    private void showNormalDialog() {

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("您是否要退款?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(BlanceActivity.this, RegularWebActivity.class);
                        intent.putExtra("WEB_TITLE", "退款");
                        intent.putExtra("WEB_FLAST", true);
                        intent.putExtra("web_url", "/appH5/refund.html");
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Shown when a refund was already requested; its single button opens the same refund page with
     * the same extras as showNormalDialog.
     */
    private void showNormalDialog2() {

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("您已经申请退款");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(BlanceActivity.this, RegularWebActivity.class);
                        intent.putExtra("WEB_TITLE", "退款");
                        intent.putExtra("WEB_FLAST", true);
                        intent.putExtra("web_url", "/appH5/refund.html");
                        startActivity(intent);
                    }
                });

        // 显示
        normalDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                //立即充值
                Intent intent = new Intent(this, RechargeAndTActivity.class);
                intent.putExtra("IS_INDEX_TITLE", "blance");
                startActivity(intent);
                break;

            case R.id.btn_refund:
                //立即退款
                if (blance < 0.0001 && wx_blanxce > 0.0001) {
                    Toast.makeText(this, "您的APP余额为0，微信余额请到微信公众号退款", Toast.LENGTH_SHORT).show();
                } else if (blance < 0.0001) {
                    Toast.makeText(this, "用户余额为 0", Toast.LENGTH_SHORT).show();
                } else if (isBlance) {
                    showNormalDialog2();
                } else {
                    showNormalDialog();
                }

                break;

            case R.id.tv_zhangdan:
                //查看帐单
                Intent intent2 = new Intent(this, ZhangDanMingXiActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_fapiao:
                //查看发票
                Intent intent3 = new Intent(this, RegularWebActivity.class);
                intent3.putExtra("WEB_TITLE", "发票");
                // UserId here is the field filled in onResume with a default of 1, not the local
                // value that doInBackground reads with a default of 0.
                intent3.putExtra("WEB_USERID", UserId);
                intent3.putExtra("web_url", "/appH5/fa.html");
                startActivity(intent3);

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The id is read and the data refreshed on every resume, so the balances and isBlance
        // reload after the user returns from the refund or recharge screens.
        UserId = TheSharePrefencesManager.get("userid", 1);
        request(8002);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 8002:
                // This local UserId shadows the field and defaults to 0 instead of 1; the id is
                // passed to getPersonInfo as a string, so 42 becomes "42".
                int UserId = TheSharePrefencesManager.get("userid", 0);
                mPersonInfoBean = mPersonInfoLogic.getPersonInfo(UserId + "", "");
                LogUtils.e(mPersonInfoBean);
                return mPersonInfoBean;
            // Any other request code returns null.
            default:
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 8002:
                PersonInfoBean person = (PersonInfoBean) result;
                if (person != null) {
                    // Only flag 1 updates the views; any other flag keeps the previous text and
                    // isBlance and shows no message.
                    if (person.getFlag() == 1) {
                        tv_money.setText(person.getResult().getAllMoney() + "");
                        tv_wx.setText(person.getResult().getWxBalance() + "");
                        tv_pt.setText(person.getResult().getBalance() + "");
                        tv_tc.setText(person.getResult().getActAcount() + "");
                        // getWithdrawCash must return non-null here because equals is called on
                        // it, and only the exact string 1 sets isBlance to true.
                        if (person.getWithdrawCash().equals("1")) {
                            isBlance = true;
                        } else {
                            isBlance = false;
                        }
                    }
                } else {
                    // A null bean shows the failure toast and then passes the result on to
                    // BaseActivity's handler.
                    Toast.makeText(this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
                    super.onSuccess(requestCode, result);
                }
                break;
            default:
                super.onSuccess(requestCode, result);
                break;
        }
    }
}
