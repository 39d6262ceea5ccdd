/*
 * Shows one feedback question with its reply time and answer, and lets the user rate the reply 1
 * to 3 with radio buttons. The entry arrives as the parcelable "bean" extra built by createIntent.
 * If its starLevel is already nonzero, the rating is restored and the controls are locked.
 * Otherwise, choosing a rating enables and recolours the commit button, and committing posts
 * feedbackId and starLevel as JSON.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.FeedbackBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ReviewActivity extends ToolbarActivity {


    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.btn_commit)
    ButtonBgUi mBtnCommit;
    /**
     * Stays 0 when no "bean" extra is given, since initViews then returns early.
     */
    private int feedbackId;

    /**
     * Greys out and disables the commit button and all three ratings, so nothing can be changed or
     * committed afterwards.
     */
    final void lockReviewed() {
        mBtnCommit.setEnabled(true);
        mBtnCommit.setCustomBackground(getResources().getColor(R.color.textc6));
        mBtnCommit.setEnabled(false);
        mBtnCommit.setText("已评论");
        mRb1.setEnabled(false);
        mRb2.setEnabled(false);
        mRb3.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Defaults to 3 when none is checked; each later check overrides earlier ones, so the
        // highest checked button wins.
        int level = 3;
        level = mRb1.isChecked() ? 1 : level;
        level = mRb2.isChecked() ? 2 : level;
        level = mRb3.isChecked() ? 3 : level;
        submitReview(feedbackId, level);
    }

    public static Intent createIntent(Context mContext, FeedbackBean.DataBeanX.DataBean.PageListBean bean, int position) {
        // "locate" carries the list position; initViews does not read it.
        Intent intent = new Intent(mContext, ReviewActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("locate", position);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("意见反馈");
        FeedbackBean.DataBeanX.DataBean.PageListBean bean = getIntent().getParcelableExtra("bean");
        if (null == bean) {
            return;
        }
        feedbackId = bean.getId();
        mTvQuestion.setText(bean.getQuestion());
        // getRepliedTime is used as epoch milliseconds.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(bean.getRepliedTime())));
        mTvAnswer.setText(bean.getAnswer());
        // Zero means not yet rated. lockReviewed runs before the matching radio is checked, and
        // the group listener is set only afterwards, so restoring the rating does not re-enable
        // the button.
        if (bean.getStarLevel() != 0) {
            lockReviewed();
            if (bean.getStarLevel() == 1) {
                mRb1.setChecked(true);
            }
            if (bean.getStarLevel() == 2) {
                mRb2.setChecked(true);
            }
            if (bean.getStarLevel() == 3) {
                mRb3.setChecked(true);
            }
        }
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            mBtnCommit.setEnabled(true);
            mBtnCommit.setCustomBackground(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        });
    }

    private void submitReview(int feedbackId, int level) {
        // Offline, the tap only shows a toast and nothing is sent.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("feedbackId", feedbackId);
        hashMap.put("starLevel", level);
        // Gson turns the map into a JSON object with feedbackId and starLevel; the observer
        // receives the level and the shared disposables.
        RetrofitHelper.getInstance().create(ApiService2.class)
                .comment(AppApplication.getGson().toJson(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ReviewCommentObserver(this, disposables, level));
    }
}
