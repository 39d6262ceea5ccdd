package com.zl.newenergy.ui.fragment;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The favourite change asked for in MapFragment's route dialog: once the server took it, the site
 * holds the new state, so the dialog opened next on it shows it.
 */
class FavoriteCallback extends GsonObserver<BaseResponseBean<Object>> {
    private final SiteBean.DataBeanX.DataBean.PageListBean site;
    private final boolean isCollect;

    FavoriteCallback(MapFragment fragment, LoadingDialog loadingDialog, CompositeDisposable disposables,
                     SiteBean.DataBeanX.DataBean.PageListBean site, boolean isCollect) {
        super(loadingDialog, disposables);
        this.site = site;
        this.isCollect = isCollect;
    }

    @Override
    public void onSuccess(BaseResponseBean<Object> bean) {
        site.setVoIsFavorite(!isCollect);
        ToastUtils.show(isCollect ? "已取消收藏" : "收藏成功");
    }
}
