/*
 * Takes the site-list answer of the pile-number screen and hands its page of sites to
 * InputNoChargeActivity.setSites, while the loading dialog and disposables go to BaseObserver.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the pile-number screen's site list: the sites go to its picker.
 */
class SiteListCallback extends BaseObserver<SiteBean> {
    private final InputNoChargeActivity host;

    SiteListCallback(InputNoChargeActivity host, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(SiteBean answer) {
        SiteBean.DataBeanX data = answer.getData();
        // If either wrapper level is missing, null is passed instead of throwing, so setSites must
        // accept null.
        host.setSites(data == null || data.getData() == null ? null : data.getData().getPageList());
    }
}
