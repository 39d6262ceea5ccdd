package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.utils.SpUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MapFragment's nearby sites (with their fee periods): kept under "site_detail" for the next
 * opening of the map, then drawn as the map's markers.
 */
class FeePolicyCallback extends NetObserver<SiteBean> {
    private final MapFragment fragment;

    FeePolicyCallback(MapFragment fragment, CompositeDisposable disposables) {
        super(disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(SiteBean siteBean) {
        if (siteBean.getData().getData() == null) {
            return;
        }
        SpUtils.putString("site_detail", AppApplication.getGson().toJson(siteBean));
        fragment.sites = siteBean.getData().getData().getPageList();
        fragment.showSites(fragment.sites);
    }
}
