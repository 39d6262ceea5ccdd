/*
 * Fills a sectioned list of charging ports. Header rows show a section title with an icon chosen
 * by the section type. Item rows show a port's name, rated power, battery level, and a status
 * label and image. The status display depends on the online flag and the port status, and for
 * charging ports also on the equipment type. Each item row reads its data from the EquipmentBean
 * port wrapped in a ChargePileBean.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.ChargePileBean;
import com.zl.newenergy.bean.EquipmentBean;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class ChargePileAdapter extends BaseSectionQuickAdapter<ChargePileBean, BaseViewHolder> {

    public ChargePileAdapter(int layoutResId, int sectionHeadResId, List<ChargePileBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargePileBean item) {
        // Item rows carry their port in the t field; header rows go through convertHead instead.
        EquipmentBean.DataBeanX.DataBean.PageListBean portBean = item.t;
        holder
                .setText(R.id.tv_brand, portBean.getVoPortName())
                .setText(R.id.tv_power, String.format("%sKW", new BigDecimal(portBean.getChargeEquipmentVO()
                        .getChargeEquipmentModelVO().getMaxPower()).intValue()))
                .setText(R.id.tv_battery, String.format(Locale.CHINA, "%s%%", portBean.getBatteryCharged()))
                .setVisible(R.id.tv_battery, portBean.getChargeEquipmentVO().getChargeEquipmentModelVO().getType() == 2
                        && portBean.getStatus() == 4 && portBean.getChargeEquipmentVO().getIsOnline() != 0);
        setStatusView(portBean.getStatus(), holder.getView(R.id.tv_free),
                holder.getView(R.id.iv_pic), portBean.getChargeEquipmentVO().getChargeEquipmentModelVO().getType(),
                portBean.getChargeEquipmentVO().getIsOnline());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChargePileBean item) {
        // Rows without header text are left unchanged.
        if (item != null && item.header != null) {
            helper
                    .setText(R.id.tv_electric, item.header)
                    .setImageResource(R.id.iv_pic_type, item.getType() == 2 ? R.drawable.ic_dc_electric : R.drawable.ic_ac_electric);
        }
    }

    /**
     * Offline equipment gets the offline label and image whatever its status. Online ports are
     * styled by status code, and a code outside 1 to 7 leaves the label and image unchanged.
     */
    private void setStatusView(int status, TextView mTvStatus, ImageView mIvStatus, int type, int isOnline) {
        if (isOnline == 0) {
            mTvStatus.setText("离线");
            mTvStatus.setTextColor(Color.parseColor("#FF666666"));
            mIvStatus.setImageResource(R.drawable.ic_brand_off);
        } else {
            switch (status) {
                case 1://禁用
                    mTvStatus.setText("禁用");
                    mTvStatus.setTextColor(Color.parseColor("#FF333333"));
                    mIvStatus.setImageResource(R.drawable.ic_brand_ban);
                    break;
                case 2://空闲
                    mTvStatus.setText("空闲");
                    mTvStatus.setTextColor(Color.parseColor("#FF00AE66"));
                    mIvStatus.setImageResource(R.drawable.ic_brand_free);
                    break;
                case 3://已插枪
                    mTvStatus.setText("已插枪");
                    mTvStatus.setTextColor(Color.parseColor("#FF0680FE"));
                    mIvStatus.setImageResource(R.drawable.ic_brand_prepare);
                    break;
                case 4://充电中
                    mTvStatus.setText("充电中");
                    mTvStatus.setTextColor(Color.parseColor("#FFFE7608"));
                    // For type 2 the image becomes a solid rounded shape with a 20dp corner radius
                    // in the same orange as the label, instead of a drawable resource.
                    if (type == 2) {
                        GradientDrawable colorDrawable = new GradientDrawable();
                        colorDrawable.setColor(Color.parseColor("#FFFE7608"));
                        colorDrawable.setCornerRadius(DensityUtils.dp2px(mTvStatus.getContext(), 20));
                        mIvStatus.setImageDrawable(colorDrawable);
                    } else
                        mIvStatus.setImageResource(R.drawable.ic_charging_ac);
                    break;
                case 5://待拔枪
                    mTvStatus.setText("待拔枪");
                    mTvStatus.setTextColor(Color.parseColor("#FFFC5060"));
                    mIvStatus.setImageResource(R.drawable.ic_brand_wait);
                    break;
                case 6://车位占用
                    mTvStatus.setText("车位占用");
                    mTvStatus.setTextColor(Color.parseColor("#FF333333"));
                    mIvStatus.setImageResource(R.drawable.ic_brand_place);
                    break;
                case 7://故障
                    mTvStatus.setText("故障");
                    mTvStatus.setTextColor(Color.parseColor("#FF666666"));
                    // A fault uses the same grey text and image as the offline state.
                    mIvStatus.setImageResource(R.drawable.ic_brand_off);
                    break;
            }
        }

    }
}
