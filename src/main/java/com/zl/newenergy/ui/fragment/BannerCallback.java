/*
 * Handles the banner-list answer for HomeServiceFragment. A good answer is saved to preferences as
 * JSON and then shown in the banner adapter, or as the placeholder when it has no banners. A bad
 * answer or a network error shows the copy saved earlier, through loadCachedBanners. The swipe
 * layout and the disposable container go to NetObserver.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.BannerBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * HomeServiceFragment's banners (ApiService.getBannerList): shown and cached under "serviceBanner";
 * none gives the placeholder, a failure shows the cached ones.
 */
class BannerCallback extends NetObserver<BannerBean> {
    private final HomeServiceFragment fragment;

    BannerCallback(HomeServiceFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(BannerBean bean) {
        if (!TextUtils.equals(bean.getMsg(), "OK") || bean.getData() == null || !bean.getData().isFlag()) {
            // When msg is "OK" but the data or its flag is missing, a generic failure text is
            // shown; any other msg is shown as the server sent it.
            ToastUtils.show(TextUtils.equals(bean.getMsg(), "OK") ? "请求失败" : bean.getMsg());
            fragment.loadCachedBanners();
            return;
        }
        // The whole answer is saved before its list is checked, so an empty list also replaces the
        // saved copy.
        SpUtils.putString("serviceBanner", AppApplication.getGson().toJson(bean));
        if (bean.getData().getData() == null || bean.getData().getData().isEmpty()) {
            fragment.showPlaceholderBanner();
        } else {
            fragment.bannerAdapter.setNewData(bean.getData().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, and then the saved banners are shown in its
        // place.
        super.onError(e);
        fragment.loadCachedBanners();
    }
}
