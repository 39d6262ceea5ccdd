package com.zl.newenergy.mvp.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.mvp.view.CommunityView;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.net.helper.PageFillObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.ui.adapter.CommunityAdapter;
import com.zl.newenergy.utils.RxSchedulers;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The forum's calls for CommunityFragment: the post list (filled into the screen's adapter),
 * praise, comment and reply, and deleting a comment or a post. Null filters are not sent.
 */
public class CommunityPresenterImpl {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommunityView view;

    public void attachView(CommunityView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** One page of posts: by city (keyword), hot ones, one member's, one topic's, or one post. */
    public void getCommunityList(String keyword, Integer hot, int pageNo, int pageSize, Integer memberId,
                                 Integer topicId, Integer dynamicId, SwipeRefreshLayout swipe, CommunityAdapter adapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("hot", hot);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("memberId", memberId);
        params.put("topicId", topicId);
        params.put("dynamicId", dynamicId);
        api().getCommunityList(json(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PageFillObserver<CommunityBean, CommunityBean.DataBean.PageListBean>(swipe, disposables, pageNo, adapter) {
                    @Override
                    protected List<CommunityBean.DataBean.PageListBean> rows(CommunityBean bean) {
                        return bean.getData().getPageList();
                    }

                    @Override
                    protected boolean hasNext(CommunityBean bean) {
                        return bean.getData().isHasNext();
                    }

                    @Override
                    protected void onPage(int pageNo) {
                        if (view != null) {
                            view.onPageNoChanged(pageNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onEmptyStateChanged(1);
                        }
                    }
                });
    }

    /** Praises the post, or takes the member's praise back; memberId is the post's author. */
    public void praise(int dynamicId, int memberId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("toMemberId", memberId);
        send(api().praise(json(params)), data -> {
            JSONObject praise = (JSONObject) data;
            view.updatePraise(praise.optInt("status"), praise.optInt("praiseNum"), position);
        });
    }

    /**
     * A comment on the post (type 1), or a reply (type 2) within comment commentId, to the entry
     * replyId when that is itself a reply; the names are shown with it.
     */
    public void comment(Integer commentId, String content, int dynamicId, Integer replyId, int toMemberId, int type,
                        String fromMemberName, String toMemberName) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("dynamicId", dynamicId);
        params.put("replyId", replyId);
        params.put("toMemberId", toMemberId);
        params.put("type", type);
        params.put("fromMemberName", fromMemberName);
        params.put("toMemberName", toMemberName);
        send(api().comment(json(params)), data -> view.addComment(AppApplication.getGson().fromJson(data.toString(),
                CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean.class)));
    }

    /** Deletes comment or reply id (type as listed), entry commentPosition of the post at position. */
    public void deleteComment(int id, int type, int commentPosition, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        send(api().deleteComment(json(params)), data -> view.removeComment(commentPosition, position));
    }

    public void deleteDynamic(int dynamicId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        send(api().deleteDynamic(json(params)), data -> view.removeItem(position));
    }

    private static CommentApi api() {
        return RetrofitHelper.getInstance().create(CommentApi.class);
    }

    private static String json(Map<String, Object> params) {
        return AppApplication.getGson().toJson(params);
    }

    /** Sends a call with the screen's loading shown; done runs on its answer while the screen is attached. */
    private void send(Observable<String> call, Done done) {
        call.compose(RxSchedulers.applySchedulers()).subscribe(new JsonDataObserver(disposables) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            protected void onData(Object data) throws org.json.JSONException {
                if (view != null) {
                    view.reload();
                    done.run(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.reload();
                }
                super.onError(e);
            }
        });
    }

    private interface Done {
        void run(Object data) throws org.json.JSONException;
    }
}
