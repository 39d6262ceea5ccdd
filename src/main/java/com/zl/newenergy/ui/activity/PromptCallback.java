package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.PromptBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the scanner's activity prompt: the latest prompt shows as a web dialog when its
 * switch is on and its interval has passed.
 */
class PromptCallback extends BaseObserver<BaseResponseBean<List<PromptBean>>> {
    private final CaptureActivity host;

    PromptCallback(CaptureActivity host, CompositeDisposable disposables, int promptType) {
        super(disposables);
        this.host = host;
    }

    @Override
    protected void onSuccess(BaseResponseBean<List<PromptBean>> answer) {
        List<PromptBean> list = answer.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        PromptBean prompt = list.get(list.size() - 1);
        if (host.shouldShowPrompt(prompt.getPromptSwitch(), prompt.getTimeValue(), Integer.parseInt(prompt.getId()))) {
            host.showWebDialog(prompt.getPromptUrl(), prompt.getPromptTitle());
        }
    }

    @Override
    public void onError(Throwable e) {
        // the prompt is optional: the scanner stays usable without it
    }
}
