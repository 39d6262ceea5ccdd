/*
 * Renders each charging port of a site with its title, a status image and a status label. The
 * online check comes first; only online ports are then sorted by their status string, and a
 * charging port can show its battery percentage inside the status image.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.charge.detail.ChargePortBean;

import java.util.List;

public class ChargeSiteDeviceListAdapter extends BaseQuickAdapter<ChargePortBean, BaseViewHolder> {
    private List<ChargePortBean> data;

    public ChargeSiteDeviceListAdapter(int layoutResId, List<ChargePortBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargePortBean item) {
        helper.setText(R.id.charge_port_name_tv, item.getTitle());
        // The status image's text is cleared first because only the charging-with-percentage
        // branch writes text there, and a recycled row could otherwise keep an old percentage.
        helper.setText(R.id.charge_port_status_im, "");
        // Offline overrides any status value; for online ports getStatus must be non-null, since
        // equals is called on it.
        if (!item.isOnline()) {
            helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.offline);
            helper.setText(R.id.charge_port_percent_tv, "离线    ");
        } else {
            if (item.getStatus().equals("disabled")) {//被禁用
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.charge_taboo);
                // Shorter labels carry trailing spaces, presumably to pad them to a similar width
                // as the others.
                helper.setText(R.id.charge_port_percent_tv, "禁用    ");
            } else if (item.getStatus().equals("connected")) {//已插枪
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.charge_blue);
                helper.setText(R.id.charge_port_percent_tv, "已插枪");
            } else if (item.getStatus().equals("occupied")) {//被占用
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.charge_occ);
                helper.setText(R.id.charge_port_percent_tv, "被占用");
            } else if (item.getStatus().equals("error")) {//维修中
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.icon_empty_data);
                helper.setText(R.id.charge_port_percent_tv, "维修中");
            } else if (item.getStatus().equals("stop")) {//待拔枪
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.icon_charge_stop);
                helper.setText(R.id.charge_port_percent_tv, "待拔枪");
            }else if(item.getStatus().equals("idle")){//空闲
                helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.yichaqiang);
                helper.setText(R.id.charge_port_percent_tv, "空闲    ");
            }else {
                // A charging port with a nonzero battery value gets the shape background and the
                // percentage as text; for example, 45 shows "45%" with 充电中.
                if (item.getStatus().equals("charging") && item.getBatteryCharged() != 0) {
                    helper.setBackgroundRes(R.id.charge_port_status_im, R.drawable.icon_search_shape_19);
                    helper.setText(R.id.charge_port_status_im, item.getBatteryCharged() + "%");
                    helper.setText(R.id.charge_port_percent_tv, "充电中");
                }else if(item.getStatus().equals("charging")){//充电中，尚无电量
                    helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.icon_charge_charging);
                    helper.setText(R.id.charge_port_percent_tv, "充电中");
                }else if(item.getStatus().equals("stopped")){//待拔枪
                    helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.icon_charge_stop);
                    helper.setText(R.id.charge_port_percent_tv, "待拔枪");
                }else {
                    helper.setBackgroundRes(R.id.charge_port_status_im, R.mipmap.icon_charge_stop);
                    helper.setText(R.id.charge_port_percent_tv, "待拔枪");
                }
            }
        }
    }
}
