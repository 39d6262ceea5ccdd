/*
 * Shows a site's pictures in a grid with pull-to-refresh inside a lazily loaded fragment. loadData
 * attaches a PictureAdapter created with no data and requests the pictures once. Each refresh
 * repeats the same single request, with no paging, and PictureObserver receives the fragment, the
 * swipe layout and the disposables.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.PictureAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.widget.MyGridView;

import java.util.HashMap;

/**
 * Description : 图片
 */
@SuppressWarnings("unchecked")
public class SitePictureFragment extends CommonLazyLoadFragment {

    @BindView(R.id.gv)
    MyGridView mGv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    PictureAdapter adapter;

    private void loadPictures() {
        HashMap params = new HashMap();
        // newInstance stores the site id as a String, and it is read back with getString.
        // getArguments is not checked for null, so the fragment has to be created through
        // newInstance.
        params.put("siteId", getArguments().getString("site_id"));
        RetrofitHelper.getInstance().create(ApiService.class).getSitePictures(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers()).subscribe(new PictureObserver(this, mSwipe, disposables));
    }

    public static SitePictureFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("site_id", id);
        SitePictureFragment fragment = new SitePictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the fl_layout container visible.
     */
    final void showLayout() {
        mFlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_site_picture;
    }

    @Override
    public void loadData(View rootView, Bundle savedInstanceState) {

        // The adapter starts with null data until the first request returns.
        adapter = new PictureAdapter(activity, null);
        mGv.setAdapter(adapter);

        loadPictures();

        mSwipe.setOnRefreshListener(() -> {
            loadPictures();
        });
    }


}
