package com.zl.newenergy.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zl.newenergy.bean.CommunityBean;

/**
 * The "#topic#" at the head of a post in CommunityAdapter: a tap hands the topic's title and id
 * to the adapter's listener (the topic's feed). Drawn in the colour span's colour, not underlined.
 */
class TopicClickableSpan extends ClickableSpan {
    private final CommunityAdapter adapter;
    private final CommunityBean.DataBean.PageListBean item;

    TopicClickableSpan(CommunityAdapter adapter, CommunityBean.DataBean.PageListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(String.format("#%s#", item.getTopicContent()), item.getTopicId());
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
