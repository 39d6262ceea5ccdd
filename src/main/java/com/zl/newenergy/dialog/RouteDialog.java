/*
 * Shows a bottom card for one charging site: its name, DC and AC free/total counts, tags,
 * straight-line distance from the stored current location, favourite state and a time-slot fee
 * list. onCreate fills every view from the site bean once ButterKnife has bound them, and onStart
 * then pins the window to the bottom at full screen width. Taps reach onViewClicked, which starts
 * driving navigation, toggles the fee list between the current slot and all slots, opens a WeChat
 * share sheet, or hands the favourite tap to the FavoriteListener. After each list change,
 * adjustLabelLayoutHeight resizes the fee container to the adapter's row count.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.ui.adapter.TimeFeeAdapter;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.utils.WxShareUtil;
import com.zl.newenergy.widget.FlowLayout;
import com.zl.newenergy.widget.NaviCallback;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 充电站弹窗以及路线规划dialog
 */
public class RouteDialog extends Dialog {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_route)
    ButtonBgUi mIvRoute;
    @BindView(R.id.tv_fast_num)
    TextView mTvFastNum;
    @BindView(R.id.tv_slow_num)
    TextView mTvSlowNum;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.fl_layout)
    LinearLayout mFlLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address_label)
    TextView mTvAddressLabel;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.fl_share)
    FrameLayout mFlShare;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.fl_collect)
    FrameLayout mFlCollect;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Site shown by this dialog. Its fastCharger list must hold at least one slot, because
     * onCreate reads an entry by index.
     */
    private SiteBean.DataBeanX.DataBean.PageListBean site;
    /**
     * When false, only the current slot's fee row shows; when true, all slots show. A new dialog
     * starts false, so it opens collapsed.
     */
    private boolean isExpanded;
    private TimeFeeAdapter adapter;
    /**
     * Holds the single fee entry for the current time slot while collapsed. It is cleared and
     * refilled rather than replaced, so the adapter always gets the same list object.
     */
    private List<SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean> selectedChargers = new ArrayList<>();
    /**
     * Field initializers run after the Dialog constructor returns, so getContext() already yields
     * the dialog's context here.
     */
    private Context context = getContext();
    /**
     * Created with the dialog and unregistered in onDetachedFromWindow.
     */
    private WxShareUtil wxShareUtil = new WxShareUtil(context);

    /**
     * listener may be null; the favourite tap then only dismisses the dialog.
     */
    public RouteDialog(@NonNull Context context, SiteBean.DataBeanX.DataBean.PageListBean site, FavoriteListener listener) {
        super(context, R.style.TipsTransparentDialog);
        this.site = site;
        this.listener = listener;
    }

    /**
     * Opens the map SDK's driving route page from the last stored location to mEndPoint, with no
     * waypoint, live traffic, in-app voice and the blue theme. The page starts from the
     * application object, not this dialog's context.
     */
    private void startNavigation(String name, LatLng mEndPoint) {

        LatLng mStartPoint = new LatLng(CurrentLocation.latitude, CurrentLocation.longitude);
        // POI参数
        Poi start = new Poi("当前位置", mStartPoint, "");
        Poi end = new Poi(name, mEndPoint, "");
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);//组件参数设置
        params.setTrafficEnabled(true);//实时路况显示
        params.setUseInnerVoice(true);//应用内语音播报
        params.setShowExitNaviDialog(false);//关闭退出导航的对话框
        params.setTheme(AmapNaviTheme.BLUE);//蓝色主题色
        params.setShowRouteStrategyPreferenceView(false);//关闭算路界面的“选择路径”

        AmapNaviPage.getInstance().showRouteActivity(AppApplication.getApp(), params, new NaviCallback());//打开导航
    }

    /**
     * Bottom sheet with two share rows and a cancel button; each share row sends the same URL and
     * launcher icon, then dismisses the sheet.
     */
    private void showShareDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_share, null);
        mBottomSheetDialog.setContentView(mView);
        // Chat row: the app name is the title and the promo text is the description.
        mView.findViewById(R.id.layout_wechat).setOnClickListener(v -> {
            wxShareUtil.shareWebpage(ApiConfig.SHARE_URL, context.getString(R.string.app_name), "充电得积分，积分换壕礼，优惠多多，快来下载吧",
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), 1);
            mBottomSheetDialog.dismiss();
        });
        // Moments row: app name and promo text are joined into one title with an empty
        // description, and the last argument differs from the chat row.
        mView.findViewById(R.id.layout_moments).setOnClickListener(v -> {
            wxShareUtil.shareWebpage(ApiConfig.SHARE_URL, String.format("%s%s", context.getString(R.string.app_name), "充电得积分，积分换壕礼，优惠多多，快来下载吧"),
                    "", BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), 2);
            mBottomSheetDialog.dismiss();
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(view -> mBottomSheetDialog.cancel());
        mBottomSheetDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_route);
        // Binding must come before any use of the m-prefixed view fields, and every later step
        // here relies on them.
        ButterKnife.bind(this);
        mTvName.setText(site.getName());

        SiteBean.DataBeanX.DataBean.PageListBean.ChargeSiteStatisticsVOBean chargeSiteStatisticsVO = site.getChargeSiteStatisticsVO();
        // Example: 5 free of 12 gives "空闲5个" then "共12个" on the next line. Both spans start at
        // index 2, just after the two-character prefix, and end after the free count's digits, so
        // only "5" is coloured and enlarged.
        String s = String.format(Locale.CHINA, "空闲%d个 \n共%d个", chargeSiteStatisticsVO.getDcAvailableChargers(), chargeSiteStatisticsVO.getDcChargers());
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#008DFF")), 2, String.valueOf(chargeSiteStatisticsVO.getDcAvailableChargers()).length() + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(1.2f), 2, String.valueOf(chargeSiteStatisticsVO.getDcAvailableChargers()).length() + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvFastNum.setText(ssb);

        // Same layout and span arithmetic for the AC counts.
        String s1 = String.format(Locale.CHINA, "空闲%d个 \n共%d个", chargeSiteStatisticsVO.getAcAvailableChargers(), chargeSiteStatisticsVO.getAcChargers());
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(s1);
        ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#008DFF")), 2, String.valueOf(chargeSiteStatisticsVO.getAcAvailableChargers()).length() + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb1.setSpan(new RelativeSizeSpan(1.2f), 2, String.valueOf(chargeSiteStatisticsVO.getAcAvailableChargers()).length() + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvSlowNum.setText(ssb1);
        mTvAddress.setText(site.getAddress());
        String label = site.getLabel();
        // Tags arrive as one comma-separated string; an empty string splits into a single empty
        // tag.
        String[] split = label.split(",");
        addLabels(mFlowLayout, split);

        // Latitude and longitude are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException.
        LatLng latLng = new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng()));
        float distance = AMapUtils.calculateLineDistance(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), latLng);
        String format;
        // Distances above 1000 m are shown in kilometres to two decimals, rounded half-up: 1234.5
        // m becomes 1.23千米. Otherwise metres are rounded to a whole number: 999.6 m becomes 1000米,
        // and exactly 1000 m also shows 1000米.
        if (distance > 1000) {
            BigDecimal bigDecimal = new BigDecimal(distance).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
            format = String.format("%s千米", bigDecimal.toPlainString());
        } else {
            BigDecimal bigDecimal = new BigDecimal(distance).divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP);
            format = String.format("%s米", bigDecimal.toPlainString());
        }
        mTvDistance.setText(format);

        //设置收藏
        if (site.isVoIsFavorite()) {
            mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);
            mTvCollect.setText("已收藏");
        } else {
            mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_gray, 0, 0, 0);
            mTvCollect.setText("收藏");
        }
        mTvCollect.setCompoundDrawablePadding((int) DensityUtils.dp2px(getContext(), 10));

        // The list given at construction is replaced by the setNewData calls below before the
        // dialog shows, so the adapter ends with either the one-slot list or the full fast-charger
        // list.
        adapter = new TimeFeeAdapter(R.layout.item_map_time_fee, site.getSlowCharger());
        mRv.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(mRv);
        adapter.setNewData(site.getFastCharger());
        // Resets the list, then picks the slot covering the current time. An empty fastCharger
        // list makes get throw IndexOutOfBoundsException here.
        if (selectedChargers.size() != 0) {
            selectedChargers.clear();
        }
        selectedChargers.add(site.getFastCharger().get(getCurrentTimeSlotIndex()));
        //设置当前选中未展开
        if (!isExpanded) {
            mTvCurrent.setText("当前");
            mTvCurrent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            adapter.setNewData(selectedChargers);
        } else {
            adapter.setNewData(site.getFastCharger());
            mTvCurrent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        }
        adjustLabelLayoutHeight();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (wxShareUtil != null) {
            wxShareUtil.unregister();
        }
    }

    /**
     * 底部弹出式dialog
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Zero decor padding plus screen-width layout makes the dialog span edge to edge; bottom
        // gravity and the animation style slide it up from below.
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(getContext());
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogDownUpAnimStyle);
        }
    }

    @OnClick({R.id.iv_route, R.id.tv_current, R.id.fl_share, R.id.fl_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route:
                // Coordinates are parsed again from the bean strings, as in onCreate.
                startNavigation(site.getName(), new LatLng(Double.valueOf(site.getLat()), Double.valueOf(site.getLng())));
                this.dismiss();
                break;
            case R.id.tv_current:
                // Each tap flips the state. Collapsing picks the slot again for the time of the
                // tap, so a slot boundary passed while the list was open is reflected.
                isExpanded = !isExpanded;
                //设置当前选中未展开
                if (!isExpanded) {
                    // onCreate always fills selectedChargers, so this guard holds on every tap
                    // after creation.
                    if (selectedChargers.size() != 0) {
                        selectedChargers.clear();
                        selectedChargers.add(site.getFastCharger().get(getCurrentTimeSlotIndex()));
                    }
                    mTvCurrent.setText("当前");
                    mTvCurrent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    adapter.setNewData(selectedChargers);
                } else {
                    mTvCurrent.setText("全部");
                    adapter.setNewData(site.getFastCharger());
                    mTvCurrent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                }
                adjustLabelLayoutHeight();
                break;
            case R.id.fl_share:
                // Without WeChat the user gets a toast and the dialog closes; with it, the dialog
                // stays open under the share sheet.
                if (isWeChatInstalled(context)) {
                    showShareDialog();
                } else {
                    ToastUtils.show("请先安装微信");
                    this.dismiss();
                }
                break;
            case R.id.fl_collect:
                if (listener != null) {
                    // Passes the favourite state before the change. The listener decides what to
                    // do, and this dialog is dismissed instead of updating its own star.
                    listener.onCollectChanged(String.valueOf(site.getChargeSiteStatisticsVO().getSiteId()), site.isVoIsFavorite());
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 根据条目数调整LinearLayout的高度
     */
    private void adjustLabelLayoutHeight() {
        // Height grows with row count: 0 or 1 rows give 50dp, 2 rows give 100dp, and 3 or more
        // stop at 150dp.
        ViewGroup.LayoutParams params = mFlLayout.getLayoutParams();
        if (adapter.getData().size() >= 3) {
            params.height = (int) DensityUtils.dp2px(context, 150);
        } else if (adapter.getData().size() == 2) {
            params.height = (int) DensityUtils.dp2px(context, 100);
        } else {
            params.height = (int) DensityUtils.dp2px(context, 50);
        }
        mFlLayout.setLayoutParams(params);
    }

    /**
     * 是否安装微信
     *
     * @return 已安装返回true
     */
    public boolean isWeChatInstalled(Context context) {
        // Scans every installed package for WeChat's package name; a null list counts as not
        // installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前时间所属的时间段的索引
     *
     * @return 当前时间所属的时间段的索引
     */
    private int getCurrentTimeSlotIndex() {
        List<SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean> chargeSiteBeans = site.getFastCharger();
        // Zero-padded HH:mm strings compare in time order, so plain compareTo works. At 12:30,
        // with slots 08:00–12:00 and 12:00–18:00, only the second has start <= now < end, giving
        // index 1.
        String currentTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        int index = 0;

        for (int i = 0; i < chargeSiteBeans.size(); i++) {
            SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean chargeSiteBean = chargeSiteBeans.get(i);
            String startTime = chargeSiteBean.getStartTime();
            String endTime = chargeSiteBean.getEndTime();

            // A later matching slot overwrites an earlier one. A slot whose end sorts before its
            // start, such as 22:00–06:00, never matches, and with no match the result stays 0.
            if (startTime.compareTo(currentTime) <= 0 && endTime.compareTo(currentTime) > 0) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 更新label到FlowLayout
     */
    private void addLabels(FlowLayout mHotAutoFlowLayout, String[] labelStringArray) {
        // Clears earlier tags so repeated calls do not duplicate them.
        if (mHotAutoFlowLayout.getChildCount() > 0) {
            mHotAutoFlowLayout.removeAllViews();
        }
        Random random = new Random();
        for (String s : labelStringArray) {

            View childView = LayoutInflater.from(mHotAutoFlowLayout.getContext()).inflate(R.layout.item_label_site_dialog, null);
            TextView textView = childView.findViewById(R.id.tv_label);
            textView.setText(s);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp2px(context, 2));
            // Tags containing 停车免费 and all other tags get green text and stroke; only the exact
            // tag 对外开放 gets orange. The stroke width is 1 pixel, not 1dp.
            if (TextUtils.equals("停车免费", s) || s.contains("停车免费")) {
                int color = Color.parseColor("#00AE66");
                drawable.setStroke(1, color);
                textView.setTextColor(color);
            } else if (TextUtils.equals("对外开放", s)) {
                int color = Color.parseColor("#EB661E");
                drawable.setStroke(1, color);
                textView.setTextColor(color);
            } else {
                int color = Color.parseColor("#00AE66");
                drawable.setStroke(1, color);
                textView.setTextColor(color);
            }


            textView.setBackground(drawable);

            //设置标签的边距
            childView.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            // Each tag gets a 10dp left margin and a 5dp bottom margin.
            marginLayoutParams.setMargins((int) DensityUtils.dp2px(mHotAutoFlowLayout.getContext(), 10), 0,
                    0, (int) DensityUtils.dp2px(mHotAutoFlowLayout.getContext(), 5));

            childView.setLayoutParams(marginLayoutParams);
            mHotAutoFlowLayout.addView(childView);

        }
    }

    /**
     * 据条件收藏
     */
    public interface FavoriteListener {
        /**
         * siteId is the statistics object's site id as a string; isCollect is the state shown when
         * tapped, before any change.
         */
        void onCollectChanged(String siteId, boolean isCollect);
    }

    /**
     * Public and may be replaced after construction; null is allowed.
     */
    public FavoriteListener listener;
}
