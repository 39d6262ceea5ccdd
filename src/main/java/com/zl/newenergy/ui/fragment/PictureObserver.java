/*
 * Receives SitePictureFragment's list of picture URLs, hands it to the grid adapter and shows the
 * empty layout when there are none.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.net.helper.NetObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * SitePictureFragment's pictures (their URLs) fill the grid; with none, "暂无图片" shows.
 */
class PictureObserver extends NetObserver<BaseResponseBean<List<String>>> {
    private final SitePictureFragment fragment;

    PictureObserver(SitePictureFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(BaseResponseBean<List<String>> bean) {
        // The list goes to the adapter even when it is null or empty, before the emptiness check.
        fragment.adapter.setData(bean.getData());
        // Null and an empty list both count as no pictures; only then is showLayout called, and
        // nothing here hides the empty layout again.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            fragment.showLayout();
        }
    }
}
