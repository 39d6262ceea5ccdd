/*
 * Shows one charging order. The record either arrives as a parcelable extra or is fetched by id,
 * and showOrderDetail then fills in the fee figures, the reduction and plate section, a timeline
 * of charging events and the evaluation button. An evaluation dialog collects text, a score and up
 * to three image paths. The picker result lands in onActivityResult, and submission goes through
 * submitInvoice to CommentPresenter, whose callbacks come back through the OrderView methods.
 * chargeBean is the shared record that clicks, the dialog and submission all read, so it has to be
 * set before showOrderDetail runs.
 */
package com.zl.newenergy.ui.activity;

import android.content.pm.ActivityInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmerix.primeunioncharge.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.bean.CommentModuleBean;
import com.zl.newenergy.bean.OrderDetailBean;
import com.zl.newenergy.dialog.EvaluateDialog;
import com.zl.newenergy.dialog.QRCodeShowDialog;
import com.zl.newenergy.mvp.presenter.CommentPresenter;
import com.zl.newenergy.mvp.view.OrderView;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.OrderDetailAdapter;
import com.zl.newenergy.utils.PickerImageEngine;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.DragTouchView;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.QMUIEmptyView;

import okhttp3.MultipartBody;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity implements OrderView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_site_name)
    TextView mTvSiteName;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_power)
    TextView mTvPower;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_charge_type)
    TextView mTvChargeType;
    @BindView(R.id.tv_origin)
    TextView mTvOrigin;
    @BindView(R.id.tv_delay_fee)
    TextView mTvDelayFee;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.btn_evaluate)
    DragTouchView mBtnEvaluate;

    @BindView(R.id.tv_electric_money)
    TextView mTvElectricMoney;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.ll_fee)
    LinearLayout mLlFee;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.layout_fee)
    FrameLayout mFlFee;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_bind_car)
    TextView mTvBindCar;
    @BindView(R.id.ll_car)
    FrameLayout mLlCar;

    @BindView(R.id.tv_pay_remark)
    TextView mTvPayRemark;
    @BindView(R.id.tv_authority_record)
    TextView mTvAuthorityRecord;

    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    /**
     * Paths for the evaluation dialog. The string "-1" is a placeholder entry, and the real paths
     * are capped at three by the picker arithmetic and by onActivityResult.
     */
    private List<String> imagePaths = new ArrayList<>();

    CommentPresenter presenter;
    EvaluateDialog evaluateDialog;
    CommentModuleBean commentModule;
    /**
     * invoiceTitle and invoiceType carry the dialog's comment text and score from onSubmit into
     * submitInvoice.
     */
    String invoiceTitle;
    Integer invoiceType;
    /**
     * The current record. It is set from the intent or by loadRecordDetail before showOrderDetail
     * runs, and is read later by clicks, the dialog and submitInvoice.
     */
    ChargeInfoBean.DataBeanX.DataBean.PageListBean chargeBean;
    private OrderDetailAdapter adapter;
    private String orderId;
    /**
     * Set in showOrderDetail for reduction state 1; an empty value makes the scan click do
     * nothing.
     */
    private String reductionQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        // Seeds the placeholder, so with no images chosen yet the picker is asked for 3 - (1 - 1)
        // = 3 images.
        imagePaths.add("-1");
        presenter = new CommentPresenter();
        presenter.attachView(this);
        // A passed record is shown at once; otherwise the record is fetched by the id extra, which
        // defaults to 0.
        chargeBean = getIntent().getParcelableExtra("bean");
        if (null != chargeBean) {
            showOrderDetail(chargeBean);
        } else {
            Long pageListBean = getIntent().getLongExtra("id", 0L);
            loadRecordDetail(pageListBean);
        }

        mBtnEvaluate.setClickable(true);
        mBtnEvaluate.setListener(new DragTouchView.OnClickListener() {
            @Override
            public void onclick(View view) {
                // Builds the dialog only when none exists; showOrderDetail also creates one, so
                // after a record is shown this branch is skipped.
                if (null == evaluateDialog) {
                    evaluateDialog = new EvaluateDialog(OrderDetailActivity.this
                            , chargeBean.getChargeSiteBO() != null ? chargeBean.getChargeSiteBO().getName() : ""
                            , new EvaluateDialog.EvaluateListener() {
                        @Override
                        public void onSubmit(String content, Integer score, List<String> images) {
                            invoiceType = score;
                            invoiceTitle = content;
                            submitInvoice(null);
                        }

                        @Override
                        public void onImageCountRequested(int maxCount) {
                            // The limit is three minus the real paths in imagePaths, e.g. [a, b,
                            // "-1"] gives 3 - (3 - 1) = 1.
                            openImagePicker(3 - (imagePaths.contains("-1")
                                    ? (imagePaths.size() - 1) : imagePaths.size()));
                        }
                    });
                    evaluateDialog.setImages(imagePaths);

                }
                evaluateDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the image picker started by openImagePicker.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            // Restores the placeholder when it was removed but there is room again, since the
            // inserts below use its index.
            if (imagePaths.size() < 3 && !imagePaths.contains("-1")) {
                imagePaths.add("-1");
            }
            List<String> pathList = Matisse.obtainPathResult(data);
            // When the new picks fill the third slot, they go before the placeholder and the
            // placeholder, now last, is removed. For example, [a, "-1"] plus [b, c] gives 2 - 1 +
            // 2 = 3, then [a, b, c, "-1"], and finally [a, b, c].
            if ((imagePaths.size() - 1 + pathList.size()) == 3) {
                imagePaths.addAll(imagePaths.indexOf("-1"), pathList);
                imagePaths.remove(imagePaths.size() - 1);
            } else {
                // With fewer than three, paths are inserted ahead of the placeholder so it stays
                // last, e.g. ["-1"] plus [a] gives [a, "-1"].
                imagePaths.addAll(imagePaths.indexOf("-1"), pathList);
            }
            evaluateDialog.setImages(imagePaths);
        }
        // Code 101 returns from the car list. The record is reloaded only when the page was opened
        // by id, since newIntent sets no id extra and the 0 default stops here.
        if (requestCode == 101) {
            long id = getIntent().getLongExtra("id", 0L);
            if (0L == id) {
                return;
            }
            loadRecordDetail(id);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing passes back whatever result onCommentSubmitted set earlier.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter ends its callbacks into this activity. The dialog is dismissed
        // so its window is not left attached to a destroyed activity.
        if (presenter != null) presenter.detachView();
        if (null != evaluateDialog) {
            evaluateDialog.dismiss();
            evaluateDialog = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_authority_record, R.id.ll_scan, R.id.ll_car})
    public void onViewClicked(View view) {
        // Each case matches an id in the @OnClick list; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_authority_record:
                // Needs chargeBean already loaded, and passes its id as a string.
                AuthorityDetailActivity.startByRecordId(this, String.valueOf(chargeBean.getId()));
                break;
            case R.id.ll_scan:
                if (TextUtils.isEmpty(reductionQrCode)) {
                    return;
                } else {
                    new QRCodeShowDialog(this, reductionQrCode).show();
                }
                break;
            case R.id.ll_car:
                // Result code 101 is handled in onActivityResult, which reloads the record.
                startActivityForResult(new Intent(OrderDetailActivity.this, CarListActivity.class), 101);
                break;

        }
    }

    @Override
    public void refreshData() {
        // Presenter callback that only closes the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void onCommentSubmitted() {
        if (null != evaluateDialog) {
            evaluateDialog.dismiss();
        }
        // Marks the record as commented and hides the button. It then sets RESULT_OK with the list
        // position from the "param_positon" extra (-1 when the page was opened by start) so the
        // caller can update that row; the activity stays open.
        chargeBean.setIsComment(1);
        mBtnEvaluate.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("param_positon", -1));
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void showProgressDialog() {
        getLoadingDialog().show();
    }

    @Override
    public void submitInvoice(String invoiceTarget) {
        // Uses the charge id of chargeBean's bill, so a record with a bill must be loaded. The
        // text and score come from the fields set in onSubmit.
        presenter.addComment(chargeBean.getChargeBillVO().getChargeId(), null, null, invoiceTitle
                , invoiceType, null, null
                , invoiceTarget, null, 1);
    }

    /**
     * 跳转
     *
     * @param context           上下文
     * @param chargingRecordBO  数据类
     */
    public static Intent newIntent(Context context, ChargeInfoBean.DataBeanX.DataBean.PageListBean chargingRecordBO, int position) {
        // The "param_positon" key must keep this spelling, because onCommentSubmitted reads it
        // back under the same name.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("bean", chargingRecordBO);
        intent.putExtra("param_positon", position);
        return intent;
    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param recordId 记录id
     */
    public static void start(Context context, Long recordId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", recordId);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 展示 详情数据
     */
    private void showOrderDetail(ChargeInfoBean.DataBeanX.DataBean.PageListBean pageListBean) {

        // The order label and orderId both use the record id.
        mTvOrder.setText(String.format("%s", pageListBean.getId()));
        orderId = String.valueOf(pageListBean.getId());

        mTvPower.setText(String.format("%s度", pageListBean.getPowerCharged()));
        mTvTime.setText(String.format("%s分钟", pageListBean.getChargeInterval()));
        mTvSiteName.setText(pageListBean.getChargeSiteBO().getName());
        mTvSite.setText(pageListBean.getVoPortName());

        // Equipment type 1 shows as AC (交流); any other value shows as DC (直流).
        String chargeType = pageListBean.getChargeEquipmentModelBO().getType() == 1 ? "交流" : "直流";
        mTvChargeType.setText(String.format("%s%sKW", chargeType, pageListBean.getChargeEquipmentModelBO().getMaxPower()));
        mTvOrigin.setText(pageListBean.getSourceName());

        // Reduction states: 1 shows the QR code when one exists and always the view-plate link.
        // State 2 shows the plate row with a bind-plate link, and 3 shows the plate row with a
        // view-plate link. Any other value hides mLlFee.
        if (pageListBean.getIsReduction() == 1) {
            mLlFee.setVisibility(View.VISIBLE);
            reductionQrCode = pageListBean.getReductionQRCode();
            if (TextUtils.isEmpty(reductionQrCode)) {
                mLlScan.setVisibility(View.GONE);
                mTvBindCar.setVisibility(View.VISIBLE);
                mTvBindCar.setText("查看车牌>>");
            } else {
                mLlScan.setVisibility(View.VISIBLE);
                mTvBindCar.setVisibility(View.VISIBLE);
                mTvBindCar.setText("查看车牌>>");
                // The 80dp size is converted to pixels and passed to the encoder, so the QR image
                // is drawn at display size. A null bitmap leaves the image view unchanged.
                Bitmap bmp = createQrBitmap(reductionQrCode
                        , (int) DensityUtils.dp2px(this, 80)
                        , (int) DensityUtils.dp2px(this, 80));
                if (null != bmp) {
                    mIvScan.setImageBitmap(bmp);
                }
            }
        } else if (pageListBean.getIsReduction() == 2) {
            mLlFee.setVisibility(View.VISIBLE);
            mLlCar.setVisibility(View.VISIBLE);
            mLlScan.setVisibility(View.GONE);
            mTvBindCar.setVisibility(View.VISIBLE);
            mTvBindCar.setText("绑定车牌>>");
        } else if (pageListBean.getIsReduction() == 3){
            mLlFee.setVisibility(View.VISIBLE);
            mLlCar.setVisibility(View.VISIBLE);
            mLlScan.setVisibility(View.GONE);
            mTvBindCar.setVisibility(View.VISIBLE);
            mTvBindCar.setText("查看车牌>>");
        } else {
            mLlFee.setVisibility(View.GONE);
        }

        ChargeInfoBean.DataBeanX.DataBean.PageListBean.ChargeBillVOBean chargeBillVO = pageListBean.getChargeBillVO();
        // Bill amounts are integer hundredths. Each is divided by 100 to two places, rounding half
        // up, e.g. 12345 gives "123.45" and 5 gives "0.05".
        if (null != chargeBillVO) {

            // 电费
            String feePower = new BigDecimal(chargeBillVO.getFeePower())
                    .divide(new BigDecimal(100)
                            , 2
                            , BigDecimal.ROUND_HALF_UP).toPlainString();
            mTvElectricMoney.setText(feePower);

            //服务费
            String feeService = new BigDecimal(chargeBillVO.getFeeService())
                    .divide(new BigDecimal(100)
                            , 2
                            , BigDecimal.ROUND_HALF_UP).toPlainString();
            mTvServiceFee.setText(feeService);

            // A non-zero delay fee turns the delay text red and shows mFlFee; a zero fee leaves
            // both as they were.
            if (0 != chargeBillVO.getFeeDelay()) {
                mTvDelayFee.setTextColor(Color.parseColor("#FF342B"));
                mFlFee.setVisibility(View.VISIBLE);
            }
            //总费用
            String feeTotal = new BigDecimal(chargeBillVO.getFeeTotal())
                    .divide(new BigDecimal(100)
                            , 2
                            , BigDecimal.ROUND_HALF_UP).toPlainString();
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(feeTotal);
            ssb1.append(" 元");

            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
            // The span covers only the number, e.g. 1999 gives "19.99 元" with indices 0 to 5
            // enlarged 1.3 times and the unit left at normal size.
            ssb1.setSpan(sizeSpan, 0, feeTotal.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvTotalMoney.setText(ssb1);

            // The discount text is set only for a non-zero coupon amount.
            if (0 != chargeBillVO.getCouponDeductionAmount()) {
                // 优惠券
                String feeCoupon = new BigDecimal(chargeBillVO.getCouponDeductionAmount())
                        .divide(new BigDecimal(100)
                                , 2
                                , BigDecimal.ROUND_HALF_UP).toPlainString();
                SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                ssb2.append("-").append(feeCoupon).append(" 元");
                sizeSpan = new RelativeSizeSpan(1.3f);
                // The span starts at 1 to skip the minus sign, e.g. 500 gives "-5.00 元" with
                // indices 1 to 5 enlarged.
                ssb2.setSpan(sizeSpan, 1, feeCoupon.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvDiscount.setText(ssb2);
            }

            //延时费
            String feeDelay = new BigDecimal(chargeBillVO.getFeeDelay())
                    .divide(new BigDecimal(100)
                            , 2
                            , BigDecimal.ROUND_HALF_UP).toPlainString();
            mTvDelayFee.setText(feeDelay);

            //客户实际支出
            String realPayAmount = new BigDecimal(chargeBillVO.getRealPayAmount())
                    .divide(new BigDecimal(100)
                            , 2
                            , BigDecimal.ROUND_HALF_UP).toPlainString();
            mTvTotalFee.setText(String.format("实付款: ¥ %s", realPayAmount));
        } else {
            // Without a bill, only the paid amount is set, to zero; the other fee views keep their
            // previous text.
            mTvTotalFee.setText("实付款: ¥ 0.00");
        }

        // These lines read chargeBean rather than the parameter, which is why loadRecordDetail
        // assigns chargeBean before calling this method.
        if (TextUtils.isEmpty(chargeBean.getPayRemark())) {
            mTvPayRemark.setVisibility(View.GONE);
        } else {
            mTvPayRemark.setText(chargeBean.getPayRemark());
            mTvPayRemark.setVisibility(View.VISIBLE);
        }

        if (chargeBean.isFundAuth()) {
            mTvAuthorityRecord.setVisibility(View.VISIBLE);
        } else {
            mTvAuthorityRecord.setVisibility(View.GONE);
        }

        Long createTime = pageListBean.getCreateTime();
        Long startTime = pageListBean.getStartTime();
        Long stopTime = pageListBean.getStopTime();
        String stopReason = pageListBean.getStopReason();

        // The manager and adapter are recreated on each call, so a reload from onActivityResult
        // rebuilds the timeline instead of appending to it.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailAdapter(R.layout.item_record_layout);
        adapter.bindToRecyclerView(mRv);
        // Timeline entries are added in event order, each only when its timestamp exists.
        if (null != createTime) {
            OrderDetailBean orderDetailBean = new OrderDetailBean("扫码启动", createTime, 0);
            adapter.addData(orderDetailBean);
        }
        if (null != startTime) {
            OrderDetailBean orderDetailBean = new OrderDetailBean("开始充电", startTime, 2);
            adapter.addData(orderDetailBean);
        }

        // Status 1 with an update time adds two entries. The first is the stop reason, or a
        // default communication-failure text; the second is a cancel entry stamped 1000 after it.
        if (pageListBean.getChargeStatus() == 1 && null != pageListBean.getUpdateTime()) {
            String errorStr = "";
            if (TextUtils.isEmpty(pageListBean.getStopReason())) {
                errorStr = "通讯失败,请重新扫码";
            } else {
                errorStr = pageListBean.getStopReason();
            }
            OrderDetailBean orderDetailBean = new OrderDetailBean(errorStr, pageListBean.getUpdateTime(), 2);
            adapter.addData(orderDetailBean);

            orderDetailBean = new OrderDetailBean("取消充电", pageListBean.getUpdateTime() + 1000, 2);
            adapter.addData(orderDetailBean);
        }

        if (null != stopTime) {
            // A missing stop reason shows as a normal stop (正常停止).
            OrderDetailBean orderDetailBean = new OrderDetailBean(String.format("停止充电  (%s)"
                    , TextUtils.isEmpty(stopReason) ? "正常停止" : stopReason)
                    , stopTime, 3);
            adapter.addData(orderDetailBean);
        }
        // With a stop time, a paid bill adds a delay-fee start entry and an unpaid bill adds a
        // pending-payment entry, both at the stop time. The two checks exclude each other.
        if (null != chargeBillVO && null != chargeBillVO.getPayTime()
                && null != stopTime) {
            OrderDetailBean orderDetailBean = new OrderDetailBean("延时费开始", stopTime, 3);
            adapter.addData(orderDetailBean);
        }
        if (null != chargeBillVO && null == chargeBillVO.getPayTime()
                && null != stopTime) {
            String pay = "待支付";
            OrderDetailBean orderDetailBean = new OrderDetailBean(pay, stopTime, 3);
            adapter.addData(orderDetailBean);
        }

        // The payment-completed entry is stamped with the bill's pay time.
        if (null != chargeBillVO && null != chargeBillVO.getPayTime()) {
            OrderDetailBean orderDetailBean = new OrderDetailBean("支付完成"
                    , chargeBillVO.getPayTime(),
                    4);
            adapter.addData(orderDetailBean);
        }

        // Evaluation is offered only for status 7 with no comment yet; onCommentSubmitted hides
        // the button again after a comment.
        if (pageListBean.getChargeStatus() == 7 && pageListBean.getIsComment() == 0) {
            mBtnEvaluate.setVisibility(View.VISIBLE);
        } else {
            mBtnEvaluate.setVisibility(View.GONE);
        }

        // Replaces any dialog made earlier, so after each load the dialog carries the current site
        // name and image list.
        evaluateDialog = new EvaluateDialog(this, chargeBean.getChargeSiteBO() != null ? chargeBean.getChargeSiteBO().getName() : ""
                , new EvaluateDialog.EvaluateListener() {
            @Override
            public void onSubmit(String content, Integer score, List<String> images) {
                invoiceType = score;
                invoiceTitle = content;
                submitInvoice(null);
            }

            @Override
            public void onImageCountRequested(int maxCount) {
                openImagePicker(3 - (imagePaths.contains("-1") ? (imagePaths.size() - 1) : imagePaths.size()));
            }
        });
        evaluateDialog.setImages(imagePaths);
        // Requests the comment module once the record is shown, then hides the empty view.
        requestOrderDetail();
        mEmptyView.hide();
    }

    private void loadRecordDetail(Number recordId) {
        // When offline, the empty view offers a retry that rereads the id extra instead of using
        // recordId.
        if (!NetworkUtils.isConnected(this)) {
            mEmptyView.show(false, getString(R.string.qm_fail), getString(R.string.qm_tip), getString(R.string.qm_again), v -> loadRecordDetail(getIntent().getLongExtra("id", 0)));
            return;
        }
        // The query is sent as a JSON string that asks for the bill and its detail along with the
        // record id.
        Map<String, Object> params = new HashMap<>();
        params.put("isGetBill", true);
        params.put("isGetBillDetail", true);
        params.put("recordId",recordId);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getChargeRecordDetail(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponseBean<ChargeInfoBean.DataBeanX.DataBean>>(getLoadingDialog(), disposables) {
                    @Override
                    public void onSuccess(BaseResponseBean<ChargeInfoBean.DataBeanX.DataBean> dataBeanBaseResponseBean) {
                        mEmptyView.hide();
                        // chargeBean must be set before showOrderDetail, which reads it for the
                        // pay remark, fund authorisation and dialog site name.
                        chargeBean = dataBeanBaseResponseBean.getData().getChargeRecordVO();
                        showOrderDetail(dataBeanBaseResponseBean.getData().getChargeRecordVO());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The retry reuses the same recordId.
                        mEmptyView.show(false, getString(R.string.qm_fail), getString(R.string.qm_tip), getString(R.string.qm_again), v -> loadRecordDetail(recordId));
                    }
                });

    }

    private void openImagePicker(int pickerCount) {
        // Only JPEG and PNG are offered, up to pickerCount items, with camera capture enabled. The
        // result arrives in onActivityResult under code 100.
        SelectionCreator creator = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        creator.countable(true);
        creator.maxSelectable(pickerCount);
        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        creator.capture(true);
        creator.countable(true);
        creator.showSingleMediaType(true);
        creator.captureStrategy(new CaptureStrategy(true, getPackageName() + ".android7.fileprovider"));
        creator.thumbnailScale(0.85f);
//      参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值保持一致
        creator.imageEngine(new PickerImageEngine());
        creator.forResult(100);
    }


    @Override
    public void onImagesCompressed(List<MultipartBody.Part> files, List<String> compressPaths) {
        ToastUtils.show("图片压缩成功，开始上传图片");
        // Hands the compressed parts and their paths to the presenter for upload.
        presenter.uploadImages(files, compressPaths);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    private void requestOrderDetail() {
        // When offline, a toast is shown and no request is made.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getCommentModule(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponseBean<Object>>(disposables) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> objectBaseResponseBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * 生成二维码图片
     *
     * @param content 原始字符串
     * @param width   生成的二维码图片的宽度
     * @param height  生成的二维码图片的高度
     * @return 二维码图片，内容为空或编码失败时为 null
     */
    public Bitmap createQrBitmap(String content, int width, int height) {
        try {
            // Null or empty content returns null without calling the encoder.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The UTF-8 hint lets non-ASCII content be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            int[] pixels = new int[width * height];
            // Pixels are stored row by row at y * width + x: black for a set module, white
            // otherwise. In a 3-pixel-wide image, x = 1 and y = 2 land at index 7.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式。
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels is exactly width entries long.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
