/*
 * Handles the service-icon answer for HomeServiceFragment. A good answer is saved to preferences
 * as JSON, stored as the fragment's iconList and passed to the icon adapter. A bad answer or a
 * network error shows the copy saved earlier, through loadCachedIcons.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.ServiceBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * HomeServiceFragment's service icons (ApiService.getServiceIcons): shown in the grid and cached
 * under "serviceIcon"; a failure shows the cached ones.
 */
class IconCallback extends NetObserver<ServiceBean> {
    private final HomeServiceFragment fragment;

    IconCallback(HomeServiceFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ServiceBean bean) {
        // Besides msg and flag, the inner list must exist too; a null list is treated as a
        // failure, so the saved icons are used.
        if (!TextUtils.equals(bean.getMsg(), "OK") || bean.getData() == null || !bean.getData().isFlag()
                || bean.getData().getData() == null) {
            // When msg is "OK", a generic failure text is shown; any other msg is shown as the
            // server sent it.
            ToastUtils.show(TextUtils.equals(bean.getMsg(), "OK") ? "请求失败" : bean.getMsg());
            fragment.loadCachedIcons();
            return;
        }
        SpUtils.putString("serviceIcon", AppApplication.getGson().toJson(bean));
        // The list is kept on the fragment as well, so other code there can read the icons now
        // shown.
        fragment.iconList = bean.getData().getData();
        fragment.iconAdapter.setData(fragment.iconList);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error before the saved icons are loaded.
        super.onError(e);
        fragment.loadCachedIcons();
    }
}
