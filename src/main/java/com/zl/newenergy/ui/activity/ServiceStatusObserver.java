package com.zl.newenergy.ui.activity;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.ServiceBean;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.utils.SpUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's service icons: kept as the services tab's cache ("serviceIcon"), which the tab
 * shows before its own request answers.
 */
class ServiceStatusObserver extends BaseObserver<ServiceBean> {

    ServiceStatusObserver(MainActivity activity, CompositeDisposable disposables) {
        super(disposables);
    }

    @Override
    protected void onSuccess(ServiceBean bean) {
        if (bean.getData() != null) {
            SpUtils.putString("serviceIcon", AppApplication.getGson().toJson(bean));
        }
    }
}
