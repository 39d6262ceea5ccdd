/*
 * Shows one charging site across four pages: charge piles, fee standard, pictures and comments,
 * paired in order with the entries of titles. newIntent packs the site id, title, favorite flag,
 * coordinates and list position. onCreate reads them back to set the toolbar, the star icon and
 * the fragments, then builds the pager and the tab indicator. The collect button sends a favorite
 * update through the API, and the navigation button starts driving navigation from CurrentLocation
 * to the site. Leaving the screen returns RESULT_OK with the list position and the current
 * isFavorite.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.fragment.ChargePileFragment;
import com.zl.newenergy.ui.fragment.ElectricFeeFragment;
import com.zl.newenergy.ui.fragment.SiteCommentFragment;
import com.zl.newenergy.ui.fragment.SitePictureFragment;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.CanotSlidingViewpager;
import com.zl.newenergy.widget.NaviCallback;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 查看站点详情
 *
 */
public class SiteDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.vp)
    CanotSlidingViewpager mVp;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    /**
     * Starts from the intent extra; it is sent as the delete flag on collect and returned to the
     * caller on back.
     */
    boolean isFavorite;
    /**
     * Filled by initFragments in the same order as titles, four entries each.
     */
    List<Fragment> mFragments = new ArrayList<>();
    String[] titles = {"充电桩", "收费标准", "实景图", "评论"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // getSupportActionBar can be null, so the up arrow is enabled only when an action bar is
        // present.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The navigation icon goes through onBackPressed, so the toolbar back path also delivers
        // the result intent.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mTvTitle.setText(getIntent().getStringExtra("title"));

        isFavorite = getIntent().getBooleanExtra("isFavorite", false);
        // Filled star for a favorite, gray star otherwise.
        if (isFavorite)
            mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);
        else mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_gray, 0, 0, 0);

        // initFragments runs before the pager adapter and the indicator are built, so all four
        // fragments exist when those are created.
        initFragments();
        initViewPager();
        initIndicator();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Echoes the caller's position, defaulting to 0, together with isFavorite; the result is
        // RESULT_OK even when nothing changed.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        intent.putExtra("isFavorite", isFavorite);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViewPager() {
        // A limit of 4 with four pages keeps every page alive, so switching tabs does not recreate
        // the fragments.
        mVp.setOffscreenPageLimit(4);
        mVp.setAdapter(new SitePagerAdapter(this, getSupportFragmentManager()));
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the four tabs evenly over the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new SiteNavigatorAdapter(this));
        mIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator and the pager in step as the pages change.
        ViewPagerHelper.bind(mIndicator, mVp);
    }

    private void initFragments() {
        // A missing site_id becomes -1. It is passed as the string "-1" to the first three
        // fragments and as the int to the comment fragment, which also gets the shared
        // ImageWatcher.
        mFragments.add(ChargePileFragment.newInstance(getIntent().getStringExtra("title")
                , String.valueOf(getIntent().getIntExtra("site_id", -1))));
        mFragments.add(ElectricFeeFragment.newInstance(String.valueOf(getIntent().getIntExtra("site_id", -1))));
        mFragments.add(SitePictureFragment.newInstance(String.valueOf(getIntent().getIntExtra("site_id", -1))));
        mFragments.add(SiteCommentFragment.newInstance(getIntent().getIntExtra("site_id", -1)).setImageWatcher(mImageWatcher));
    }

    private void collectSite(String id) {
        // When offline, the request is skipped and only a toast appears.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The current state is sent as the delete flag: a site already marked as favorite sends
        // true, any other site sends false.
        map.put("isDeleteCollectSite", isFavorite);
        map.put("memberFavoritesSiteId", id);
        // The map is serialized with the app's Gson instance and sent as one string;
        // CollectSiteObserver gets the response together with the loading dialog and disposables.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .updateFavoriteSite(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectSiteObserver(this, getLoadingDialog(), disposables));
    }

    @OnClick({R.id.fl_navigation, R.id.fl_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_collect:
                collectSite(String.valueOf(getIntent().getIntExtra("site_id", -1)));
                break;
            case R.id.fl_navigation:
                // The coordinates arrive as strings from newIntent and are parsed with
                // Double.valueOf here.
                startNavigation(getIntent().getStringExtra("title")
                        ,new LatLng(Double.valueOf(getIntent().getStringExtra("lat")), Double.valueOf(getIntent().getStringExtra("lng"))));
                break;
        }
    }

    /**
     * The extra keys here must match those read in onCreate, initFragments, onViewClicked and
     * onBackPressed.
     */
    public static Intent newIntent(Context context, String title, int id, boolean isFavorite, String lat, String lng, int position) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra("site_id", id);
        intent.putExtra("title", title);
        intent.putExtra("isFavorite", isFavorite);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.putExtra("position", position);
        return intent;
    }

    /**
     * 开始导航
     */
    private void startNavigation(String title,LatLng latLng) {
        // The start point comes from the static CurrentLocation, so it is only as recent as the
        // last value written there.
        LatLng lat =new LatLng(CurrentLocation.latitude, CurrentLocation.longitude);
        // null is passed between the start and end points; DRIVER selects driving navigation.
        AmapNaviParams params = new AmapNaviParams(
                new Poi("当前位置",lat,""),
                null,
                new Poi(title, latLng, ""), AmapNaviType.DRIVER);
        params.setTrafficEnabled(true);
        //设置是否使用使用内部语音播放
        params.setUseInnerVoice(true);
        //设置退出导航的时候是否弹框提示
        params.setShowExitNaviDialog(false);
        params.setTheme(AmapNaviTheme.BLUE);
        params.setShowRouteStrategyPreferenceView(false);
        // Starts the route screen with the application context, and NaviCallback receives the
        // navigation callbacks.
        AmapNaviPage.getInstance().showRouteActivity(AppApplication.getApp(), params, new NaviCallback());
    }
}
