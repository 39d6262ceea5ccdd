/*
 * Lists a member's forum posts in a paged RecyclerView, with load-more, deletion and full-size
 * image viewing; when the type argument is 3 it lists the posts the member liked. loadData sets up
 * the ImageWatcher and the list, then requests page 1. onResume requests page 1 again once
 * isDataLoaded is set, and the adapter's load-more callback requests page mPageNo + 1. Replies go
 * to DynamicListObserver and DeleteDynamicObserver. setImageWatcher must be called before
 * loadData, because the adapter and initImageWatcher both use that watcher.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.ReleaseDetailActivity;
import com.zl.newenergy.ui.activity.SiteDetailActivity;
import com.zl.newenergy.ui.adapter.PersonPageAdapter;
import com.zl.newenergy.utils.GlideImageLoadListener;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;

import java.util.HashMap;

public class PersonCommunityFragment extends CommonLazyLoadFragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Created in initRecyclerView, and its data list is indexed by click position to find the post
     * that was tapped or deleted.
     */
    PersonPageAdapter mAdapter;
    //页码
    int mPageNo = 1;
    //大图浏览
    private ImageWatcher mImageWatcher;
    public RefreshListener mListener;
    /**
     * Every page request asks for this many posts.
     */
    private int mPageSize = 15;

    /**
     * The type is stored in the arguments bundle so it survives fragment recreation, and
     * loadDynamics reads it back on every request.
     */
    public static PersonCommunityFragment newInstance(int type) {
        PersonCommunityFragment fragment = new PersonCommunityFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadDynamics(int pageNo) {
        if (!NetworkUtils.isConnected(activity)) {
            // When offline, a load-more request is marked as failed so the adapter does not stay
            // in its loading state. A page-1 request just returns and leaves the list unchanged.
            if (pageNo > 1) mAdapter.loadMoreFail();
            return;
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        String method;
        map.put("pageNo", pageNo);
        map.put("pageSize", mPageSize);
        int type = args.getInt("type");
        // Type 3 calls the liked-posts method and sends no type field. Any other type is sent as
        // the type parameter of the member-posts method.
        if (type == 3) {
            method = "service?method=net.pelmerix.app.forum.getmemberlikedynamic";
        } else {
            map.put("type", type);
            method = "service?method=net.pelmerix.app.forum.getmemberdynamic";
        }
        // The observer receives the fragment, its disposables, the adapter and the requested page
        // number.
        RetrofitHelper.getInstance().create(CommentApi.class)
                .getDynamicList(method, AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DynamicListObserver(this, disposables, pageNo, mAdapter, pageNo));
    }

    /**
     * 初始化动画
     */
    private void initItemAnimator() {
        if (mRv == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = mRv.getItemAnimator();
        if (animator == null) {
            return;
        }
        // Zero durations and disabled change animations keep rows from animating when items are
        // refreshed. The cast relies on the animator being a SimpleItemAnimator, which the
        // RecyclerView default is.
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        SimpleItemAnimator changeItemAnimator = (SimpleItemAnimator) animator;
        changeItemAnimator.setSupportsChangeAnimations(false);
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.addItemDecoration(new DividerItemDecoration(activity, 1,
                1, ContextCompat.getColor(activity, R.color.line),
                0, 1));
        // mImageWatcher must already be set here because the adapter receives it. The adapter
        // starts empty and is bound to mRv before the empty view and the load-more listener are
        // set, since both of those use the RecyclerView.
        mAdapter = new PersonPageAdapter(null, mImageWatcher);
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more asks for the page after mPageNo, for example page 2 while mPageNo is 1.
        mAdapter.setOnLoadMoreListener(() -> loadDynamics(mPageNo + 1), mRv);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ReleaseDetailActivity.start(activity, "动态详情", mAdapter.getData().get(position).getId(), 0));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityBean.DataBean.PageListBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.layout_site:
                    //跳转充电站详情
                    CommunityBean.DataBean.PageListBean.ChargeSiteVOBean chargeSiteVO = bean.getChargeSiteBO();
                    // A tap on a post that has no charging site does nothing.
                    if (chargeSiteVO == null) {
                        return;
                    }
                    startActivity(new Intent(SiteDetailActivity.newIntent(activity,
                            chargeSiteVO.getName(),
                            chargeSiteVO.getId(),
                            chargeSiteVO.isVoIsFavorite(),
                            chargeSiteVO.getLat(),
                            chargeSiteVO.getLng(),
                            -1)));
                    break;
                case R.id.tv_del:
                    // Deletion runs only after confirmation. Connectivity is checked when the user
                    // confirms, not when the dialog opens, and the post and position used are the
                    // ones captured at the time of the click.
                    new TipDialog(activity,
                            null,
                            "确认删除该条动态吗？",
                            "取消", "确认",
                            () -> {
                                //判断网络是否可用
                                if (!NetworkUtils.isConnected(activity)) {
                                    ToastUtils.show(R.string.connect_error);
                                    return;
                                }
                                deleteDynamic(bean.getId(), position);
                            }).show();
                    break;
            }
        });
        mRv.addOnScrollListener(new ScrollListener(this));
        initItemAnimator();
    }

    /**
     * 初始化大图浏览
     */
    private void initImageWatcher() {
        // The fragment registers itself as both the loader and the long-press listener, so load
        // and onPictureLongPress below serve the watcher.
        mImageWatcher.setTranslucentStatus(0);
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_commuinty;
    }

    @Override
    public void loadData(View viewRoot, Bundle savedInstanceState) {
        //初始化大图查看器
        initImageWatcher();
        initRecyclerView();
        loadDynamics(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on resume only while the base class's isDataLoaded flag is set.
        if (isDataLoaded) {
            loadDynamics(1);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PersonCommunityFragment setImageWatcher(ImageWatcher imageWatcher) {
        mImageWatcher = imageWatcher;
        return this;
    }

    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback callback) {
        // Images are loaded as bitmaps, an error image replaces any failed load, and
        // GlideImageLoadListener passes the result to the watcher's callback.
        ImageRequest<Bitmap> request = ImageLoader.with(context).asBitmap();
        request.error(R.mipmap.error_picture);
        request.load(url).into(new GlideImageLoadListener(callback));
    }

    /**
     * 图片长按回调，不做处理
     */
    @Override
    public void onPictureLongPress(ImageView imageView, String uri, int i) {

    }

    /**
     * 刷新回调
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Returns this so the call can be chained, and the listener is stored in the public mListener
     * field.
     */
    public PersonCommunityFragment setListener(RefreshListener listener) {
        mListener = listener;
        return this;
    }

    //删除动态
    public void deleteDynamic(int id, int position) {
        // The body is a JSON object that holds only dynamicId. The position and the loading dialog
        // go to DeleteDynamicObserver. No network check is made here because the confirm dialog
        // checks connectivity first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", id);
        RetrofitHelper.getInstance().create(CommentApi.class)
                .deleteDynamic(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DeleteDynamicObserver(this, getLoadingDialog(), disposables, position));
    }
}
