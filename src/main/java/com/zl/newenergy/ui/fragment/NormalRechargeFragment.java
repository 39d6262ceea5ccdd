/*
 * Shows a grid of recharge amounts and a list of four payment channels, and turns the user's
 * choice into a payment through the matching SDK or web page. initView wires the views and asks
 * the presenter for the amount list, which arrives in onRechargeListSuccess and fills the grid. A
 * tap on the pay button sends the selected amount, a channel code and the item id to the
 * presenter, and stores in payType which row was chosen. onRechargeSuccess later reads payType to
 * start WeChat, Alipay, UnionPay or the 粤通宝 web page, and only a successful Alipay result leads to
 * an order query here.
 */
package com.zl.newenergy.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zl.newenergy.utils.DebugLog;

import com.alipay.sdk.app.PayTask;
import com.pelmerix.primeunioncharge.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.mvp.presenter.RechargePresenter;
import com.zl.newenergy.mvp.view.RechargeView;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.PayBean;
import com.zl.newenergy.bean.PayResult;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.adapter.PayTypeAdapter;
import com.zl.newenergy.ui.adapter.RechargeAmountAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.MyGridView;
import com.zl.newenergy.widget.MyListView;
import com.sollevia.fastlib.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 普通充值
 *
 */
public class NormalRechargeFragment extends CommonFragment implements RechargeView {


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

    /**
     * Created and attached in initView and detached in onDestroyView; its disposables are also
     * cleared before each new pay request.
     */
    private RechargePresenter presenter;
    private RechargeAmountAdapter amountAdapter;
    /**
     * Written in onViewClicked just before requestPay and read in onRechargeSuccess, so it must
     * keep the value of the last tap. It only ever holds 0, 1, 2 or 5, and its default of 0
     * selects the WeChat branch.
     */
    private int payType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_recharge;
    }


    public static NormalRechargeFragment newInstance() {
        NormalRechargeFragment fragment = new NormalRechargeFragment();
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        presenter = new RechargePresenter();
        presenter.attachView(this);

        // The span offsets below count back from the end of this text, so the last four
        // characters, 充值协议, become the coloured, clickable link; changing the wording must keep
        // the link title last or the offsets must change.
        String sz = "1.点击充值，即表示已阅读并同意 充值协议";

        //构建一个SpannableStringBuilder 对象, 然后将其设置到Textview 中即可.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sz);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg)), sz.length() - 4,
                sz.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableStringBuilder.setSpan(new MyClickSpan(this), sz.length() - 4, sz.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on the click span.
        mTvRule.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRule.setText(spannableStringBuilder);

        initAmountGrid();
        initPayTypeList();

        // Pull-to-refresh reloads the same amount list as the first load below.
        mSwipe.setOnRefreshListener(() -> {
            presenter.loadRechargeList();
        });

        presenter.loadRechargeList();
    }

    private void initAmountGrid() {
        // The adapter starts with no data and is filled in onRechargeListSuccess. Until then no
        // amount can be selected.
        amountAdapter = new RechargeAmountAdapter(activity, null);
        mGv.setAdapter(amountAdapter);
        // Selection is kept in the adapter, not the grid, and onViewClicked reads it back from
        // there.
        mGv.setOnItemClickListener((parent, view, position, id) -> {
            amountAdapter.setSelectedPosition(position);
        });
    }

    private void initPayTypeList() {
        List<PayBean> paylist = new ArrayList<PayBean>();
        paylist.add(new PayBean(R.drawable.ic_wx_min, "微信支付"));
        paylist.add(new PayBean(R.drawable.ic_zfb_min, "支付宝支付"));
        paylist.add(new PayBean(R.drawable.ic_bank_min, "银联支付"));
        paylist.add(new PayBean(R.drawable.ic_ytb_recharge, "粤通宝支付"));
        mLv.setAdapter(new PayTypeAdapter(activity, paylist));
        // Single-choice mode with row 0 checked makes WeChat the default, so
        // getCheckedItemPosition in onViewClicked returns a row index from the start.
        mLv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mLv.setItemChecked(0, true);

    }

    @Override
    public void showLoading() {
        // The bound fields are nulled on unbind, so presenter callbacks arriving after the view is
        // gone return here instead of throwing.
        if (mSwipe == null) return;
        mSwipe.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipe == null) return;
        mSwipe.setRefreshing(false);
    }

    @Override
    public void error() {
        // Shows the same layout that onRechargeListSuccess shows for an empty list.
        if (mLayout == null) return;
        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // -1 means no amount has been tapped, including while the list is still empty.
        if (amountAdapter.getSelectedPosition() == -1) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        // Clearing the presenter's pending subscriptions first keeps an earlier request from
        // reaching onRechargeSuccess while payType already holds the new choice.
        if (presenter.disposables != null && presenter.disposables.size() > 0) {
            presenter.disposables.clear();
        }
        // Row order matches initPayTypeList. If no row is checked the position is -1, no case
        // matches and nothing is sent.
        switch (mLv.getCheckedItemPosition()) {
            case 0:
                RechargeListBean.DataBean.DataInfoBean.OrdinaryBean wxRechargeBean = amountAdapter.getData().get(amountAdapter.getSelectedPosition());
                // payType records which branch onRechargeSuccess takes. It is not the same as the channel
                // code sent to the server: WeChat sends 2, Alipay 1, UnionPay 3 and 粤通宝 5.
                payType = 0;
                presenter.requestPay(String.valueOf(wxRechargeBean.getAmount()), 2, wxRechargeBean.getId(), 0);
                break;
            case 1:
                RechargeListBean.DataBean.DataInfoBean.OrdinaryBean rechargeBean = amountAdapter.getData().get(amountAdapter.getSelectedPosition());
                payType = 1;
                presenter.requestPay(String.valueOf(rechargeBean.getAmount()), 1, rechargeBean.getId(), 0);
                break;
            case 2:
                payType = 2;
                RechargeListBean.DataBean.DataInfoBean.OrdinaryBean unionPayRechargeBean = amountAdapter.getData().get(amountAdapter.getSelectedPosition());
                presenter.requestPay(String.valueOf(unionPayRechargeBean.getAmount()), 3, unionPayRechargeBean.getId(), 0);
                break;
            case 3:
                // The fourth row uses payType 5, not 3, to match the branch in onRechargeSuccess.
                payType = 5;
                RechargeListBean.DataBean.DataInfoBean.OrdinaryBean ytbRechargeBean = amountAdapter.getData().get(amountAdapter.getSelectedPosition());
                presenter.requestPay(String.valueOf(ytbRechargeBean.getAmount()), 5, ytbRechargeBean.getId(), 0);
                break;
        }
    }

    /**
     * Reports the outcome as toasts, and on success queries the order by outTradeNo.
     */
    private void startAliPay(String aliPayInfo, final String outTradeNo) {
        DebugLog.log("aliPay: " + aliPayInfo);
        // payV2 waits for the Alipay flow to finish, so it runs inside the observable and the
        // thread is decided by applySchedulers; the result is then handled in the subscriber.
        addDisposable(Observable.create((ObservableOnSubscribe<PayResult>) emitter -> {
            PayTask aliPay = new PayTask(activity);
            Map<String, String> payResult = aliPay.payV2(aliPayInfo, true);
            emitter.onNext(new PayResult(payResult));
        }).compose(RxSchedulers.applySchedulers()).subscribe(payResult -> {
            // 支付结果返回
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            resultInfo = resultInfo + "--" + resultStatus;
            DebugLog.log(resultInfo);
            // Maps the status string to an index first; any status not listed leaves -1 and falls
            // to the default branch. For example, "6001" gives 4, which shows 用户中途取消.
            int i = -1;
            switch (resultStatus) {
                case "9000":
                    i = 0;
                    break;
                case "8000":
                    i = 1;
                    break;
                case "4000":
                    i = 2;
                    break;
                case "5000":
                    i = 3;
                    break;
                case "6001":
                    i = 4;
                    break;
                case "6002":
                    i = 5;
                    break;
                case "6004":
                    i = 6;
                    break;
            }
            switch (i) {
                case 0:
                    ToastUtils.show("支付成功");
                    queryOrder(outTradeNo);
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
                    // For unlisted statuses the SDK's memo is shown when present, else a generic
                    // message.
                    if (TextUtils.isEmpty(payResult.getMemo())) {
                        ToastUtils.show("其它支付错误");
                    } else {
                        ToastUtils.show(payResult.getMemo());
                    }
                    break;
            }
        }, throwable -> ToastUtils.show("请求支付失败")));
    }

    /**
     * Sends the server-built signed fields unchanged to WeChat; no result comes back through this
     * method.
     */
    private void startWeixinPay(RechargeBean.DataBean.DataInfoBean.WxPayInfoBean wxPayInfo, String outTradeNo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // Checked before registerApp, so without WeChat installed nothing is registered or sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        api.registerApp("YOUR_WX_APP_ID");
        DebugLog.log("weixinPay: " + wxPayInfo);
        try {
            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppid();
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = wxPayInfo.getPackageX();
            req.sign = wxPayInfo.getSign();
            // extData travels with the request and comes back in WeChat's response, carrying the
            // order number to whatever handles that response.
            req.extData = outTradeNo;
            boolean b = api.sendReq(req);
            // A false from sendReq is only logged, not shown to the user.
            DebugLog.log("weixinPay: " + (b ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("请求支付失败");
        }
    }

    /**
     * 支付信息返回
     *
     * @param bean
     */
    @Override
    public void onRechargeSuccess(RechargeBean bean) {
        // Each branch reads a different part of dataInfo, so payType must match the channel code
        // sent in onViewClicked.
        if (payType == 0) {
            RechargeBean.DataBean.DataInfoBean.WxPayInfoBean wxPayInfo = bean.getData().getDataInfo().getWxPayInfo();
            startWeixinPay(wxPayInfo, bean.getData().getOutTradeNo());
        } else if (1 == payType) {
            String aliPayInfo = bean.getData().getDataInfo().getAliPayInfo();
            startAliPay(aliPayInfo, bean.getData().getOutTradeNo());
        } else if (2 == payType) {
            RechargeBean.DataBean.DataInfoBean.ChinaUmsPayInfoBean chinaUmsPayInfo = bean.getData().getDataInfo().getChinaUmsPayInfo();
            // The UnionPay and 粤通宝 branches stop with a toast when the server returned no data for
            // that channel.
            if (chinaUmsPayInfo == null) {
                ToastUtils.show("暂不支持此充值");
                return;
            }
            UPPayAssistEx.startPay(activity, null, null, chinaUmsPayInfo.getAppPayRequest().getTn(), "00");
        } else if (5 == payType) {
            RechargeBean.DataBean.DataInfoBean.YtbPayInfoBean ytbPayInfo = bean.getData().getDataInfo().getYtbPayInfo();
            if (ytbPayInfo == null) {
                ToastUtils.show("暂不支持此充值");
                return;
            }
            // The back URL is encoded so its own separators do not split the outer query. The
            // format appends &entryType=h5&backUrl=… straight after the redirect URL, adding to
            // its existing query.
            String backUrl = Uri.encode(ytbPayInfo.getAppBackUrl());
            AgentWebActivity.start(activity, "", String.format("%s&entryType=%s&backUrl=%s",
                    ytbPayInfo.getRedirectPauUrl(), "h5", backUrl));
        }

    }

    /**
     * 充值金额列表加载完成
     *
     * @param bean
     */
    @Override
    public void onRechargeListSuccess(RechargeListBean bean) {
        List<RechargeListBean.DataBean.DataInfoBean.OrdinaryBean> ordinary = bean.getData().getDataInfo().getOrdinary();
        // Data is set before the mLayout check, since the adapter outlives the bound views.
        amountAdapter.setData(ordinary);

        if (mLayout == null) return;
        // An empty or null list shows the empty layout; any items hide it.
        if (ordinary == null || ordinary.size() == 0) {
            mLayout.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Called after a successful Alipay payment; returns at once with a toast when there is no
     * network.
     */
    public void queryOrder(String outTradeNo) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        // The body is a JSON object with the single key outTradeNo, built with the app's Gson.
        Map<String, String> map = new HashMap<>();
        map.put("outTradeNo", outTradeNo);
        // The subscription goes to OrderQueryCallback, which receives this fragment and its
        // disposables.
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .queryRechargeOrder(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new OrderQueryCallback(this, disposables));
    }


}
