/*
 * Shows three insurance information pages in a swipeable pager, each a CarInsureFragment built
 * from its own background drawable, under a tab indicator, plus a button that opens
 * InsureNowActivity. initViews adds the fragments before it builds the pager and then the
 * indicator, and the indicator is bound to that pager.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.ui.fragment.CarInsureFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 车辆保险
 */
public class CarInsureActivity extends ToolbarActivity {

    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Three titles, the same count as the fragments added in initViews.
     */
    String[] titles = {"了解车险", "如何购买", "理赔服务"};
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * 初始化标题
     */
    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65F);
        // Adjust mode spreads the tabs across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TitleAdapter(this));
        mIndicator.setNavigator(navigator);
        // Keeps the indicator's selected tab in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(mIndicator, mVp);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // With only three pages, a limit of 3 keeps every fragment alive while swiping.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(new InsurePagerAdapter(this, getSupportFragmentManager()));
    }

    @OnClick(R.id.btn_protect)
    public void onViewClicked() {
        startActivity(new Intent(this, InsureNowActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("汽车保险");
        mFragments.add(CarInsureFragment.newInstance(R.drawable.bg_insure1));
        mFragments.add(CarInsureFragment.newInstance(R.drawable.bg_insure2));
        mFragments.add(CarInsureFragment.newInstance(R.drawable.bg_insure3));
        initViewPager();
        initIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_insure;
    }
}
