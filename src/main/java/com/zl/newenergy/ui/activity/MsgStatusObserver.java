package com.zl.newenergy.ui.activity;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.BannerBean;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.utils.SpUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's services-tab banners (type 2): kept as the tab's cache ("serviceBanner"), which
 * the tab shows before its own request answers.
 */
class MsgStatusObserver extends BaseObserver<BannerBean> {

    MsgStatusObserver(MainActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onSuccess(BannerBean bean) {
        if (bean.getData() != null) {
            SpUtils.putString("serviceBanner", AppApplication.getGson().toJson(bean));
        }
    }
}
