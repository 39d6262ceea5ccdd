/*
 * Coupon screen with three pager tabs, each a TicketFragment created with type 0, 1 or 2, tied to
 * a top indicator. At startup it requests the coupon counts with an empty JSON body and passes the
 * reply to TicketListObserver with this activity. The toolbar's "filter" button opens a popup
 * whose three choices set a transfer type of 0, 1 or 2 on the first tab's fragment and reload it.
 */
package com.zl.newenergy.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.fragment.TicketFragment;
import com.zl.newenergy.utils.RxSchedulers;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 优惠券界面
 */
public class TicketActivity extends ToolbarActivity  {


    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    List<Fragment> mFragments = new ArrayList<>();
    private TicketFragment unusedFragment;
    TicketFragment usedFragment;
    /**
     * Tab labels, each with a count in parentheses that starts at 0.
     */
    String[] tabTitles = {"未使用(0)", "使用记录(0)", "已过期(0)"};
    /**
     * 初始化指示器
     */
    final void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width; ViewPagerHelper.bind
        // below makes the indicator follow the pager's scrolling and page selection.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TicketIndicatorAdapter(this));

        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mVp);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(new TicketPagerAdapter(this, getSupportFragmentManager()));
        mVp.addOnPageChangeListener(new TicketPageChangeListener(this));
    }


    @Override
    public void rightOnClickListener(View v) {
        super.rightOnClickListener(v);
        // Android 6.0 and later use the library PopupDialog; older versions fall back to a plain
        // PopupWindow with the same layout and the same three actions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            PopupDialog pop = new PopupDialog(this);
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_ticket_layout, null);
            TextView tvAll = (TextView) popupView.findViewById(R.id.tv_all);
            TextView tvSend = (TextView) popupView.findViewById(R.id.tv_send);
            TextView tvNotSend = (TextView) popupView.findViewById(R.id.tv_not_send);

            pop.setContentView(popupView);

            //全部
            tvAll.setOnClickListener(v1 -> {
                // Choice codes follow the menu labels: 0 for all, 1 for transferable, 2 for
                // non-transferable; the popup closes after each.
                unusedFragment.setTransferTypeAndReload(0);
                pop.dismiss();
            });

            //可转赠
            tvSend.setOnClickListener(v1 -> {
                unusedFragment.setTransferTypeAndReload(1);
                pop.dismiss();
            });
            //不可转赠
            tvNotSend.setOnClickListener(v1 -> {
                unusedFragment.setTransferTypeAndReload(2);
                pop.dismiss();
            });
            //反方向偏移指定单位：负的X表移动到左边，负的Y表移动到上边
            pop.showAtAnchorView(getSubTitleView(), 2, 0,
                    0, (int) DensityUtils.dp2px(this, -15));
            pop.setOutsideTouchable(true);
        }else {
            final PopupWindow pop = new PopupWindow(this);
            pop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_ticket_layout, null);
            pop.setContentView(popupView);

            // A background drawable, here fully transparent, is set because on older Android
            // versions a PopupWindow without one does not dismiss on outside touches.
            pop.setBackgroundDrawable(new ColorDrawable(0));
            pop.setOutsideTouchable(true);//点外部消失
            pop.setFocusable(true);//可接收键盘事件

            TextView tvAll = (TextView) popupView.findViewById(R.id.tv_all);
            TextView tvSend = (TextView) popupView.findViewById(R.id.tv_send);
            TextView tvNotSend = (TextView) popupView.findViewById(R.id.tv_not_send);

            //全部
            tvAll.setOnClickListener(v1 -> {
                unusedFragment.setTransferTypeAndReload(0);
                pop.dismiss();
            });
            //可转赠
            tvSend.setOnClickListener(v1 -> {
                unusedFragment.setTransferTypeAndReload(1);
                pop.dismiss();
            });
            //不可转赠
            tvNotSend.setOnClickListener(v1 -> {
                unusedFragment.setTransferTypeAndReload(2);
                pop.dismiss();
            });
            //反方向偏移指定单位：负的X表移动到左边，负的Y表移动到上边
            pop.showAsDropDown(getSubTitleView(),0,(int) DensityUtils.dp2px(this, -15));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的优惠券", "筛选");

        // Fragments are created and listed before initViewPager and initIndicator run;
        // unusedFragment is the target of every filter choice.
        unusedFragment=TicketFragment.newInstance(0);
        mFragments.add(unusedFragment);
        usedFragment=TicketFragment.newInstance(1);
        mFragments.add(usedFragment);
        mFragments.add(TicketFragment.newInstance(2));
        initViewPager();
        initIndicator();

        // false is passed as isUse on the first count request.
        initToolbarListeners(false);
    }

    public void initToolbarListeners(boolean isUse) {
        // When offline the request is skipped, leaving the tab counts as they are.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getTicketCount("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new TicketListObserver(this,disposables,isUse));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket;
    }

}
