/*
 * Hosts the community section with four tabs (资讯, 广场, 热门, 话题) in a BadViewPager driven by a
 * MagicIndicator, opening on the second tab. onCreate binds the views, makes the status bar
 * transparent, builds the toolbar and the pages through initToolbar, and wires the draggable add
 * button. Tapping the area label opens a popup that switches between national and same-city. Each
 * choice sets the keyword on the second tab's fragment. Devices on API 23 and up get a PopupDialog
 * and older ones a PopupWindow, with the same choices. A result of -1 for request 9001 clears that
 * keyword.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.ui.fragment.CommunityFragment;
import com.zl.newenergy.ui.fragment.CommunityMsgFragment;
import com.zl.newenergy.ui.fragment.CommunityTopicFragment;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.widget.BadViewPager;
import com.zl.newenergy.widget.DragTouchView;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.vp)
    BadViewPager mVp;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_add)
    DragTouchView mBtnAdd;
    /**
     * Page order must match mTitles: index 1 is mCommunityFragment, which the area filter drives.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private CommunityFragment mCommunityFragment;
    String[] mTitles = {"资讯", "广场", "热门", "话题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        // Binding must come before initToolbar, which reads mToolbar, mVp, mIndicator and
        // mImageWatcher.
        ButterKnife.bind(this);

        //全透明状态栏
        StatusBarUtils.initStatusBar(this);
        initToolbar();

        mBtnAdd.setClickable(true);
        // The add button is draggable, so it is made clickable explicitly and given
        // CommunityAddListener.
        mBtnAdd.setListener(new CommunityAddListener(this));
    }

    protected void initToolbar() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // getSupportActionBar can be null, so the up arrow is enabled only when an action bar is
        // present.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        //构建数据
        mFragments.add(new CommunityMsgFragment());
        // The second tab; the area popup and onActivityResult call setKeyword on this instance.
        mCommunityFragment = CommunityFragment.newInstance(null, null, null).setImageWatcher(mImageWatcher);
        mFragments.add(mCommunityFragment);
        // The third tab is another CommunityFragment, built with 1 as its first argument and
        // sharing the same ImageWatcher.
        mFragments.add(CommunityFragment.newInstance(1, null, null).setImageWatcher(mImageWatcher));
        mFragments.add(new CommunityTopicFragment());

        //ViewPager && Indicator
        initViewPager();
        // The pager gets its adapter first, then the indicator is bound to it. setCurrentItem
        // comes last, so the indicator follows the jump to tab 1 (广场) with no animation.
        initIndicator();
        mVp.setCurrentItem(1, false);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width, and the pivot sets where the
        // selected title settles while scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommunityNavigatorAdapter(this));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mVp);
    }

    private void initViewPager() {
        // With four pages, a limit of 4 keeps every page in memory, so switching tabs never
        // rebuilds a fragment.
        mVp.setOffscreenPageLimit(4);
        mVp.setAdapter(new CommunityPagerAdapter(this, getSupportFragmentManager()));
        mVp.addOnPageChangeListener(new CommunityPageChangeListener(this));
    }

    @OnClick(R.id.tv_area)
    public void onViewClicked() {
        showAreaPopup();
    }

    private void showAreaPopup() {
        // API 23 and up use the library's PopupDialog; older versions build a plain PopupWindow
        // with the same two choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupDialog popupDialog = new PopupDialog(this);
            View sheetView = LayoutInflater.from(this).inflate(R.layout.pop_community_layout, null);
            TextView mTvNational = sheetView.findViewById(R.id.tv_national);
            TextView mTvLocal = sheetView.findViewById(R.id.tv_local);
            popupDialog.setContentView(sheetView);
            mTvNational.setOnClickListener(v -> {
                // Choosing the area that is already shown only closes the popup. The fragment's
                // keyword changes only when the area actually changes.
                if (!TextUtils.isEmpty(mTvArea.getText()) && TextUtils.equals(mTvArea.getText().toString(), "全国")) {
                    popupDialog.dismiss();
                    return;
                }
                mTvArea.setText("全国");
                mCommunityFragment.setKeyword(null);
                popupDialog.dismiss();
            });
            mTvLocal.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mTvArea.getText()) && TextUtils.equals(mTvArea.getText().toString(),
                        "同城")) {
                    popupDialog.dismiss();
                    return;
                }
                mTvArea.setText("同城");
                // Same-city filters by a fixed city name, not by the device's location.
                mCommunityFragment.setKeyword("深圳市");
                popupDialog.dismiss();
            });
            // The popup is offset 5dp to the right of the area label and 15dp up.
            popupDialog.showAtAnchorView(mTvArea, 2, 0, (int) DensityUtils.dp2px(this, 5), -(int) DensityUtils.dp2px(this, 15));
            popupDialog.setOutsideTouchable(true);
        } else {
            PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View sheetView = LayoutInflater.from(this).inflate(R.layout.pop_community_layout, null);
            popupWindow.setContentView(sheetView);
            // The transparent background, outside-touch and focus settings let a tap outside or
            // the back key close the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            TextView mTvNational = sheetView.findViewById(R.id.tv_national);
            TextView mTvLocal = sheetView.findViewById(R.id.tv_local);
            mTvNational.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mTvArea.getText()) && TextUtils.equals(mTvArea.getText().toString(), "全国")) {
                    popupWindow.dismiss();
                    return;
                }
                mTvArea.setText("全国");
                mCommunityFragment.setKeyword(null);
                popupWindow.dismiss();
            });
            mTvLocal.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mTvArea.getText()) && TextUtils.equals(mTvArea.getText().toString(),
                        "同城")) {
                    popupWindow.dismiss();
                    return;
                }
                mTvArea.setText("同城");
                mCommunityFragment.setKeyword("深圳市");
                popupWindow.dismiss();
            });
            // Uses the same 5dp and -15dp offsets as the PopupDialog branch.
            popupWindow.showAsDropDown(mTvArea, (int) DensityUtils.dp2px(this, 5), -(int) DensityUtils.dp2px(this, 15));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals RESULT_OK; request 9001 clears the keyword on the second tab's fragment.
        if (-1 == resultCode && 9001 == requestCode) {
            mCommunityFragment.setKeyword(null);
        }
    }

    /**
     * Starts the community screen and stores the flag as the "param_msg" extra.
     */
    public static void start(Context context, boolean param_msg) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("param_msg", param_msg);
        context.startActivity(intent);
    }
}
