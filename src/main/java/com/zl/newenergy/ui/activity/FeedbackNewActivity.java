/*
 * Lets the user write a feedback message and submit it. initViews sets the remaining-characters
 * hint and attaches FeedbackInputWatcher to the text field. The commit button's click handler
 * checks the text and posts it, and FeedbackCommitObserver handles the reply and the loading
 * dialog.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.util.HashMap;
import java.util.Map;

public class FeedbackNewActivity extends ToolbarActivity
{
    @BindView(R.id.et_content) EditText  mEtContent;
    @BindView(R.id.tv_num) TextView mTvNum;
    @BindView(R.id.btn_commit) ButtonBgUi mBtnCommit;

    @Override public int getLayoutId()
    {
        return R.layout.activity_feedback_new;
    }

    @OnClick(R.id.btn_commit) public void onViewClicked()
    {
        String content = mEtContent.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and sends no
        // request.
        if (TextUtils.isEmpty(content))
        {
            ToastUtils.show("反馈内容不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The request body is a JSON object with the single key question.
        map.put("question", content);

        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .addFeedback(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedbackCommitObserver(this, getLoadingDialog(), disposables));
    }

    @Override protected void initViews(Bundle savedInstanceState)
    {
        setTitles("意见反馈");
        mTvNum.setText("您还可以输入250字");
        mEtContent.addTextChangedListener(new FeedbackInputWatcher(this));
    }
}
