/*
 * Runs the recharge screen: two tabs whose order depends on a stored promotion flag, a pager
 * holding the two recharge fragments, an order lookup, and toasts for payment results. initViews
 * builds the fragment list and titles, then the pager, then the tab views, and then requests
 * promptType 2, whose reply rewrites the flag for the next time the screen opens rather than this
 * one. An order-id event on EventBus, received only between onStart and onStop, triggers
 * queryRechargeOrder, which republishes the returned order data on RxBus.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.NewDialogBean;
import com.zl.newenergy.bean.PromptBean;
import com.zl.newenergy.bean.RechargeStyleBean;
import com.zl.newenergy.dialog.DialogWebView;
import com.zl.newenergy.net.helper.BaseSubscriber;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.ui.fragment.NormalRechargeFragment;
import com.zl.newenergy.ui.fragment.PackRechargeFragment;
import com.zl.newenergy.utils.RxBus;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends ToolbarActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Filled in initViews in the same order as tabTitles, so index i of both describes the same
     * tab.
     */
    List<Fragment> mFragments = new ArrayList<>();
    String[] tabTitles;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(new String[]{"充值"});
        // The flag counts as set only when it equals the string "true"; if it is absent it
        // defaults to "false" and the normal tab comes first. loadPrompt writes the flag only
        // after its network reply arrives, so a change takes effect the next time this screen is
        // opened.
        if (TextUtils.equals(SpUtils.getString("activityFlag", "false"), "true")) {
            tabTitles = new String[]{"套餐充值", "普通充值"};
            mFragments.add(PackRechargeFragment.newInstance());
            mFragments.add(NormalRechargeFragment.newInstance());
        } else {
            tabTitles = new String[]{"普通充值", "套餐充值"};
            mFragments.add(NormalRechargeFragment.newInstance());
            mFragments.add(PackRechargeFragment.newInstance());
        }
        // The pager must be attached to the TabLayout before initTabViews, because
        // setupWithViewPager creates the tabs that initTabViews then fetches by index.
        setupViewPager();
        initTabViews();
        loadPrompt(2);
    }

    private void initTabViews() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.tab_item_layout);
                View tabView = tabAt.getCustomView();
                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.tv_content);
                    textView.setText(tabTitles[i]);
                    // The badge on the package tab is shown only while the promotion flag is true,
                    // which matches the case where initViews put that tab first.
                    if (tabTitles[i].equals("套餐充值")
                            && TextUtils.equals(SpUtils.getString("activityFlag", "false"), "true")) {
                        ButtonBgUi bgUi = tabView.findViewById(R.id.btn_send);
                        bgUi.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Marks the first tab's custom view as selected so its look matches the pager's starting
        // page.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (tabAt != null) {
            View tabView = tabAt.getCustomView();
            if (tabView != null) {
                tabView.setSelected(true);
            }
        }
    }

    private void setupViewPager() {
        mVp.setAdapter(new RechargePagerAdapter(this, getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mVp);
    }

    /**
     * Looks up a recharge order by its trade number. With no network it shows a toast and sends
     * nothing. A non-null data payload is posted on RxBus, and a null one is dropped.
     */
    public void queryRechargeOrder(String orderNo) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("outTradeNo", orderNo);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .queryOrder(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<BaseResponseBean<RechargeStyleBean>>(this,disposables) {
                    @Override
                    public void onNext(BaseResponseBean<RechargeStyleBean> baseResult) {
                        RechargeStyleBean result = baseResult.getData();
                        if (result == null) {
                            return;
                        }
                        RxBus.getDefault().post(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment result arrives in the pay_result extra and is matched case-insensitively.
        // success, fail and cancel each map to a message; any other non-empty value passes an
        // empty string to ToastUtils.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String result = extras.getString("pay_result");
                if (TextUtils.isEmpty(result)) return;
                ToastUtils.show(result.equalsIgnoreCase("success") ? "支付成功" :
                        result.equalsIgnoreCase("fail") ? "支付失败" :
                                result.equalsIgnoreCase("cancel") ? "用户中途取消" : "");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration runs from onStart to onStop, order events posted while the screen
        // is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread; the event's order id is passed on to queryRechargeOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(NewDialogBean newDialogBean) {
        queryRechargeOrder(newDialogBean.getOrderId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Fetches prompts for phoneType 0 and the given promptType and uses only the last entry in the
     * list. Type 2 decides the promotion flag, and any other type shows that entry's page in a
     * dialog. Does nothing when offline.
     */
    private void loadPrompt(int type) {
        if (!NetworkUtils.isConnected(this)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("phoneType", 0);
        params.put("promptType", type);
        RetrofitHelper.getInstance().create(PromptApi.class)
                .getPrompt(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<BaseResponseBean<List<PromptBean>>>(this,disposables) {
                    @Override
                    public void onNext(BaseResponseBean<List<PromptBean>> baseResult) {
                        List<PromptBean> list = baseResult.getData();
                        // A null or empty list ends here, so the get below always has an element
                        // to read.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        PromptBean result = list.get(list.size() - 1);
                        if (type == 2) {
                            boolean isShow = shouldShowActivity(
                                    result.getPromptSwitch(), result.getTimeValue(), Integer.parseInt(result.getId()));
                            SpUtils.putString("activityFlag", isShow ? "true" : "false");
                        } else {
                            showWebDialog(result.getPromptUrl(), result.getPromptTitle());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // For the promotion check a failure is ignored and the stored flag keeps
                        // its old value. Other types fall back to BaseSubscriber's error handling.
                        if (type == 2) {

                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * An empty URL shows nothing. Links tapped inside the dialog open in AgentWebActivity with an
     * empty title.
     */
    private void showWebDialog(String url, String title) {
        if (TextUtils.isEmpty(url)) return;
        DialogWebView dialog = new DialogWebView(this, url, title,
                intentUrl -> AgentWebActivity.openUrl(RechargeActivity.this, "", intentUrl));
        dialog.show();
    }

    /**
     * Decides whether the promotion is due. show 0 means off and time -1 means always. Otherwise
     * time 1, 2 or 3 means every 1, 7 or 30 local calendar days, counted from the time stored
     * under activity<id>. Each true result, except for time -1, stores the current time and
     * restarts the interval.
     */
    private boolean shouldShowActivity(int show, int time, int id) {
        if (show == 0) return false;
        if (time == -1) return true;
        Calendar calendar = Calendar.getInstance();
        long lastTime = SpUtils.getLong(String.format(Locale.CHINA, "activity%d", id), 0L);
        // A value of 0 means this id has no stored time yet, so the current time is recorded and
        // the prompt is shown.
        if (lastTime == 0) {
            //没有记录
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id),
                    System.currentTimeMillis());
            return true;
        }

        // Any other time value leaves interval at 0. Since the absolute day difference is always
        // at least 0, such a prompt shows every time and refreshes the stored time.
        int interval = 0;
        switch (time) {
            case 1:
                //天
                interval = 1;
                break;
            case 2:
                //周
                interval = 7;
                break;
            case 3:
                //月
                interval = 30;
                break;
        }

        calendar.setTimeInMillis(lastTime);
        // Turns a millisecond timestamp into a local day number by adding the zone and DST offsets
        // before dividing by 86,400,000. Example: in UTC+8, a last time of 23:00 local and a now
        // of 01:00 local the next day give day numbers one apart, so a daily prompt shows again
        // after only two hours.
        long lastDay = (lastTime + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        long currentDay = (now + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
        // Math.abs means a stored time that lies in the future, for example after a clock change,
        // still counts toward the interval.
        if (Math.abs(currentDay - lastDay) >= interval) {
            SpUtils.putLong(String.format(Locale.CHINA, "activity%d", id),
                    System.currentTimeMillis());
            return true;
        }
        return false;
    }
}
