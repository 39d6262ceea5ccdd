/*
 * Binds each charging-site row: it measures the straight-line distance from a reference point to
 * the site, and fills in charger counts, prices, favourite state and address. It also rebuilds a
 * row of comma-separated label chips. The reference point is read from CurrentLocation when the
 * adapter is built, and setLocation can replace it before rows are bound. Collect and navigation
 * taps are only registered here as child clicks for the adapter's listener.
 */
package com.zl.newenergy.ui.adapter;

import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.widget.FlowLayout;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.math.BigDecimal;
import java.util.Locale;

public class SiteListAdapter extends BaseQuickAdapter<SiteBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {
    /**
     * Origin for every distance; it is captured once, so later changes to CurrentLocation reach
     * rows only through setLocation.
     */
    private LatLng location;

    public SiteListAdapter(int layoutResId) {
        super(layoutResId);
        location = new LatLng(CurrentLocation.latitude,CurrentLocation.longitude);
    }
    /**
     * Returns this so the call can be chained after construction; rows bound earlier keep their
     * old distance until rebound.
     */
    public SiteListAdapter setLocation(LatLng location){
        this.location = location;
        return this;
    }
    @Override
    protected void convert(BaseViewHolder helper, SiteBean.DataBeanX.DataBean.PageListBean item) {
        // Coordinates arrive as strings; Double.valueOf throws on null or non-numeric text, which
        // fails the whole bind.
        LatLng endLocation = new LatLng(Double.valueOf(item.getLat()), Double.valueOf(item.getLng()));
        float distance = AMapUtils.calculateLineDistance(location, endLocation);
        String distanceString;
        // Distances over 1000 m show in kilometres to two places, e.g. 1534.6 becomes 1.53. At or
        // under 1000 they show as whole metres, so 999.6 rounds half-up and shows as 1000 with the
        // metre suffix.
        if (distance > 1000){
            BigDecimal distanceDecimal = new BigDecimal(distance);
            distanceString = String.format("%s千米",distanceDecimal.divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }else {
            BigDecimal distanceDecimal = new BigDecimal(distance);
            distanceString = String.format("%s米",distanceDecimal.divide(new BigDecimal(1),0, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        String free = "交流 0 台        直流 0 台";
        String hurry = "交流 0 台        直流 0 台";
        SiteBean.DataBeanX.DataBean.PageListBean.ChargeSiteStatisticsVOBean chargeSiteStatisticsVO = item.getChargeSiteStatisticsVO();
        if (chargeSiteStatisticsVO != null) {
            free = "交流 <strong><font color=\"#008DFF\">" + chargeSiteStatisticsVO.getAcAvailableChargers() + "</font></strong> 台        "
                    + "直流 <strong><font color=\"#008DFF\">" + chargeSiteStatisticsVO.getDcAvailableChargers() + "</font></strong> 台";
            hurry = "交流 <strong><font color=\"#008DFF\">" + chargeSiteStatisticsVO.getAcWillFinishChargers() + "</font></strong> 台        "
                    + "直流 <strong><font color=\"#008DFF\">" + chargeSiteStatisticsVO.getDcWillFinishChargers() + "</font></strong> 台";
            helper.setText(R.id.tv_charge, String.format(Locale.CHINA, "%d台交流|%d台直流", chargeSiteStatisticsVO.getAcChargers(), chargeSiteStatisticsVO.getDcChargers()));
        } else {
            helper.setText(R.id.tv_charge, "0台交流|0台直流");
        }

        helper.setText(R.id.tv_site, item.getName())
                .setText(R.id.tv_distance, distanceString)
                .setText(R.id.tv_full_content, Html.fromHtml(hurry))
                .setText(R.id.tv_free_content, Html.fromHtml(free))
                .setText(R.id.tv_desc, item.getAddress())
                .setText(R.id.tv_elect_money, String.format("当前电价:    交流%s元/度 | 直流%s元/度",
                        new BigDecimal(item.getVoNowSlowFee()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                        new BigDecimal(item.getVoNowFastFee()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()))
                .setImageResource(R.id.iv_start, item.isVoIsFavorite() ? R.drawable.ic_star : R.drawable.ic_star_gray)
                .setText(R.id.tv_collect, item.isVoIsFavorite() ? "已收藏" : "收藏")
                .addOnClickListener(R.id.ll_collect)
                .addOnClickListener(R.id.ll_navigation);
        if (item.getLabel() == null || TextUtils.isEmpty(item.getLabel())) {
            helper.getView(R.id.flow_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.flow_layout).setVisibility(View.VISIBLE);
        }
        // Returns before touching the chips, so chips left from a reused row stay attached but
        // hidden.
        if (TextUtils.isEmpty(item.getLabel())) {
            return;
        }
        // Splitting on commas keeps empty middle entries, so a,,b gives an empty chip; trailing
        // empty entries are dropped.
        String[] labels = item.getLabel().split(",");
        FlowLayout flowlayout = helper.getView(R.id.flow_layout);
        addLabels(flowlayout, labels);
    }

    private void addLabels(FlowLayout flowlayout, String[] labels) {
        // Rows are recycled, so chips from the previous item must be removed before new ones are
        // added.
        if (flowlayout.getChildCount() > 0) {
            flowlayout.removeAllViews();
        }
        for (String label1 : labels) {
            // Inflated without a parent, so the root's XML layout params are lost and must be set
            // by hand below.
            View view = LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.item_label_site, null);
            ButtonBgUi tvLabel = view.findViewById(R.id.tv_label);
            tvLabel.setText(label1);
            // DrawerLayout.LayoutParams extends MarginLayoutParams, so the instanceof test below
            // passes; the else branch only wraps plain params.
            view.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (mLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) mLayoutParams;
            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(mLayoutParams);
            }
            // Each chip gets a 10 dp left gap and a 5 dp bottom gap, converted to pixels for the
            // screen density.
            marginLayoutParams.setMargins((int) DensityUtils.dp2px(flowlayout.getContext(), 10),0,0, (int) DensityUtils.dp2px(flowlayout.getContext(), 5));
            view.setLayoutParams(marginLayoutParams);
            flowlayout.addView(view);
        }
    }
}
