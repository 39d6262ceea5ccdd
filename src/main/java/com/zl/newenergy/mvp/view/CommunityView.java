package com.zl.newenergy.mvp.view;

import com.zl.newenergy.bean.CommunityBean;

/**
 * What CommunityPresenterImpl tells its screen (CommunityFragment).
 */
public interface CommunityView {

    /** A praise, comment or delete is being sent. */
    void showLoading();

    /** A page failed to load (state 1): an empty list shows its empty view. */
    void onEmptyStateChanged(int state);

    /** The call sent after showLoading has ended. */
    void reload();

    /** This page of posts is now shown. */
    void onPageNoChanged(int pageNo);

    /** The server took the comment or reply. */
    void addComment(CommunityBean.DataBean.PageListBean.CommentAndReplyBOListBean bean);

    /** The member's praise of the post at position is now status (1 praised, 0 not), of praiseNum in all. */
    void updatePraise(int status, int praiseNum, int position);

    /** The post at position was deleted. */
    void removeItem(int position);

    /** Comment commentPosition of the post at position was deleted. */
    void removeComment(int commentPosition, int position);
}
