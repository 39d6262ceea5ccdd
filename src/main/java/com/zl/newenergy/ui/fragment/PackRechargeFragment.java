/*
 * Shows recharge packages in a grid and three payment channels in a single-choice list, then
 * starts the chosen payment. initView attaches a RechargePresenter and asks it for the package
 * list. The list arrives in onRechargeListSuccess and fills the grid adapter, and pull-to-refresh
 * repeats the request. Pressing pay checks that a package is selected, clears the presenter's
 * pending requests, records the channel in mPayType and asks the presenter to create the order.
 * onRechargeSuccess then reads mPayType to pass the order data to WeChat, Alipay or UnionPay, and
 * a successful Alipay result triggers an order status query by trade number.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;

import com.alipay.sdk.app.PayTask;
import com.pelmerix.primeunioncharge.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zl.newenergy.mvp.view.RechargeView;
import com.zl.newenergy.mvp.presenter.RechargePresenter;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.PayBean;
import com.zl.newenergy.bean.PayResult;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.PayTypeAdapter;
import com.zl.newenergy.ui.adapter.PackAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.MyGridView;
import com.zl.newenergy.widget.MyListView;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包充值
 */

public class PackRechargeFragment extends CommonFragment implements RechargeView {

    @BindView(R.id.gv)
    MyGridView mGv;
    @BindView(R.id.lv)
    MyListView mLv;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_rule1)
    TextView mTvRule;
    @BindView(R.id.tv_head)
    TextView mTvHead;

    /**
     * Shared by the grid click listener, by onRechargeListSuccess, which replaces its data, and by
     * onViewClicked, which reads the selected package to build the order.
     */
    private PackAdapter mGridAdapter;
    /**
     * Created and attached in initView, and it reports back through the RechargeView methods
     * below. onViewClicked also clears its disposables directly before each new order.
     */
    private RechargePresenter mPresenter;
    //当前的支付类型  0 微信   1 阿里   2银联
    private int mPayType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pack_recharge;
    }

    /**
     * 初始化金额gridView
     */
    private void initGridView() {
        // The adapter starts with no data and is filled by onRechargeListSuccess. A selected position of
        // -1 means no amount has been chosen.
        mGridAdapter = new PackAdapter(activity, null);
        mGv.setAdapter(mGridAdapter);
        // A tap only records the position, and no request is sent until the pay button is pressed.
        mGv.setOnItemClickListener((parent, view, position, id) -> mGridAdapter.setSelectedPosition(position));
    }

    /**
     * 支付方式listView
     */
    private void initListView() {
        // The order of these entries sets the row indices 0, 1 and 2 that onViewClicked switches
        // on, so reordering them changes which channel each row starts.
        List<PayBean> payBeans = new ArrayList<>();
        payBeans.add(new PayBean(R.drawable.ic_wx_min, "微信支付"));
        payBeans.add(new PayBean(R.drawable.ic_zfb_min, "支付宝支付"));
        payBeans.add(new PayBean(R.drawable.ic_bank_min, "银联支付"));
        //设置单选模式
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(activity, payBeans);
        mLv.setAdapter(payTypeAdapter);
        // Single-choice mode lets getCheckedItemPosition report the chosen row. Checking row 0
        // here makes WeChat the default, so a channel is already chosen before the user taps one.
        mLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLv.setItemChecked(0, true);
    }

    public static PackRechargeFragment newInstance() {
        return new PackRechargeFragment();
    }

    @Override
    public void initView(View viewRoot, Bundle bundle) {
        // The presenter is attached before loadRechargeList runs at the end of this method, so its
        // callbacks have a view to reach.
        mPresenter = new RechargePresenter();
        mPresenter.attachView(this);
        initGridView();
        initListView();
        //特殊文字
        SpannableStringBuilder style = new SpannableStringBuilder("2.点击充值，即表示已阅读并同意 充值协议");
        // The text has 21 characters, so length() - 4 gives the range 17 to 21, which covers the
        // last four characters, the agreement title. The colour span and the click span below use
        // that same range.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)),
                style.length() - 4, style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan = new PackAgreementClickSpan(this);
        style.setSpan(clickableSpan, style.length() - 4, style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the agreement link would not respond.
        mTvRule.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRule.setText(style);
        // Pull-to-refresh sends the same package request as the first load.
        mSwipe.setOnRefreshListener(() -> mPresenter.loadRechargeList());
        //初始化金额选项
        mPresenter.loadRechargeList();
    }

    @Override
    public void showLoading() {
        // unbind sets the bound views to null, so a presenter callback that arrives after the view
        // is gone returns here instead of dereferencing null.
        if (mSwipe == null) {
            return;
        }
        mSwipe.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipe == null) {
            return;
        }
        mSwipe.setRefreshing(false);
    }

    @Override
    public void error() {
        // Shows the same placeholder layout that an empty package list shows.
        if (mLayout == null) {
            return;
        }
        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRechargeSuccess(RechargeBean bean) {
        // mPayType was set in onViewClicked before requestPay ran. It decides which part of the
        // order response is read here. Any value other than 0 or 1 goes to UnionPay.
        if (mPayType == 0) {
            startWxPay(bean.getData().getDataInfo().getWxPayInfo(), bean.getData().getOutTradeNo());
        } else if (1 == mPayType) {
            startAliPay(bean.getData().getDataInfo().getAliPayInfo(), bean.getData().getOutTradeNo());
        } else {
            // UnionPay needs only the transaction number tn from the order data, and the other
            // arguments are passed as fixed values.
            UPPayAssistEx.startPay(activity, null, null, bean.getData().getDataInfo().getChinaUmsPayInfo().getAppPayRequest().getTn(), "00");
        }

    }

    @Override
    public void onRechargeListSuccess(RechargeListBean bean) {
        // Only the activity list inside the response is used, and the header text comes from the
        // first package's description.
        List<RechargeListBean.DataBean.DataInfoBean.ActivityBean> list =
                bean.getData().getDataInfo().getActivity();
        // The adapter is updated before the mLayout null check, so it still gets the data when the
        // views are already unbound.
        mGridAdapter.setData(list);
        if (mLayout == null) {
            return;
        }
        // A null or empty list shows the placeholder. Otherwise the placeholder is hidden, and if
        // the first package has a description the header becomes "选择充值金额 " followed by that text.
        if (list == null || list.size() == 0) {
            mLayout.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(list.get(0).getUseDescribe())) {
                mTvHead.setText(String.format("选择充值金额 %s", list.get(0).getUseDescribe()));
            }
        }
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        //判断金额是否选择
        if (mGridAdapter.getSelectedPosition() == -1) {
            // With no amount chosen nothing is sent, so the adapter lookups below never receive -1
            // as an index.
            ToastUtils.show("请选择充值金额");
            return;
        }
        //清除进行中的请求
        if (mPresenter.disposables != null && mPresenter.disposables.size() > 0) {
            // Clearing the presenter's pending subscriptions stops an earlier list or order
            // request from delivering a late response into onRechargeSuccess once a new order
            // starts.
            mPresenter.disposables.clear();
        }
        // Each case sets mPayType before requestPay. The response handler reads mPayType, so
        // changing the order would send the response to the wrong channel. WeChat passes 2 as the
        // second argument, Alipay 1 and UnionPay 3.
        switch (mLv.getCheckedItemPosition()) {
            // Each case looks up the package by the grid's selected position, so the adapter data
            // must still match what was shown when the user tapped. A checked position outside 0
            // to 2 matches no case and sends nothing.
            case 0:
                RechargeListBean.DataBean.DataInfoBean.ActivityBean activity0 =
                        mGridAdapter.getData().get(mGridAdapter.getSelectedPosition());
                //微信支付
                mPayType = 0;
                mPresenter.requestPay(String.valueOf(activity0.getAmount()), 2, activity0.getId(), 0);
                break;
            case 1:
                //支付宝支付
                RechargeListBean.DataBean.DataInfoBean.ActivityBean activity =
                        mGridAdapter.getData().get(mGridAdapter.getSelectedPosition());
                mPayType = 1;
                mPresenter.requestPay(String.valueOf(activity.getAmount()), 1, activity.getId(), 0);
                break;
            case 2:
                mPayType = 2;
                RechargeListBean.DataBean.DataInfoBean.ActivityBean activity3 =
                        mGridAdapter.getData().get(mGridAdapter.getSelectedPosition());
                mPresenter.requestPay(String.valueOf(activity3.getAmount()), 3, activity3.getId(), 0);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void startAliPay(final String orderInfo, String outTradeNo) {
        Logger.d("aliPay: " + orderInfo);
        // payV2 blocks until the Alipay flow returns, so it runs inside Observable.create, and
        // RxSchedulers.applySchedulers sets the thread it runs on.
        Observable<PayResult> observable = Observable.create(emitter -> {

            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            emitter.onNext(payResult);
        });
        // The subscription is registered with addDisposable so it is disposed along with the
        // fragment's other work. Any error, including one thrown by the SDK call, shows a generic
        // failure toast.
        addDisposable(observable.compose(RxSchedulers.applySchedulers())
                .subscribe(payResult -> {
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String s = resultInfo + "--" + resultStatus;
                    Logger.d(s);
                    int flag;
                    // The status string is first mapped to a flag from 0 to 6, with -1 for any
                    // status not listed here. The flag then chooses the toast, and only flag 0
                    // goes on to query the order.
                    switch (resultStatus) {
                        case "9000":
                            flag = 0;
                            break;
                        case "8000":
                            flag = 1;
                            break;
                        case "4000":
                            flag = 2;
                            break;
                        case "5000":
                            flag = 3;
                            break;
                        case "6001":
                            flag = 4;
                            break;
                        case "6002":
                            flag = 5;
                            break;
                        case "6004":
                            flag = 6;
                            break;
                        default:
                            flag = -1;
                            break;
                    }
                    switch (flag) {
                        case 0:
                            ToastUtils.show("支付成功");
                            // A success reported by the SDK is followed by a server-side status
                            // check that uses the order number from the recharge response.
                            queryPayResult(outTradeNo);
                            break;
                        case 1:
                            ToastUtils.show("支付结果确认中");
                            break;
                        case 2:
                            ToastUtils.show("订单支付失败");
                            break;
                        case 3:
                            ToastUtils.show("重复请求");
                            break;
                        case 4:
                            ToastUtils.show("用户中途取消");
                            break;
                        case 5:
                            ToastUtils.show("网络连接出错");
                            break;
                        case 6:
                            ToastUtils.show("支付结果未知,请查询订单");
                            break;
                        default:
                            // For an unlisted status the SDK memo is shown when it has text, and a
                            // generic error message is shown otherwise.
                            String memo = payResult.getMemo();
                            if (TextUtils.isEmpty(memo)) {
                                memo = "其它支付错误";
                                ToastUtils.show(memo);
                            } else {
                                ToastUtils.show(memo);
                            }
                            break;
                    }
                }, e -> ToastUtils.show("请求支付失败")));
    }

    public void queryPayResult(String outTradeNo) {
        // Without a connection a toast is shown and the status check for this order does not
        // happen.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        // The request body is a JSON object with the single key outTradeNo, serialised with the
        // application's shared Gson.
        HashMap map = new HashMap();
        map.put("outTradeNo", outTradeNo);
        // The reply goes to PayQueryObserver, which receives this fragment and its disposables.
        RetrofitHelper.getInstance().create(ApiService2.class)
                .queryOrderStatus(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PayQueryObserver(this, disposables));
    }

    /**
     * 微信支付
     */
    private void startWxPay(RechargeBean.DataBean.DataInfoBean.WxPayInfoBean bean, String outTradeNo) {
        // The API object is created and registered with this fixed id before every request, while
        // the PayReq below takes its own appId from the server's order data.
        String appid = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);
        try {
            // Every PayReq field is copied from the server's WeChat order data, and extData
            // carries the order number along with the request.
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = bean.getPackageX();
            request.sign = bean.getSign();
            request.extData = outTradeNo;
            // sendReq only reports whether the request was handed to WeChat, and that result is
            // logged rather than shown. An exception from the getters or the SDK shows a failure
            // toast.
            boolean b = api.sendReq(request);
            Logger.d("weixinPay: " + (b ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("请求支付失败");
        }
    }
}
