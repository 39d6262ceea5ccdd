/*
 * Starts a WeChat payment from order parameters returned by the backend. It checks that WeChat is
 * installed, registers the app id, copies the order fields into a PayReq and sends it.
 */
package com.pelmerix.primeunioncharge.utils.pay;

import android.content.Context;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.model.pay.wx.WXResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用后台下单返回的参数拉起微信，支付结果由微信回调 WXPayEntryActivity
 */
public class WXPayLogic {

    private Context context;
    private WXResult result;

    public WXPayLogic(Context context, WXResult result) {
        this.context = context;
        this.result = result;
    }

    public void pay() {
        // The API object is bound to the app id taken from the order result.
        IWXAPI api = WXAPIFactory.createWXAPI(context, result.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registration is done before sendReq, with the same app id the request carries.
        api.registerApp(result.getAppid());
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        // The sign is passed on exactly as the backend returned it, and nothing is computed on the
        // device.
        req.sign = result.getSign();
        api.sendReq(req);
    }
}
