/*
 * Applies a confirmed favourite change to a row in SiteListFragment. It shows the result, sets the
 * row's favourite flag to the new state and redraws just that row.
 */
package com.zl.newenergy.ui.fragment;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A favourite change of a row of SiteListFragment: once the server took it, the row shows the
 * new state.
 */
class FavoriteObserver extends GsonObserver<BaseResponseBean<Object>> {
    private final SiteListFragment fragment;
    private final boolean isDelete;
    private final int position;

    FavoriteObserver(SiteListFragment fragment, LoadingDialog loadingDialog, CompositeDisposable disposables,
                     boolean isDelete, int position) {
        super(loadingDialog, disposables);
        this.fragment = fragment;
        this.isDelete = isDelete;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResponseBean<Object> bean) {
        ToastUtils.show(isDelete ? "已取消收藏" : "收藏成功");
        // The list may have changed while the request ran; an out-of-range position only shows the
        // toast.
        if (position < fragment.adapter.getData().size()) {
            fragment.adapter.getData().get(position).setVoIsFavorite(!isDelete);
            // The adapter counts its header views as positions, so with one header, data row 0 is
            // redrawn at position 1.
            fragment.adapter.notifyItemChanged(position + fragment.adapter.getHeaderLayoutCount());
        }
    }
}
