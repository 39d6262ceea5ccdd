/*
 * Shows a topic's community feed in a single-page pager with an image viewer, titled from the
 * intent. The start method supplies the title, dynamic id and topic id as extras, and a zero id
 * means none. The draggable add button appears only when there is a topic. It opens the post
 * editor for logged-in users and the login screen otherwise. An OK result under request code 9001
 * calls setKeyword(null) on the feed fragment.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.ui.fragment.CommunityFragment;
import com.zl.newenergy.utils.LoginUtils;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.widget.BadViewPager;
import com.zl.newenergy.widget.DragTouchView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.vp)
    BadViewPager mVp;
    @BindView(R.id.btn_add)
    DragTouchView mBtnAdd;

    private CommunityFragment communityFragment;
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_detail);
        // Binding must follow setContentView, because it looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mTvTitle.setText(getIntent().getStringExtra("topic_title"));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra reads as 0, which the fragment creation below turns into null.
        int dynamicId = getIntent().getIntExtra("dynamic_id", 0);
        int topicId = getIntent().getIntExtra("topic_id", 0);
        if (topicId != 0) {
            mBtnAdd.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtnAdd.setVisibility(View.INVISIBLE);
        }

        // A zero dynamic id or topic id is passed to the fragment as null.
        communityFragment = CommunityFragment.newInstance(null,
                getIntent() == null || dynamicId == 0 ? null : dynamicId,
                getIntent() == null || topicId == 0 ? null : topicId)
                .setImageWatcher(mImageWatcher);
        mFragments.add(communityFragment);
        initViewPager();
        mBtnAdd.setClickable(true);
        mBtnAdd.setListener(new DragTouchView.OnClickListener() {
            @Override
            public void onclick(View view) {
                if (LoginUtils.isLogin()) {
                    Intent intent = new Intent(ReleaseDetailActivity.this, ReleaseDynamicActivity.class);
                    // The editor gets the topic id and the title currently shown, and its result
                    // comes back under request code 9001.
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("topicTitle", mTvTitle.getText().toString());
                    startActivityForResult(intent, 9001);
                } else {
                    startActivity(new Intent(ReleaseDetailActivity.this, LoginActivity.class));
                }
            }
        });
    }

    private void initViewPager() {
        mVp.setAdapter(new MyPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor touches the feed; a cancelled editor leaves it
        // unchanged.
        if (9001 == requestCode && resultCode == RESULT_OK) {
            communityFragment.setKeyword(null);
        }
    }

    /**
     * Callers pass 0 for a dynamic id or topic id they do not have.
     */
    public static void start(Context context, String topicTitle, int dynamicId, int topicId) {
        Intent intent = new Intent(context, ReleaseDetailActivity.class);
        intent.putExtra("topic_title", topicTitle);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }
}
