package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.widget.BadgeImageView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of ApiService2.getUnreadCount: {msgCount (news), noticeCount, activityCount,
 * activityTitle, activityTime (ms), commentCount, praiseCount, feedbackCount}, all unread. Each
 * goes to its row's badge on HomeMsgFragment; the pushes' total (news, notices, activities) and
 * the forum's and feedback's total then go to refreshBadges with the local order messages.
 */
class UnreadCountCallback extends JsonDataObserver {
    private final HomeMsgFragment host;

    UnreadCountCallback(HomeMsgFragment host, CompositeDisposable disposables) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onData(Object data) {
        JSONObject counts = (JSONObject) data;
        host.msgCount = counts.optInt("msgCount");
        int activityCount = counts.optInt("activityCount");
        int commentCount = counts.optInt("commentCount");
        int praiseCount = counts.optInt("praiseCount");
        int feedbackCount = counts.optInt("feedbackCount");
        badge(host.mIvMsg, host.msgCount);
        badge(host.mIvAcPic, activityCount);
        badge(host.mIvPicComment, commentCount);
        badge(host.mIvPicPraise, praiseCount);
        badge(host.mIvFeedback, feedbackCount);
        long activityTime = counts.optLong("activityTime");
        host.mTvAcDesc.setText(counts.isNull("activityTitle") ? "暂无活动消息" : counts.optString("activityTitle"));
        host.mTvAcTime.setText(activityTime == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE).format(new Date(activityTime)));
        host.mTvCommentNum.setText(commentCount == 0 ? "暂无新评论" : String.format("%s条新评论", commentCount));
        host.mTvPraiseNum.setText(praiseCount == 0 ? "暂无新点赞" : String.format("%s个新点赞", praiseCount));
        host.refreshBadges(host.msgCount + counts.optInt("noticeCount") + activityCount,
                commentCount + praiseCount + feedbackCount);
    }

    private static void badge(BadgeImageView view, int count) {
        view.getBadge().setBadgeText(count == 0 ? null : String.valueOf(count));
    }
}
