package com.zl.newenergy.ui.activity;

import android.view.View;

import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.net.helper.NetObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * RobotActivity's common questions (ApiService2.getNormalQuestionList): shown in the header, which
 * pops in; when the server has more, a last entry (id -1) opens the full list.
 */
class NormalQuestionObserver extends NetObserver<NormalQuestionBean> {
    private final RobotActivity activity;
    private final View head;

    NormalQuestionObserver(RobotActivity activity, CompositeDisposable disposables, View head) {
        super(disposables);
        this.activity = activity;
        this.head = head;
    }

    @Override
    protected void onSuccess(NormalQuestionBean bean) {
        NormalQuestionBean.DataBeanX.DataBean data = bean.getData().getData();
        List<NormalQuestionBean.DataBeanX.DataBean.PageListBean> questions = new ArrayList<>(data.getPageList());
        if (data.isHasNext()) {
            questions.add(new NormalQuestionBean.DataBeanX.DataBean.PageListBean(-1, "查看更多问题"));
        }
        activity.questionAdapter.setNewData(questions);
        RobotActivity.startBubbleAnimation(activity, head);
    }
}
