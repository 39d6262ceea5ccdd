/*
 * Shows a site's comments as a paged, pull-to-refresh list inside a lazily loaded fragment and
 * lets the user open or delete an entry. loadData runs once the view is bound: it configures the
 * ImageWatcher, builds the list, then requests page 1. Swipe-to-refresh asks for page 1 again, and
 * the adapter's load-more asks for pageNo + 1. Each request sends its parameters as one JSON
 * string and hands the reply to CommentPageObserver, while deletes go to CommentDeleteObserver
 * together with the loading dialog. The ImageWatcher must be supplied through setImageWatcher
 * before loadData, because initImageWatcher calls methods on it and the adapter receives it.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.ReleaseDetailActivity;
import com.zl.newenergy.ui.adapter.SiteCommentAdapter;
import com.zl.newenergy.utils.GlideImageLoadListener;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;

import java.util.HashMap;

/**
 * Description : 评论
 */
@SuppressWarnings("unchecked")
public class SiteCommentFragment extends CommonLazyLoadFragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * Picture viewer shared with the adapter; it stays null until setImageWatcher is called.
     */
    ImageWatcher imageWatcher;
    /**
     * Page last shown. Load-more requests pageNo + 1, and refresh restarts at 1.
     */
    int pageNo = 1;
    private int pageSize = 15;

    SiteCommentAdapter adapter;

    /**
     * Stores the site id as an int under "site_id". loadPage reads it back with getInt and sends
     * it as siteId.
     */
    public static SiteCommentFragment newInstance(int siteId) {
        Bundle args = new Bundle();
        args.putInt("site_id", siteId);
        SiteCommentFragment fragment = new SiteCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPage(int _pageNo) {
        // Offline, the spinner is stopped and no request is made. For pages after the first, the
        // adapter's load-more is also marked failed.
        if (!NetworkUtils.isConnected(activity)) {
            mSwipe.setRefreshing(false);
            if (_pageNo > 1) adapter.loadMoreFail();
            return;
        }
        HashMap params = new HashMap();
        params.put("pageNo", _pageNo);
        params.put("pageSize", pageSize);

        // Without arguments the request goes out with only the paging fields.
        if (getArguments() != null) {
            params.put("siteId", getArguments().getInt("site_id"));
        }
        // The map is serialized to a single JSON string argument, and the page number is passed
        // twice to the observer.
        RetrofitHelper.getInstance().create(CommentApi.class).getSiteComments(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers()).subscribe(new CommentPageObserver(this, mSwipe, disposables, _pageNo, adapter, _pageNo));
    }

    private void initRecycler() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.addItemDecoration(new DividerItemDecoration(activity,
                1, 1, ContextCompat.getColor(activity, R.color.line), 0, 1));
        // The adapter receives the watcher, so imageWatcher must already be set when this runs.
        adapter = new SiteCommentAdapter(imageWatcher);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);

        adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1), mRv);

        // A tap opens ReleaseDetailActivity with the id of the tapped entry.
        adapter.setOnItemClickListener((adapter1, view, position) -> ReleaseDetailActivity.start(activity, "动态详情",
                ((CommunityBean.DataBean.PageListBean) adapter.getData().get(position)).getId(), 0));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int i = view.getId();
            // Only the delete button is handled; other child clicks do nothing.
            if (i == R.id.tv_del) {
                //删除评论
                new TipDialog(activity, null, "确认删除该条点评动态吗？", "取消", "确认", () -> {
                    // Connectivity is checked when the user confirms, not when the dialog opens.
                    if (!NetworkUtils.isConnected(activity)) {
                        ToastUtils.show(R.string.connect_error);
                        return;
                    }
                    // The position captured at click time goes to the delete observer along with
                    // the entry's id.
                    deleteComment(((CommunityBean.DataBean.PageListBean) adapter.getData().get(position)).getId(), position);

                }).show();

            }
        });

        mRv.addOnScrollListener(new CommentScrollListener(this));

        disableItemAnimations();
    }

    private void initImageWatcher() {
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);
    }

    /**
     * Sets every item animation duration to zero and turns off change animations, so rows redraw
     * at once without a cross-fade. It returns early if the list or its animator is missing.
     */
    private void disableItemAnimations() {
        if (mRv == null) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        if (itemAnimator == null) {
            return;
        }
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_site_comment;
    }

    @Override
    public void loadData(View rootView, Bundle savedInstanceState) {

        // The watcher is configured and the list built before the refresh listener is set and the
        // first load runs, since both of these use the adapter.
        initImageWatcher();

        initRecycler();

        mSwipe.setOnRefreshListener(() -> loadPage(1));
        loadPage(1);
    }

    /**
     * Long presses on a picture in the viewer are ignored.
     */
    @Override
    public void onPictureLongPress(ImageView imageView, String uri, int height) {
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public SiteCommentFragment setImageWatcher(ImageWatcher imageWatcher) {
        this.imageWatcher = imageWatcher;
        return this;
    }

    /**
     * Loader callback for ImageWatcher. It fetches the uri as a Bitmap, falls back to the error
     * picture, and reports the result through a GlideImageLoadListener that wraps the watcher's
     * callback.
     */
    @Override
    public void load(Context context, String uri, ImageWatcher.LoadCallback iLoader) {
        ImageRequest<Bitmap> builder = ImageLoader.with(context).asBitmap();
        builder.error(R.mipmap.error_picture);
        builder.load(uri).into(new GlideImageLoadListener(iLoader));
    }

    /**
     * Sends the id as dynamicId. The delete observer gets the loading dialog and the row position.
     */
    public void deleteComment(int id, int position) {
        HashMap params = new HashMap();
        params.put("dynamicId", id);
        RetrofitHelper.getInstance().create(CommentApi.class).deleteDynamic(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers()).subscribe(new CommentDeleteObserver(this, getLoadingDialog(), disposables, position));
    }
}
