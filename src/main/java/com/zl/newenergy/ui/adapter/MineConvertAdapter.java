/*
 * Binds the user's redeemed gifts: the picture, the name, the redemption time, a status label that
 * depends on both status and gift type, and an address line whose content also depends on gift
 * type. The confirm button appears only for status 1, and its clicks go to the adapter's child
 * click listener.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.MineConvertBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MineConvertAdapter extends BaseQuickAdapter<MineConvertBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public MineConvertAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineConvertBean.DataBeanX.DataBean.PageListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageRequest<Drawable> request = ImageLoader.with(imageView).load(item.getPicUrl());
        request.centerCrop();
        request.into(imageView);
        helper.setText(R.id.tv_name, item.getGiftName())
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(item.getCreateTime()))
                .setText(R.id.tv_status, getGiftStatusText(item.getStatus(), item.getGiftType()))
                .setVisible(R.id.btn_confirm, item.getStatus() == 1)
                .addOnClickListener(R.id.btn_confirm);
        // Type 1 shows the recharge phone number and type 0 shows the pickup site. Any other type
        // hides the line, which also clears visibility left over from a recycled holder.
        if (item.getGiftType() == 1) {
            helper.setText(R.id.tv_address, String.format("充值号码：%s", item.getRechargeTel())).setVisible(R.id.tv_address, true);
        } else if (item.getGiftType() == 0) {
            helper.setText(R.id.tv_address, String.format("领取地点：%s", item.getSiteName())).setVisible(R.id.tv_address, true);
        } else {
            helper.setVisible(R.id.tv_address, false);
        }
    }

    /**
     * Statuses 0 and 4 read as recharging for gift type 1 and as stocking or shipping for other
     * types. Codes outside 0 to 6 return an empty string.
     */
    private String getGiftStatusText(int status, int giftType) {
        switch (status) {
            case 0:
                if (giftType == 1) {
                    return "充值中";
                }
                return "备货中";
            case 1:
                return "待领取";
            case 2:
                return "已领取";
            case 3:
                return "已取消";
            case 4:
                if (giftType == 1) {
                    return "充值中";
                }
                return "发货中";
            case 5:
                return "充值成功";
            case 6:
                return "充值失败";
            default:
                return "";
        }
    }

}
