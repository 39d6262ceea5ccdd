/*
 * Collects electronic invoice details for a set of charge records and sends them to PromptApi. The
 * ViewAnimator shows the main form as child 0 and a second page for the extra details as child 1.
 * Values from that page are copied into fields only when its commit button is pressed, and they
 * are put back into its inputs on back. initViews shows the amount and loads the invoice types and
 * any saved header. Submitting checks the main inputs and saves the header, while
 * requestElectronicInvoice builds the invoice application from the record ids passed in through
 * newIntent.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.SiteNameDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.KeyboardUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OpenInvoiceActivity extends ToolbarActivity {

    String[] invoiceTypes;
    @BindView(R.id.et_head)
    ClearEditTextView mEtHead;
    @BindView(R.id.et_code)
    ClearEditTextView mEtCode;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_email)
    ClearEditTextView mEtEmail;
    @BindView(R.id.tv_type)
    TextView mTvType;

    String invoiceType;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * This is a snapshot of the second page taken on commit; submitInvoiceHeader and
     * requestElectronicInvoice send these fields rather than the live inputs.
     */
    String bankName, bankNo, address, phone;
    @BindView(R.id.view_animator)
    ViewAnimator mViewAnimator;
    @BindView(R.id.et_address)
    ClearEditTextView mEtAddress;
    @BindView(R.id.et_bank_no)
    ClearEditTextView mEtBankNo;
    @BindView(R.id.et_bank)
    ClearEditTextView mEtBank;
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.et_desc)
    ClearEditTextView mEtDesc;
    private String remark;

    @OnClick({R.id.tv_more, R.id.btn_commit, R.id.tv_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                KeyboardUtils.hideSoftInput(this);
                mViewAnimator.setDisplayedChild(1);
                setTitles("备注说明");
                break;
            case R.id.btn_commit:
                mViewAnimator.setDisplayedChild(0);
                setTitles("电子发票信息");
                // Commit is the only place where the second page's inputs are copied into the
                // snapshot fields.
                bankName = mEtBank.getText().toString();
                bankNo = mEtBankNo.getText().toString();
                address = mEtAddress.getText().toString();
                phone = mEtPhone.getText().toString();
                remark = mEtDesc.getText().toString();
                break;
            case R.id.tv_type:
                // If no types have been loaded, the tap reloads them; with two or more it opens a
                // picker; with exactly one it does nothing here.
                if (invoiceTypes == null || invoiceTypes.length == 0) {
                    loadInvoiceTypes();
                } else if (invoiceTypes.length > 1) {
                    SiteNameDialog dialog = new SiteNameDialog(this, "请选择相应的发票类型", invoiceTypes, position -> {
                        // The callback argument is a String assigned straight to invoiceType, so
                        // it is the picked entry itself, not an index.
                        invoiceType = position;
                        mTvType.setText(invoiceType);
                    });
                    dialog.show();
                }
                break;
            case R.id.btn_submit:
                // The checks run in order (title, tax number, email), each on trimmed text, and
                // only the first empty one is reported; bank details and type are not required.
                if (TextUtils.isEmpty(mEtHead.getText().toString().trim())) {
                    ToastUtils.show("发票抬头不能为空");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtils.show("税号不能为空");
                } else if (TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
                    ToastUtils.show( "电子邮件不能为空");
                } else {
                    submitInvoiceHeader();
                }
        }
    }

    private void submitInvoiceHeader() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("openBankName", bankName);
        map.put("openBankNo", bankNo);
        map.put("regAddress", address);
        map.put("regTel", phone);
        map.put("taxpayerId", mEtCode.getText().toString());
        map.put("title", mEtHead.getText().toString());
        // openType and taxType are both fixed at 2 for every header saved from this screen.
        map.put("openType", 2);
        map.put("taxType", 2);

        RetrofitHelper.getInstance()
                .create(PromptApi.class)
                .saveInvoiceHeader(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceInfoObserver(this, disposables));


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("电子发票信息");
        SpannableStringBuilder builder;
        // amount is passed in cents
        String money = new BigDecimal(getIntent().getIntExtra("money", 0))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // The int is divided by 100 to scale 2, so 12345 becomes "123.45" and 5 becomes "0.05"; a
        // missing extra shows "0.00".
        builder = new SpannableStringBuilder(String.format("%s 元", money));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // The colour span covers only the number, so in "123.45 元" characters 0 to 6 are coloured
        // and the unit is not.
        builder.setSpan(colorSpan, 0, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvMoney.setText(builder);
        loadInvoiceTypes();
        loadInvoiceHeader();
    }

    @Override
    public void onBackPressed() {
        // Back on the second page returns to the form and refills that page's inputs from the last
        // committed values, which discards edits that were never committed.
        if (mViewAnimator.getDisplayedChild() == 0)
            super.onBackPressed();
        else {
            mViewAnimator.setDisplayedChild(0);
            mEtPhone.setText(phone);
            mEtAddress.setText(address);
            mEtBankNo.setText(bankNo);
            mEtBank.setText(bankName);
            mEtDesc.setText(remark);
            setTitles("电子发票信息");
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_invoice;
    }


    /**
     * The caller passes the record ids and the amount in cents; the list is read back as a
     * serializable extra when the invoice is applied for.
     */
    public static Intent newIntent(Context context, ArrayList<Long> chargeRecordIdList, int money) {
        Intent openIntent = new Intent(context, OpenInvoiceActivity.class);
        openIntent.putExtra("list", chargeRecordIdList);
        openIntent.putExtra("money", money);
        return openIntent;
    }

    private void loadInvoiceHeader() {
        if (!NetworkUtils.isConnected(this)) return;
        RetrofitHelper.getInstance().create(PromptApi.class)
                .getInvoiceHeader("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceHeaderObserver(this, disposables));
    }

    private void loadInvoiceTypes() {
        // Both loaders return without a message when offline, and only this one shows the loading
        // dialog.
        if (!NetworkUtils.isConnected(this)) return;
        RetrofitHelper.getInstance().create(PromptApi.class)
                .getInvoiceTypes("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceTypeObserver(this, getLoadingDialog(), disposables));
    }


    /**
     * Sends the record ids from the launching intent, the current email, the committed remark and
     * a fixed invoiceType of 1.
     */
    final void requestElectronicInvoice() {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeRecordIdList", getIntent().getSerializableExtra("list"));
        map.put("email", mEtEmail.getText().toString());
        map.put("invoiceType", 1);
        map.put("remark", remark);
        RetrofitHelper.getInstance()
                .create(PromptApi.class)
                .applyInvoice(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InvoiceSubmitObserver(this, getLoadingDialog(), disposables));
    }
}
