package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.SiteNamesBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ConvertApi.siteList: the names of the sites where goods can be collected, kept in
 * MallDetailActivity.siteNames for its site dialog.
 */
class SiteListObserver extends BaseObserver<SiteNamesBean> {
    private final MallDetailActivity host;

    SiteListObserver(MallDetailActivity host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(SiteNamesBean bean) {
        List<SiteNamesBean.DataBeanX.DataBean> sites = bean.getData().getData();
        String[] names = new String[sites == null ? 0 : sites.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sites.get(i).getName();
        }
        host.siteNames = names;
    }
}
