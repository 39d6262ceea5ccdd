package com.zl.newenergy.ui.activity;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.CommentModuleBean;
import com.zl.newenergy.net.helper.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the order list's getBillCount{type 0}: the evaluation labels per star count, which
 * the evaluate dialog offers.
 */
class BillCountCallback extends BaseObserver<String> {
    private final OrderListActivity host;

    BillCountCallback(OrderListActivity host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(String answer) {
        CommentModuleBean module = AppApplication.getGson().fromJson(answer, CommentModuleBean.class);
        if (module != null && "OK".equals(module.getMsg())) {
            host.commentModule = module;
        }
    }
}
