/*
 * Shows a paged, pull-to-refresh feed of community posts and lets the user like, comment on, reply
 * to and delete posts and comments. requestPage sends the keyword and the hot, topic and dynamic
 * filters from the arguments to CommunityPresenterImpl, which fills the adapter and reports back
 * through CommunityView callbacks such as onPageNoChanged, updatePraise, addComment and
 * removeComment. A tap on a post or comment stores the target in selectedBean, itemPosition,
 * replyPosition and replyMode. The emoji panel's send action reads those fields, and the
 * presenter's later callback edits that same bean and redraws its row. setImageWatcher must be
 * called before loadData, because both the panel setup and the adapter use the watcher.
 */
package com.zl.newenergy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.mvp.view.CommunityView;
import com.zl.newenergy.mvp.presenter.CommunityPresenterImpl;
import com.zl.newenergy.base.CommonLazyLoadFragment;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.ui.activity.PersonInfoActivity;
import com.zl.newenergy.ui.activity.ReleaseDetailActivity;
import com.zl.newenergy.ui.activity.SiteDetailActivity;
import com.zl.newenergy.ui.adapter.CommunityAdapter;
import com.zl.newenergy.utils.GlideImageLoadListener;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.EmojiPanelView;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.helper.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the adapter's action listener, and the image viewer's loader and
 * long-press listener, so all four sets of callbacks arrive at this one object.
 */
public class CommunityFragment extends CommonLazyLoadFragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, CommunityView, CommunityAdapter.OnCommunityActionListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.emoji_panel_view)
    EmojiPanelView mEmojiPanelView;

    /**
     * Last page the presenter reported as loaded. Load-more asks for pageNo + 1, and this field
     * changes only in onPageNoChanged, so a page that fails to load is requested again.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private CommunityPresenterImpl presenter;
    /**
     * 1 makes the send button comment on selectedBean itself, and 2 makes it reply to the comment
     * at replyPosition. The tap that opened the panel sets it.
     */
    private int replyMode;
    /**
     * The post that the panel or a pending delete acts on. addComment and removeComment edit this
     * same object in place.
     */
    private CommunityBean.DataBean.PageListBean selectedBean;
    /**
     * Index, within selectedBean's comment list, of the comment being replied to.
     */
    private int replyPosition;
    private String keyword = null;
    // 列表项位置，用于刷新数据
    private int itemPosition;

    ImageWatcher imageWatcher;
    private CommunityAdapter adapter;

    /**
     * Each filter is stored only when it is non-null. requestPage reads a missing key as 0 and
     * treats 0 as no filter, so passing 0 and passing null give the same query.
     */
    public static CommunityFragment newInstance(Integer key_hot, Integer key_dynamic, Integer key_topic) {
        Bundle args = new Bundle();
        if (key_hot != null) {
            args.putInt("key_hot", key_hot);
        }
        if (key_dynamic != null) {
            args.putInt("key_dynamic", key_dynamic);
        }
        if (key_topic != null) {
            args.putInt("key_topic", key_topic);
        }
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * When offline, it stops the refresh spinner and, for pages after the first, marks load-more
     * as failed. Otherwise the presenter gets the swipe layout and adapter to update. getInt
     * returns 0 for a missing key, and that 0 becomes null so the filter is left out.
     */
    private void requestPage(int pageNoo) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            mSwipe.setRefreshing(false);
            if (pageNoo > 1) adapter.loadMoreFail();
            return;
        }
        presenter.getCommunityList(
                keyword,
                getArguments() == null || getArguments().getInt("key_hot") == 0 ? null : getArguments().getInt("key_hot"),
                pageNoo,
                pageSize,
                null,
                getArguments() == null || getArguments().getInt("key_topic") == 0 ? null : getArguments().getInt("key_topic"),
                getArguments() == null || getArguments().getInt("key_dynamic") == 0 ? null : getArguments().getInt("key_dynamic"),
                mSwipe,
                adapter);
    }

    /**
     * Sets every add, change, move and remove duration to zero and turns off change animations.
     * The setData calls that redraw a row after a like or comment then update it in place with no
     * cross-fade.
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

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new DividerItemDecoration(activity,
                1,
                1,
                ContextCompat.getColor(activity, R.color.line),
                0, 1));


        // The adapter starts with no rows; the presenter fills it. Child-view actions come back to
        // this fragment through OnCommunityActionListener.
        adapter = new CommunityAdapter(null, imageWatcher, this);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);

        // pageNo is read when the listener fires, so each load-more asks for the page after the
        // last one confirmed.
        adapter.setOnLoadMoreListener(() -> {
            requestPage(pageNo + 1);
        }, mRv);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CommunityBean.DataBean.PageListBean item = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_avatar:
                    // Only the user's own avatar opens the profile screen. The stored id defaults
                    // to -1, so nothing matches when no id is saved. Request code 1001 makes
                    // onActivityResult reload page 1.
                    if (TextUtils.equals(String.valueOf(item.getMemberId()), SpUtils.getString("id", "-1"))) {
                        startActivityForResult(new Intent(activity, PersonInfoActivity.class), 1001);
                    }
                    break;
                case R.id.layout_site:
                    CommunityBean.DataBean.PageListBean.ChargeSiteVOBean siteBO = item.getChargeSiteBO();
                    // A post with no linked charging site opens nothing.
                    if (siteBO == null) {
                        return;
                    }
                    startActivity(new Intent(SiteDetailActivity.newIntent(activity,
                            siteBO.getName(),
                            siteBO.getId(),
                            siteBO.isVoIsFavorite(),
                            siteBO.getLat(),
                            siteBO.getLng(),
                            -1)));
                    break;
                case R.id.tv_praiseNum:
                    if (!NetworkUtils.isConnected(activity)) {
                        ToastUtils.show(R.string.connect_error);
                        return;
                    }
                    // Passes the row position so that updatePraise can find and redraw the same
                    // row.
                    presenter.praise(item.getId(), item.getMemberId(), position);
                    break;
                case R.id.tv_commentNum:
                    // Sets up a direct comment on the post. The send action reads these fields,
                    // and addComment later redraws the row at itemPosition.
                    mEmojiPanelView.show();
                    mEmojiPanelView.setEtHint("写点评论吧");
                    selectedBean = item;
                    itemPosition = position;
                    replyMode = 1;
                    break;
                case R.id.tv_del:
                    // The delete runs only after the user confirms and a second connectivity check
                    // passes; position is captured for removeItem.
                    new TipDialog(activity, null, "确认删除该条动态吗？", "取消", "确认", () -> {
                        if (!NetworkUtils.isConnected(activity)) {
                            ToastUtils.show(R.string.connect_error);
                            return;
                        }
                        presenter.deleteDynamic(item.getId(), position);
                    }).show();
                    break;
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Detail pages open only in the plain feed. Taps do nothing when there are no
            // arguments or when a dynamic or topic filter is set.
            if (getArguments() == null
                    || getArguments().getInt("key_dynamic", 0) != 0
                    || getArguments().getInt("key_topic", 0) != 0
            ) {
                return;
            }

            ReleaseDetailActivity.start(activity, "动态详情", adapter.getData().get(position).getId(), 0);
        });

        mRv.addOnScrollListener(new ScrollListener(this));

        disableItemAnimations();
    }

    /**
     * Registers this fragment as the image viewer's loader and long-press listener, then sets the
     * panel's send action.
     */
    private void initEmojiPanel() {
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);
        mEmojiPanelView.setListener(content -> {
            // The name sent is the nickname. If that is empty, the phone number is used with its
            // middle four digits masked, so 12345678901 becomes 123****8901. A phone with no run
            // of 11 digits is sent unchanged.
            String nickName = SpUtils.getString("nickName", "");
            String phone = SpUtils.getString("phone", "");
            if (1 == replyMode) {
                // A direct comment needs a post to attach to; without one, the text is dropped.
                if (selectedBean == null) {
                    return;
                }
                presenter.comment(null, content, selectedBean.getId(), null,
                        selectedBean.getMemberId(),
                        1,
                        TextUtils.isEmpty(nickName) ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : nickName,
                        "");
            } else {
                // In reply mode, the target is the comment at replyPosition in the selected post.
                CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean bean = selectedBean.getCommentAndReplyBOList().get(replyPosition);
                // For type 1, the comment's own id goes in the first slot and the fourth is null.
                // For other types, the first slot takes its commentId and the fourth its own id.
                // Both cases address the comment's author by id and name.
                if (1 == bean.getType()) {
                    presenter.comment(bean.getId(), content, selectedBean.getId(), null, bean.getFromMemberid(),
                            2,
                            TextUtils.isEmpty(nickName) ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : nickName,
                            bean.getFromMemberName());
                } else {
                    presenter.comment(bean.getCommentId(), content, selectedBean.getId(), bean.getId(),
                            bean.getFromMemberid(),
                            2,
                            TextUtils.isEmpty(nickName) ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : nickName,
                            bean.getFromMemberName());
                }
            }
        });
    }

    @Override
    public void loadData(View rootView, Bundle savedInstanceState) {
        // The panel and list are built before the presenter exists. Their listeners reach
        // presenter only when the user acts, and by then it is set.
        initEmojiPanel();
        initRecyclerView();

        presenter = new CommunityPresenterImpl();
        presenter.attachView(this);

        mSwipe.setOnRefreshListener(() -> {
            requestPage(1);
        });

        requestPage(1);

        // Runs after layout, when the swipe layout's screen position is known. Its top y
        // coordinate becomes the panel's move distance.
        mSwipe.post(() -> {
            int[] location = new int[2];
            mSwipe.getLocationOnScreen(location);
            mEmojiPanelView.setMoveDistance(location[1]);
        });
    }

    @Override
    public void showLoading() {
        getLoadingDialog().show();
    }

    @Override
    public void onEmptyStateChanged(int state) {
        // Restores the empty view only when state is 1 and the list has no rows.
        if (state == 1 && adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        }
    }

    @Override
    public void reload() {
        // Only dismisses the loading dialog; it sends no new request.
        dismissLoadingDialog();
    }

    @Override
    public void onPageNoChanged(int pageNo) {
        // Stores the page the presenter loaded, which the next load-more builds on. An empty first
        // page gets the empty view again.
        this.pageNo = pageNo;
        if (pageNo == 1 && adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        }
    }

    @Override
    public void addComment(CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean bean) {
        // Appends the new comment to selectedBean, raises its count by one and redraws the row at
        // itemPosition. Both fields must still point at the post the panel was opened for.
        selectedBean.getCommentAndReplyBOList().add(bean);
        selectedBean.setCommentNum(selectedBean.getCommentNum() + 1);
        adapter.setData(itemPosition, selectedBean);
    }

    @Override
    public void updatePraise(int status, int praiseNum, int position) {
        // Writes the server's status and like count into the row, then adds or removes the current
        // user's avatar record. Status 1 appends a record with the stored avatar and id; any other
        // status removes the user's record.
        CommunityBean.DataBean.PageListBean item = adapter.getData().get(position);
        item.setPraiseNum(praiseNum);
        item.setStatus(status);
        if (item.getPraiseRecordBOList() == null) item.setPraiseRecordBOList(new ArrayList<>());

        if (status == 1) {
            CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean praiseRecordBO = new CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean();
            praiseRecordBO.setHeadPortrait(SpUtils.getString("headPortrait", ""));
            praiseRecordBO.setId(Integer.valueOf(SpUtils.getString("id", "0")));
            item.getPraiseRecordBOList().add(praiseRecordBO);
        } else {
            List<CommunityBean.DataBean.PageListBean.PraiseRecordBOListBean> bos = item.getPraiseRecordBOList();
            // Keeps the index of the last record with the user's id, so at most one record is
            // removed even if several match. With no match, the list is left unchanged.
            int remove = -1;
            for (int i = 0; i < bos.size(); i++) {
                if (bos.get(i).getId() == Integer.valueOf(SpUtils.getString("id", "0"))) {
                    remove = i;
                }
            }
            if (-1 != remove) {
                bos.remove(remove);
            }
            item.setPraiseRecordBOList(bos);
        }
        adapter.setData(position, item);
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    public void removeComment(int commentPosition, int position) {
        // selectedBean was set by onCommentReply when the delete was confirmed. This removes the
        // comment at commentPosition, lowers the count by one and redraws the given row.
        if (selectedBean == null) {
            return;
        }
        selectedBean.getCommentAndReplyBOList().remove(commentPosition);
        selectedBean.setCommentNum(selectedBean.getCommentNum() - 1);
        adapter.setData(position, selectedBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when the profile screen opened from an avatar tap returns RESULT_OK.
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            requestPage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if loadData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onContentClick(int position) {
        // Same rule as the item click: only the plain feed opens detail pages.
        if (getArguments() == null
                || getArguments().getInt("key_dynamic", 0) != 0
                || getArguments().getInt("key_topic", 0) != 0
        ) {
            return;
        }

        ReleaseDetailActivity.start(activity, "动态详情", position, 0);

    }

    @Override
    public void onCommentReply(CommunityBean.DataBean.PageListBean item, int pos, int position) {
        CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean bean = item.getCommentAndReplyBOList().get(pos);
        // Tapping your own comment offers to delete it; tapping anyone else's opens the panel in
        // reply mode. The default id here is 0, unlike the -1 in the avatar check.
        if (TextUtils.equals(String.valueOf(bean.getFromMemberid()), SpUtils.getString("id", "0"))) {
            // 删除
            new TipDialog(activity, null, "确认删除该条评论吗？", "取消", "确认", () -> {
                if (!NetworkUtils.isConnected(activity)) {
                    ToastUtils.show(R.string.connect_error);
                    return;
                }
                // selectedBean is set only on confirm, so removeComment edits the post that held
                // the deleted comment.
                selectedBean = adapter.getData().get(position);
                CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean reply = item.getCommentAndReplyBOList().get(pos);
                presenter.deleteComment(reply.getId(), reply.getType(), pos, position);
            }).show();
            return;
        }
        // Sets what the send action reads: reply mode, the post at position and the comment index
        // pos.
        replyMode = 2;
        mEmojiPanelView.show();
        mEmojiPanelView.setEtHint(String.format("回复%s", item.getCommentAndReplyBOList().get(pos).getFromMemberName()));
        selectedBean = adapter.getData().get(position);
        replyPosition = pos;
        itemPosition = position;
    }

    @Override
    public void onItemAction(String url, int position) {
        ReleaseDetailActivity.start(activity, url, 0, position);
    }

    @Override
    public void onPictureLongPress(ImageView iv, String url, int adapterPosition) {
    }

    /**
     * Returns this so it can be chained after newInstance. Call it before loadData, which
     * configures the watcher and gives it to the adapter.
     */
    public CommunityFragment setImageWatcher(ImageWatcher imageWatcher) {
        this.imageWatcher = imageWatcher;
        return this;
    }

    /**
     * Stores the search text and reloads from page 1. loadData must have run first, because
     * requestPage uses the swipe layout, the adapter and the presenter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        requestPage(1);
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        ImageRequest<Bitmap> request = ImageLoader.with(context).asBitmap();
        request.error(R.mipmap.error_picture);
        request.load(url).into(new GlideImageLoadListener(callback));
    }
}
