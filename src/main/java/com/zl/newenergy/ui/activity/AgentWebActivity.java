/*
 * Hosts a web page in an AgentWeb view and runs in-app recharge payments for it. openUrlWithParams
 * builds the launch URL from the stored access token, version code, recommend code and an MD5
 * sign, and initViews loads that URL into the view. initViews also exposes a CallPhone object to
 * page JavaScript and makes pull-to-refresh reload the page. A recharge goes requestPay →
 * RechargePresenter → onRechargeSuccess, which hands the order to WeChat or Alipay according to
 * isWeixinPay. After an Alipay success it queries the order and may call the page's
 * paySuccessCallback. The EventBus subscribers receive events only between onStart and onStop.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zl.newenergy.mvp.view.RechargeView;
import com.zl.newenergy.mvp.presenter.RechargePresenter;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CallPhone;
import com.zl.newenergy.bean.NewDialogBean;
import com.zl.newenergy.bean.NoticeH5Bean;
import com.zl.newenergy.bean.PayResult;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.bean.SendCookieBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ParamSigner;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.RefreshWebLayout;
import com.sollevia.fastlib.utils.Md5Utils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.DeviceUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgentWebActivity extends ToolbarActivity implements RechargeView {

  @BindView(R.id.container) LinearLayout mContainer;

  @Override public int getLayoutId() {
    return com.pelmerix.primeunioncharge.R.layout.activity_agent_web;
  }

  SwipeRefreshLayout swipeRefreshLayout;
  private AgentWeb agentWeb;
  private WebViewClient webViewClient = new AgentWebViewClient(this);

  private WebChromeClient webChromeClient = new AgentWebChromeClient(this);

  /**
   * Launches with the URL exactly as given, unlike openUrlWithParams, which adds the token,
   * version and signature. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
   */
  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, AgentWebActivity.class);
    intent.putExtra("web_title", title);
    intent.putExtra("param_url", url);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private RechargePresenter payPresenter;
  /**
   * Set by requestPay from payType, where 2 means WeChat, and read by onRechargeSuccess to choose
   * the channel, so it must be set before the presenter reports success.
   */
  private boolean isWeixinPay;

  /**
   * Asks the server for the order state, sending the JSON object {"outTradeNo": id}. When offline
   * it only shows a toast. The response goes to a PayOrderObserver that is handed this activity's
   * disposables.
   */
  public void requestPayOrder(String outTradeNo) {
    if (!NetworkUtils.isConnected(this)) {
      ToastUtils.show(com.pelmerix.primeunioncharge.R.string.connect_error);
      return;
    }
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("outTradeNo", outTradeNo);
    String json = AppApplication.getGson().toJson(hashMap);
    RetrofitHelper.getInstance().create(ApiService2.class)
        .queryPayOrder(json)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new PayOrderObserver(this, disposables));
  }

  @Override public void showLoading() {
    getLoadingDialog().show();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  /**
   * Holds the recharge price when requestPay received isXT "1" and is empty otherwise. Only a
   * non-empty value lets noticeH5 and aliPay call the page's paySuccessCallback("1", price).
   */
  private String paySuccessCallbackArg;

  /**
   * Calls the page only when a price was recorded and the event carries a non-empty order id. The
   * MAIN thread mode keeps the JS call on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void noticeH5(NoticeH5Bean noticeH5Bean) {
    if (!TextUtils.isEmpty(paySuccessCallbackArg) && !TextUtils.isEmpty(noticeH5Bean.getOrderId())) {
      agentWeb.getJsAccessEntrace()
          .quickCallJs("paySuccessCallback", "1", paySuccessCallbackArg);
    }
  }

  /**
   * Hands the file-chooser result to the pending WebView callback that matches the API level. From
   * Lollipop on, request code 100 feeds the Uri[] callback through FileChooserParams.parseResult.
   * Below Lollipop, request code 1 feeds the single-Uri callback, which gets null on cancel or
   * when there is no data. Each callback is nulled after use, so it is answered once.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (requestCode == 100) {
        if (fileChooserCallbackLollipop == null) return;
        fileChooserCallbackLollipop.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        fileChooserCallbackLollipop = null;
      }
    } else {
      if (requestCode == 1) {
        if (fileChooserCallback == null) return;
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        fileChooserCallback.onReceiveValue(result);
        fileChooserCallback = null;
      }
    }
  }

  /**
   * Destroys the WebView through AgentWeb's lifecycle and detaches the presenter that initViews
   * attached.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    agentWeb.getWebLifeCycle().onDestroy();

    if (payPresenter != null) {
      payPresenter.detachView();
    }
  }

  /**
   * AgentWeb gets the key first, and only keys it does not consume reach the default activity
   * handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (agentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    agentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    agentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  @Override protected void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means that events posted while the activity is
    // stopped are not delivered to it.
    EventBus.getDefault().register(this);
  }

  @Override protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Sends the stored secret, or an empty string if none is stored, to the page function
   * appAndweb__getAppCookieSecond.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void sendSrecret(SendCookieBean sendCookieBean) {
    agentWeb.getJsAccessEntrace()
        .quickCallJs("appAndweb__getAppCookieSecond", SpUtils.getString("secret", ""));
  }

  /**
   * Shows no dialog itself; it only queries the order whose id the event carries.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void showDialog(NewDialogBean dialog) {
    requestPayOrder(dialog.getOrderId());
  }

  public static void openUrl(Context context, String title, String url) {
    openUrlWithParams(context, title, url, "");
  }

  public static void openUrlWithParams(Context context, String title, String url, String params) {
    if (TextUtils.isEmpty(url)) return;
    Uri uri = Uri.parse(url);
    String accessToken = SpUtils.getString("accessToken", "");

    if (!TextUtils.isEmpty(accessToken)) {
      if (TextUtils.isEmpty(uri.getQuery())) {
        url = String.format("%s?accessToken=%s&version=%s", url, accessToken,
            DeviceUtils.getVersionCode(AppApplication.getContext()));
      } else {
        String aParam = uri.getQueryParameter("accessToken");
        String vParam = uri.getQueryParameter("version");
        if (TextUtils.isEmpty(aParam)) url = String.format("%s&accessToken=%s", url, accessToken);

        if (TextUtils.isEmpty(vParam)) url = String.format("%s&version=%s", url,
            DeviceUtils.getVersionCode(AppApplication.getContext()));
      }
      // Joined with "&" because inside this branch the URL always has a query by now.
      String recommendCode = SpUtils.getString("self_recommend_code", "");
      if (!TextUtils.isEmpty(recommendCode) && TextUtils.isEmpty(
          uri.getQueryParameter("recommendCode"))) {
        url = String.format("%s&recommendCode=%s", url, recommendCode);
      }
      if (!TextUtils.isEmpty(params)) {
        url = String.format("%s&%s", url, params);
      }
    }

    long timestamp = System.currentTimeMillis();

    String secret = SpUtils.getString("secret", "");

    // Sign the token and timestamp with the stored secret on both sides
    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(secret)) {
      // LinkedHashMap keeps insertion order, so ParamSigner always sees accessToken before
      // timestamp. The MD5 input is the ParamSigner output wrapped as secret=S&…&secret=S.
      LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
      paramsMap.put("accessToken", accessToken);
      paramsMap.put("timestamp", timestamp);
      String sign = ParamSigner.toQueryString(paramsMap);
      String signstr = Md5Utils.encode(String.format("secret=%s&%s&secret=%s", secret, sign, secret));
      // The sign branch requires a token, so the token branch above has already given the URL a
      // query and "&" is correct.
      url = String.format("%s&timestamp=%s&sign=%s", url, timestamp, signstr);
    }

    Intent intent = new Intent(context, AgentWebActivity.class);
    intent.putExtra("web_title", title);
    intent.putExtra("param_url", url);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * The presenter is attached before any requestPay can reach it. The SwipeRefreshLayout is taken
   * from the RefreshWebLayout before AgentWeb is built with that layout, so its refresh listener
   * can be set afterwards. AgentWeb is placed in mContainer with this activity's clients, an error
   * page, strict security checking and asking before opening other pages, and it loads the
   * param_url extra.
   */
  @Override protected void initViews(Bundle savedInstanceState) {
    String title = getIntent().getStringExtra("web_title");
    setTitles(title);

    payPresenter = new RechargePresenter();
    payPresenter.attachView(this);

    RefreshWebLayout refreshWebLayout = new RefreshWebLayout(this);
    swipeRefreshLayout = (SwipeRefreshLayout) refreshWebLayout.getLayout();

    LinearLayout.LayoutParams linearLayoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    agentWeb = AgentWeb.with(this)
        .setAgentWebParent(mContainer, linearLayoutParams)
        .useDefaultIndicator()
        .setWebChromeClient(webChromeClient)
        .setWebViewClient(webViewClient)
        .setMainFrameErrorView(com.pelmerix.primeunioncharge.R.layout.agentweb_error_page, -1)
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        .setWebLayout(refreshWebLayout)
        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
        .interceptUnkownUrl()
        .createAgentWeb()
        .ready()
        .go(getIntent().getStringExtra("param_url"));

    // Page JavaScript reaches CallPhone under the name AndroidWorldCapWebView.
    agentWeb.getJsInterfaceHolder()
        .addJavaObject("AndroidWorldCapWebView", new CallPhone(this));

    swipeRefreshLayout.setOnRefreshListener(() -> agentWeb.getUrlLoader().reload());
  }

  /**
   * Uses isXT "0", so no price is kept for paySuccessCallback.
   */
  public void requestPay(String chargeId, String rechargePrice, String payType) {
    requestPay(chargeId, rechargePrice, payType, "0");
  }

  /**
   * payType 2 selects WeChat and any other integer selects Alipay. The price must parse as an
   * integer: "12.5" throws NumberFormatException, which here only shows a toast. The last recharge
   * argument is fixed at 2.
   */
  public void requestPay(String chargeId, String rechargePrice, String payType, String isXT) {
    if (TextUtils.equals(isXT, "1")) {
      paySuccessCallbackArg = rechargePrice;
    } else {
      paySuccessCallbackArg = "";
    }

    try {
      isWeixinPay = Integer.valueOf(payType) == 2;
      payPresenter.recharge(chargeId, Integer.valueOf(payType), Integer.valueOf(rechargePrice), 2);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      isWeixinPay = true;
      ToastUtils.show("请求支付失败");
    }
  }

  /**
   * PayTask.payV2 runs inside an Observable composed with RxSchedulers.applySchedulers, and the
   * subscription is added to the activity's disposables.
   */
  private void aliPay(String orderInfo, String outTradeNo) {
    com.orhanobut.logger.Logger.d("aliPay: " + orderInfo);
    addDisposable(Observable.create((io.reactivex.ObservableOnSubscribe<PayResult>) e -> {
      final PayTask alipay = new PayTask(this);
      Map<String, String> result = alipay.payV2(orderInfo, true);
      e.onNext(new PayResult(result));
    }).compose(RxSchedulers.applySchedulers()).subscribe((PayResult payResult) -> {

      String result = payResult.getResult();
      String status = payResult.getResultStatus();
      com.orhanobut.logger.Logger.d(result + "--" + status);
      // Each status code maps to a toast. Only "9000" goes on to query the order and, if a price
      // was recorded, call paySuccessCallback. Unknown codes show the memo when there is one.
      switch (status) {
        case "9000":
          ToastUtils.show("支付成功");
          requestPayOrder(outTradeNo);

          if (TextUtils.isEmpty(paySuccessCallbackArg)) {

            return;
          }
          agentWeb.getJsAccessEntrace()
              .quickCallJs("paySuccessCallback", "1", paySuccessCallbackArg);

          break;
        case "8000":
          ToastUtils.show("支付结果确认中");
          break;
        case "4000":
          ToastUtils.show("订单支付失败");
          break;
        case "5000":
          ToastUtils.show("重复请求");
          break;
        case "6001":
          ToastUtils.show("用户中途取消");
          break;
        case "6002":
          ToastUtils.show("网络连接出错");
          break;
        case "6004":
          ToastUtils.show("支付结果未知,请查询订单");
          break;
        default:
          if (!TextUtils.isEmpty(payResult.getMemo())) {
            ToastUtils.show(payResult.getMemo());
          } else {
            ToastUtils.show("其它支付错误");
          }
          break;
      }
    }, throwable -> ToastUtils.show("请求支付失败")));
  }

  /**
   * Needs the WeChat app installed. It copies the server-provided signed fields into a PayReq and
   * passes outTradeNo as extData. sendReq's boolean is only logged, and no payment outcome is
   * handled here.
   */
  private void weixinPay(RechargeBean.DataBean.DataInfoBean.WxPayInfoBean wxPayInfo,
      String outTradeNo) {

    IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    if (!wxapi.isWXAppInstalled()) {
      ToastUtils.show("请先安装微信");
      return;
    }
    wxapi.registerApp("YOUR_WECHAT_APP_ID");
    com.orhanobut.logger.Logger.d("weixinPay: " + wxPayInfo);
    try {
      PayReq req = new PayReq();
      req.appId = wxPayInfo.getAppid();
      req.partnerId = wxPayInfo.getPartnerid();
      req.prepayId = wxPayInfo.getPrepayid();
      req.nonceStr = wxPayInfo.getNoncestr();
      req.timeStamp = wxPayInfo.getTimestamp();
      req.packageValue = wxPayInfo.getPackageX();
      req.sign = wxPayInfo.getSign();
      req.extData = outTradeNo;
      boolean b = wxapi.sendReq(req);
      com.orhanobut.logger.Logger.d("weixinPay: " + (b ? "true" : "false"));
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.show("请求支付失败");
    }
  }

  /**
   * The channel follows isWeixinPay, which the last requestPay set. Both paths pass the server's
   * outTradeNo.
   */
  @Override public void onRechargeSuccess(RechargeBean rechargeBean) {
    if (isWeixinPay) {
      weixinPay(rechargeBean.getData().getDataInfo().getWxPayInfo(),
          rechargeBean.getData().getOutTradeNo());
    } else {
      aliPay(rechargeBean.getData().getDataInfo().getAliPayInfo(),
          rechargeBean.getData().getOutTradeNo());
    }
  }

  @Override public void error() {

  }

  @Override public void onRechargeListSuccess(RechargeListBean moduleBean) {

  }

  /**
   * Pending file-chooser callbacks, answered and cleared in onActivityResult: the Uri form below
   * Lollipop and the Uri[] form from Lollipop on.
   */
  ValueCallback<Uri> fileChooserCallback;
  public ValueCallback<Uri[]> fileChooserCallbackLollipop;
}
