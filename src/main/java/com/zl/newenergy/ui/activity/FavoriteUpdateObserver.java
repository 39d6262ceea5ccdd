/*
 * Applies a confirmed favourite change to one row of CollectActivity's list. isDeleteCollectSite
 * picks the branch: true removes the row, and false marks the row's bean as favoured and redraws
 * it. position is a data index captured when the request was sent.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.net.helper.GsonObserver;
import com.zl.newenergy.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A favourite change of a row of CollectActivity: once the server took it, a site no longer
 * favoured leaves the list; one favoured again shows as favoured.
 */
class FavoriteUpdateObserver extends GsonObserver<BaseResponseBean<Object>> {
    private final CollectActivity activity;
    private final boolean isDeleteCollectSite;
    private final int position;

    FavoriteUpdateObserver(CollectActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables,
                           boolean isDeleteCollectSite, int position) {
        super(loadingDialog, disposables);
        this.activity = activity;
        this.isDeleteCollectSite = isDeleteCollectSite;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResponseBean<Object> bean) {
        // Skips the update if the list has shrunk past position meanwhile. For example, after a
        // refresh leaves 3 rows, position 5 is ignored rather than indexing out of range.
        if (position >= activity.mAdapter.getData().size()) {
            return;
        }
        if (isDeleteCollectSite) {
            ToastUtils.show("已取消收藏");
            // The adapter's remove takes the data index, so no header offset is added here.
            activity.mAdapter.remove(position);
        } else {
            ToastUtils.show("收藏成功");
            activity.mAdapter.getData().get(position).setVoIsFavorite(true);
            // notifyItemChanged takes adapter positions, which count header views, so the header
            // count is added. With one header, data index 2 redraws item 3.
            activity.mAdapter.notifyItemChanged(position + activity.mAdapter.getHeaderLayoutCount());
        }
    }
}
