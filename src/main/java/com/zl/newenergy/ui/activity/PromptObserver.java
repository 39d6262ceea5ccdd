/*
 * Handles MainActivity's prompt list: a missing or empty list does nothing; otherwise only the
 * last entry is weighed, and if the activity accepts its switch, frequency and id, its page opens
 * in the web dialog.
 */
package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.PromptBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's activity pop-up: the latest prompt opens in the web dialog when it is switched
 * on and due by its frequency.
 */
class PromptObserver extends BaseObserver<BaseResponseBean<List<PromptBean>>> {
    private final MainActivity activity;

    PromptObserver(MainActivity activity, CompositeDisposable disposables, int promptType) {
        super(disposables);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponseBean<List<PromptBean>> answer) {
        List<PromptBean> list = answer.getData();
        // Missing or empty data gives neither a dialog nor an error.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the last entry is considered; earlier ones are passed over.
        PromptBean prompt = list.get(list.size() - 1);
        // The id is passed as an int, so it has to be a numeric string.
        if (activity.shouldShowActivity(prompt.getPromptSwitch(), prompt.getTimeValue(), Integer.parseInt(prompt.getId()))) {
            activity.showWebDialog(prompt.getPromptUrl(), prompt.getPromptTitle());
        }
    }
}
