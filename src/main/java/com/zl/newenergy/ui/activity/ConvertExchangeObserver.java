package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.MineConvertBean;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.exchangeGift (a gift waiting to be collected is confirmed as collected):
 * the row takes the exchange's new status from the answer and is redrawn.
 */
class ConvertExchangeObserver extends JsonDataObserver {
    private final MineConvertActivity host;
    private final MineConvertBean.DataBeanX.DataBean.PageListBean item;
    private final int position;

    ConvertExchangeObserver(MineConvertActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables,
                            MineConvertBean.DataBeanX.DataBean.PageListBean item, int position) {
        super(loadingDialog, disposables);
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    protected void onData(Object data) {
        item.setStatus(((JSONObject) data).optInt("status", item.getStatus()));
        host.mAdapter.notifyItemChanged(position + host.mAdapter.getHeaderLayoutCount());
        ToastUtils.show("领取成功");
    }
}
