/*
 * Presents a customer-service chat list of RobotBean bubbles whose header shows the opening time
 * and a nested list of common questions fetched from the server. Picking a question appends it and
 * its answer as two bubbles, scrolls to the newest one and reports the pick through
 * clickNormalQuestion. The entry with id -1 opens MoreOptionActivity instead, and its result under
 * 4097 is handled the same way. initViews must create robotAdapter before setupHeader, which adds
 * the header to it.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.bean.RobotBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.QuestionAdapter;
import com.zl.newenergy.ui.adapter.RobotAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.LayoutBgUi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RobotActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.layout_top)
    LayoutBgUi mLayoutTop;
    @BindView(R.id.fl_feedback)
    FrameLayout mFlFeedback;
    int pendingPosition;
    /**
     * Together with pageSize, sent as the paging of the question request; the shown code keeps
     * them at page 1 with 6 items.
     */
    private int pageNo = 1;
    private int pageSize = 6;
    QuestionAdapter questionAdapter;

    private void setupHeader() {
        // Inflated against mRv without attaching, so it gets RecyclerView layout params and is
        // attached only by addHeaderView.
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.robot_head_time, mRv, false);
        ButtonBgUi viewById = (ButtonBgUi) view.findViewById(R.id.btn_time);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        // The header time is when the screen was built, as hours:minutes:seconds.
        String result = format.format(new Date(System.currentTimeMillis()));
        viewById.setText(result);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end anchors the question list to its bottom.
        manager.setStackFromEnd(true);
        rv.setLayoutManager(manager);
        questionAdapter = new QuestionAdapter(R.layout.item_question_layout);
        questionAdapter.bindToRecyclerView(rv);
        questionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NormalQuestionBean.DataBeanX.DataBean.PageListBean normalQuestion = questionAdapter.getData().get(position);
            // An id of -1 marks the entry that opens more options rather than a real question.
            if (normalQuestion.getId() == -1) {
                startActivityForResult(new Intent(this,MoreOptionActivity.class),4097);
            } else {
                // The question bubble gets 2 and the answer 1 as the second argument; the answer
                // text comes from the list item, so loadAnswer only reports the click.
                robotAdapter.addData(new RobotBean(normalQuestion.getQuestion(), 2));
                robotAdapter.addData(new RobotBean(normalQuestion.getAnswer(), 1));
                // The last data item shifted by the header count: one header and four bubbles
                // gives 4 - 1 + 1 = 4.
                mRv.smoothScrollToPosition(robotAdapter.getData().size() - 1 + robotAdapter.getHeaderLayoutCount());
                loadAnswer(normalQuestion.getId());
            }
        });
        robotAdapter.addHeaderView(view);
        // Passes the nested question list, not the header root, to the observer.
        loadHistory(rv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK==resultCode && 4097==requestCode){
            if(null!=data){
                robotAdapter.addData(new RobotBean(data.getStringExtra("question"), 2));
                robotAdapter.addData(new RobotBean(data.getStringExtra("answer"), 1));
                mRv.smoothScrollToPosition(robotAdapter.getData().size() - 1 + robotAdapter.getHeaderLayoutCount());
                // A missing "id" extra reports -1.
                loadAnswer(data.getIntExtra("id",-1));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_robot;
    }

    private RobotAdapter robotAdapter;

    @OnClick({R.id.layout_top, R.id.fl_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_top:
                // Jumps back to the top and hides the shortcut itself.
                mRv.smoothScrollToPosition(0);
                mLayoutTop.setVisibility(View.INVISIBLE);
                break;
            case R.id.fl_feedback:
                Intent intent = new Intent(this, FeedbackNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void loadHistory(View head) {
        // Unlike loadAnswer, this path tells the user when offline.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<Object, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getNormalQuestionList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NormalQuestionObserver(this, disposables, head));

    }

    // Lets listeners outside this class run the private scale animation.
    static void startBubbleAnimation(RobotActivity activity, View view) {
        activity.playBubbleAnimation(view);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("联系客服");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        robotAdapter = new RobotAdapter(R.layout.item_robot_layout);
        robotAdapter.bindToRecyclerView(mRv);
        setupHeader();
        mRv.addOnScrollListener(new RobotScrollListener(this));
    }

    private void playBubbleAnimation(View target) {
        // Scales from 0 to full size over 300 ms, pivoting on the centre of mLayoutTop in absolute
        // pixels whatever view is animated; integer halving makes a 101px width pivot at 50.
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.ABSOLUTE, mLayoutTop.getWidth() / 2,
                Animation.ABSOLUTE, mLayoutTop.getHeight() / 2);
        scaleAnim.setDuration(300);
        scaleAnim.setInterpolator(new LinearInterpolator());
        target.startAnimation(scaleAnim);
    }

    private void loadAnswer(int id) {
        // Offline, the click goes unreported and no message is shown.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        HashMap<Object, Object> map = new HashMap<>();
        map.put("normalQuestionId", id);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .clickNormalQuestion(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ClickQuestionObserver(this, disposables));
    }
}
