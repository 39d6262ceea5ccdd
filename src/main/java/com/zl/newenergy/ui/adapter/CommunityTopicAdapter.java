/*
 * Binds topic list rows with the topic text, discussion count and new, hot and recommend badges; a
 * forum setting, once given, decides on later binds whether the count is visible.
 */
package com.zl.newenergy.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CommunityTopicBean;

/**
 * 话题
 */
public class CommunityTopicAdapter extends BaseQuickAdapter<CommunityTopicBean.DataBean.PageInfoBean.PageListBean, BaseViewHolder> {
    public CommunityTopicAdapter() {
        super(R.layout.item_community_topic_layout);
    }

    private CommunityTopicBean.DataBean.ForumSettingBean forumSetting;

    /**
     * Only stores the setting; rows already on screen pick it up on their next bind.
     */
    public void setForumSetting(CommunityTopicBean.DataBean.ForumSettingBean forumSetting) {
        this.forumSetting = forumSetting;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTopicBean.DataBean.PageInfoBean.PageListBean item) {
        int id = item.getId();
        // Id -1 marks a row shown as plain text; any other id wraps the content as "#content#".
        // The new badge shows for any nonzero isNewest.
        helper.setText(R.id.tv_content, id == -1 ? item.getContent() : String.format("#%s#", item.getContent()))
                .setText(R.id.tv_num, String.format("讨论量%s", item.getDiscussNum()))
                .setVisible(R.id.btn_new, item.getIsNewest() != 0);
        helper.getView(R.id.iv_hot).setVisibility(item.getIsHot() == 0 ? View.GONE : View.VISIBLE);

        helper.getView(R.id.btn_recommend).setVisibility(item.getIsRecommend() == 0 ? View.GONE : View.VISIBLE);

        if (forumSetting != null) {
            // The count shows only when isShowCommentNum is 1; with no setting its visibility is
            // left as the layout gives it.
            helper.setVisible(R.id.tv_num, forumSetting.getIsShowCommentNum() == 1);
        }
    }
}
