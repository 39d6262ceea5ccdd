package com.zl.newenergy.ui.activity;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * SiteDetailActivity's favourite toggle: once the server took it, the screen holds (and later
 * returns) the new state and its star shows it.
 */
class CollectSiteObserver extends GsonObserver<BaseResponseBean<Object>> {
    private final SiteDetailActivity activity;

    CollectSiteObserver(SiteDetailActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables) {
        super(loadingDialog, disposables);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponseBean<Object> bean) {
        activity.isFavorite = !activity.isFavorite;
        ToastUtils.show(activity.isFavorite ? "收藏成功" : "已取消收藏");
        activity.mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                activity.isFavorite ? R.drawable.ic_star : R.drawable.ic_star_gray, 0, 0, 0);
    }
}
