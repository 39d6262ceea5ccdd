/*
 * Shows the user's charging orders in a paged RecyclerView with pull-to-refresh and load-more, and
 * lets the user rate an order in an EvaluateDialog backed by a CommentPresenter. initViews builds
 * the adapter, presenter and listeners, then requests page 1 and the bill count. Tapping an item's
 * layout opens OrderDetailActivity for result 1001. Tapping its state view opens the rating dialog
 * and records selectedOrder and selectedPosition, which submitComment and onCommentSuccess read
 * later. onActivityResult marks rated orders and merges picked images into selectedImages, a list
 * capped at three entries that holds a "-1" marker.
 */
package com.zl.newenergy.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;
import com.zl.newenergy.mvp.view.OrderView;
import com.zl.newenergy.mvp.presenter.CommentPresenter;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.bean.CommentModuleBean;
import com.zl.newenergy.dialog.EvaluateDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.OrderAdapter;
import com.zl.newenergy.utils.PickerImageEngine;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListActivity extends ToolbarActivity implements OrderView {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * The load-more listener reads pageNo and requests pageNo + 1; pageSize goes into every list
     * request.
     */
    int pageNo = 1;
    private int pageSize = 10;
    OrderAdapter adapter;


    /**
     * 评论内容
     */
    String commentContent;
    /**
     * commentContent and commentLevel are passed as content and level to addComment in
     * submitComment.
     */
    Integer commentLevel;

    /**
     * 评论（MVP）
     */
    CommentPresenter presenter;
    private EvaluateDialog evaluateDialog;
    /**
     * Row chosen when the rating dialog opens. onCommentSuccess writes back to this position, so
     * it stays -1 until a state view has been tapped.
     */
    private ChargeInfoBean.DataBeanX.DataBean.PageListBean selectedOrder;
    private int selectedPosition = -1;

    /**
     * 评论-图片选择
     */
    private List<String> selectedImages = new ArrayList<>();

    /**
     * When it is non-null and has data, that data is passed to each new EvaluateDialog through
     * setComments.
     */
    CommentModuleBean commentModule;


    /**
     * When offline, this shows a toast and sends nothing. Otherwise it posts {"type":0} as JSON,
     * and BillCountCallback receives this activity and the disposables.
     */
    private void loadBillCount() {
        if (!NetworkUtils.isConnected(this)) {

            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 0);
        RetrofitHelper.getInstance()
            .create(ApiService.class)
            .getBillCount(AppApplication.getGson().toJson(params))
            .compose(RxSchedulers
                .applySchedulers())
            .subscribe(
                new BillCountCallback(this, disposables)
            );
    }

    /**
     * Shows the shared loading dialog, which hideLoading later dismisses.
     */
    @Override
    public void showEvaluateDialog() {
        getLoadingDialog().show();
    }

    /**
     * dismiss对话框
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Needs selectedOrder and selectedPosition from a tv_state tap. Setting isComment to 1 and
     * replacing the adapter item at that position refreshes just that row.
     */
    @Override
    public void onCommentSuccess() {
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
            evaluateDialog = null;
        }
        selectedOrder.setIsComment(1);
        adapter.setData(selectedPosition, selectedOrder);
    }

    /**
     * 请求订单列表
     */
    private void loadOrders(final int page) {

        // When offline, the refresh spinner is always stopped. Only a request beyond page 1 also
        // reports load-more failure, so the adapter's load-more state is ended.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (page > 1) adapter.loadMoreFail();
            return;
        }

        // Request body is JSON with both bill flags, pageNo and pageSize. For example, loading
        // more after page 2 sends pageNo 3 and pageSize 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isGetBill", true);
        params.put("isGetBillDetail", true);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        // OrderListCallback receives the swipe layout, the adapter, the requested page (passed
        // twice) and the disposables.
        RetrofitHelper.getInstance()
            .create(ApiService.class)
            .getOrderList(AppApplication.getGson().toJson(params))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                new OrderListCallback(this, mSwipe, disposables, page, adapter, page));
    }

    /**
     * Compressed parts and their source paths are handed to the presenter together for upload.
     */
    @Override
    public void onImagesCompressed(List<MultipartBody.Part> parts, List<String> paths) {
        ToastUtils.show("图片压缩成功，开始上传图片");
        presenter.uploadImages(parts, paths);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Sends the selected order's charge id, commentContent, commentLevel and s (in the eighth
     * argument position) to the presenter, so selectedOrder must already be set.
     */
    @Override
    public void submitComment(String s) {
        presenter.addComment(selectedOrder.getChargeBillVO().getChargeId(), null, null, commentContent, commentLevel, null, null, s, null, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the detail page opened with 1001; -1 is Activity.RESULT_OK. A missing
        // position extra defaults to -1 and is ignored.
        if (1001 == requestCode && -1 == resultCode && data != null) {
            int position = data.getIntExtra("position", -1);
            if (-1 == position) {
                return;
            }

            // 直接通知订单状态更新
            ChargeInfoBean.DataBeanX.DataBean.PageListBean pageListBean = adapter.getData().get(position);
            pageListBean.setIsComment(1);
            adapter.setData(position, pageListBean);
        }
        // Result of openImagePicker, which uses request code 100.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            // Restores the marker when it is missing and fewer than three entries exist, so
            // indexOf below has a slot to insert before.
            if (selectedImages.size() < 3 && !selectedImages.contains("-1")) {
                selectedImages.add("-1");
            }
            List<String> strings = Matisse.obtainPathResult(data);
            // Example: ["a","-1"] plus two picks gives (2-1)+2 = 3, so the list becomes
            // ["a","p1","p2","-1"] and the trailing marker is dropped. One pick gives 2, so the
            // list becomes ["a","p1","-1"].
            if ((selectedImages.size() - 1) + strings.size() == 3) {
                selectedImages.addAll(selectedImages.indexOf("-1"), strings);
                selectedImages.remove(selectedImages.size() - 1);
            } else {
                selectedImages.addAll(selectedImages.indexOf("-1"), strings);
            }
            // Needs the dialog created by a tv_state tap, since that tap is what opens this flow.
            evaluateDialog.setImages(selectedImages);
        }
    }

    /**
     * Detaches the presenter and dismisses any open rating dialog so neither outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
            evaluateDialog = null;
        }
    }

    /**
     * 打开系统相册
     */
    void openImagePicker(int count) {
        // Only JPEG and PNG images, up to count of them, can be chosen, with camera capture
        // through the file provider authority packageName + ".android7.fileprovider". The result
        // returns to onActivityResult as code 100.
        SelectionCreator creator = Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG));

        creator.countable(true);
        creator.maxSelectable(count);
        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        creator.capture(true);
        creator.countable(true);
        creator.showSingleMediaType(true);
        creator.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, getPackageName() + ".android7.fileprovider"));
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new PickerImageEngine());
        creator.forResult(100);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"我的订单"});

        // The presenter is attached before any listener that can call it is installed.
        presenter = new CommentPresenter();
        presenter.attachView(this);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(R.layout.item_order_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more asks for the page after pageNo, while a pull-to-refresh always restarts from
        // page 1.
        adapter.setOnLoadMoreListener(() -> {
            loadOrders(pageNo + 1);
        }, mRv);
        mSwipe.setOnRefreshListener(() -> {
            loadOrders(1);
        });
        // A layout tap opens the detail page with the bean and its position, so the 1001 result
        // can find the row. A tv_state tap opens the rating dialog.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChargeInfoBean.DataBeanX.DataBean.PageListBean bean = ((ChargeInfoBean.DataBeanX.DataBean.PageListBean)(this.adapter.getData()).get(position));
            if (view.getId() == R.id.layout) {
                if (bean == null) {
                    ToastUtils.show("该订单不存在详情页面");
                } else {
                    startActivityForResult(OrderDetailActivity.newIntent(OrderListActivity.this, bean, position), 1001);
                }
            } else if (view.getId() == R.id.tv_state) {
                selectedOrder = bean;
                selectedPosition = position;
                // The dialog shows the site name, or an empty string when the order has no site
                // info; EvaluateCallback gets this activity and the bean.
                evaluateDialog = new EvaluateDialog(OrderListActivity.this,
                        bean.getChargeSiteBO() != null ? bean.getChargeSiteBO().getName() : "", new EvaluateCallback(this, bean));
                if (commentModule != null && commentModule.getData() != null) {
                    evaluateDialog.setComments(commentModule.getData());
                }
                // Each new dialog starts with just the marker, so images picked for an earlier
                // order are discarded.
                selectedImages.clear();
                selectedImages.add("-1");
                evaluateDialog.setImages(selectedImages);
                evaluateDialog.show();
            }
        });

        // The first page of orders is requested, then the bill count.
        loadOrders(1);

        loadBillCount();
    }

}
