/*
 * Receives WeChat payment results, turns each into either a screen start or two local broadcasts,
 * then closes. A PayResp with non-empty extData is treated as a zl order and reopens
 * WalletActivity by class name with that order id; other pay responses are broadcast to in-app
 * receivers listening for the gbwxtb and GETPAYSTATUS actions. onNewIntent reuses the same api, so
 * a result delivered to an already open instance is handled too.
 */
package com.pelmerix.primeunioncharge.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调（微信按此类名回调）：
 * 广播 gbwxtb（CZFLAG=wx，失败或取消时 GBWXSYCFLAGQX=true）给充值页去同步订单，
 * 广播 GETPAYSTATUS（GETPAYSTATUSNUM 1 成功 / 0 失败）给活动网页。
 * zl 的支付请求在 extData 里带着订单号：其结果交给 zl 钱包页（pay_orderId）去向服务器查询
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is given; the api is only used here to parse callback intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not PayResp give null and skip the zl branch.
        String zlOrder = resp instanceof PayResp ? ((PayResp) resp).extData : null;
        if (zlOrder != null && !zlOrder.isEmpty()) {
            // CLEAR_TOP with SINGLE_TOP brings back an existing WalletActivity and delivers the
            // order id to it instead of stacking a new copy.
            startActivity(new Intent().setClassName(this, "com.zl.newenergy.ui.activity.WalletActivity")
                    .putExtra("pay_orderId", zlOrder).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; cancel and error both add GBWXSYCFLAGQX true and send
            // GETPAYSTATUSNUM 0.
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            Intent mInt = new Intent("gbwxtb");
            mInt.putExtra("CZFLAG", "wx");
            if (!paid) {
                mInt.putExtra("GBWXSYCFLAGQX", true);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(mInt);
            Intent page = new Intent("GETPAYSTATUS");
            page.putExtra("GETPAYSTATUSNUM", paid ? 1 : 0);
            LocalBroadcastManager.getInstance(this).sendBroadcast(page);
        }
        // Finishes for every response, including ones neither branch handled.
        finish();
    }
}
