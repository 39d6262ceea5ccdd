/*
 * Shows the user's profile page: a collapsing header with name and avatar above three tabs, each a
 * PersonCommunityFragment sharing one ImageWatcher. Name and avatar come from SpUtils preferences
 * and are redrawn when those keys change, through the preference listener registered in onCreate
 * and removed in onDestroy. Person info is requested over Retrofit on every resume and whenever a
 * fragment calls onRefresh, but only while the network is connected.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.fragment.PersonCommunityFragment;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonHomeActivity extends BaseActivity implements PersonCommunityFragment.RefreshListener, SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.tv_dynamic)
    TextView mTvDynamic;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;

    /**
     * Titles line up by index with the three fragments added in onCreate.
     */
    String[] tabTitles = new String[]{"动态", "点评", "赞过"};
    List<Fragment> mFragments = new ArrayList<>();

    private void requestPersonInfo() {
        // Offline, the request is skipped without notice and the header keeps its current values.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        // The body is an empty JSON object; the observer receives the activity and its disposables
        // container.
        RetrofitHelper.getInstance().create(CommentApi.class)
                .getPersonInfo("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PersonInfoObserver(this, disposables));
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PersonTabNavigatorAdapter(this));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mVp);
    }

    private void initViewPager() {
        mVp.setAdapter(new PersonPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 3 with only three pages keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild them.
        mVp.setOffscreenPageLimit(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_home);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String nickName = SpUtils.getString("nickName", "");
        String phone = SpUtils.getString("phone", "");
        // Without a nickname the phone number is masked: 12345678901 becomes 123****8901; a value
        // without eleven consecutive digits is shown unchanged.
        if (TextUtils.isEmpty(nickName)) nickName = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mTvName.setText(nickName);
        mToolbar.setNavigationIcon(R.drawable.ic_white_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Past half the header height the bar counts as collapsed: with a 300 px layout,
            // offsets of -150 or less show the name as title with the ic_back icon and light
            // status bar; otherwise the title is a single space and the white back icon returns.
            if (verticalOffset <= -mLayout.getHeight() / 2) {
                mCollapsingToolbarLayout.setTitle(mTvName.getText());
                mToolbar.setNavigationIcon(R.drawable.ic_back);
                StatusBarUtils.setStatusBarAlpha(this, 0);
                StatusBarUtils.setLightMode(this);
            } else {
                mCollapsingToolbarLayout.setTitle(" ");
                mToolbar.setNavigationIcon(R.drawable.ic_white_back);
                StatusBarUtils.setStatusBarAlpha(this, 22);
                StatusBarUtils.setDarkMode(this);
            }
        });

        // Type codes 2, 1 and 3 are passed in the order of tabTitles; each fragment shares the
        // activity's ImageWatcher and reports refreshes back to onRefresh.
        mFragments.add(PersonCommunityFragment.newInstance(2).setImageWatcher(mImageWatcher).setListener(this));//动态
        mFragments.add(PersonCommunityFragment.newInstance(1).setImageWatcher(mImageWatcher).setListener(this));//点评
        mFragments.add(PersonCommunityFragment.newInstance(3).setImageWatcher(mImageWatcher).setListener(this));//赞过

        initViewPager();
        initIndicator();
        loadHeadPortrait();
        mLayout.setOnClickListener(v -> startActivity(new Intent(PersonHomeActivity.this, PersonInfoActivity.class)));
        // Paired with the unregister in onDestroy; only headPortrait and nickName changes are
        // acted on.
        SpUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    private void loadHeadPortrait() {
        // Resets the status bar alpha to the same value the offset listener uses for the expanded
        // header; the placeholder shows until the circle-cropped image from the stored URL is
        // loaded.
        StatusBarUtils.setStatusBarAlpha(this, 22);
        String url = SpUtils.getString("headPortrait", "");
        ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(url);
        drawableImageRequest.circleCrop();
        drawableImageRequest.placeholder(R.drawable.ic_default_photo);
        drawableImageRequest.into(mIvPic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after PersonInfoActivity, so the info
        // is fetched again each time.
        requestPersonInfo();
    }

    @Override
    public void onRefresh() {
        requestPersonInfo();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys redraw the header; other preference changes are ignored.
        if (TextUtils.equals(key, "headPortrait")) loadHeadPortrait();
        if (TextUtils.equals(key, "nickName")) mTvName.setText(SpUtils.getString(key, ""));
    }
}
