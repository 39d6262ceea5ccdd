/*
 * Binds gift coupons into list rows, showing the product name and the address wrapped as "仅限…领取".
 * It also offers a static helper that formats epoch milliseconds as a date-time string.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.UserAndGiftBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiftUListAdapter extends BaseQuickAdapter<UserAndGiftBean.giftCouponsMap.userCouponsList, BaseViewHolder> {
    private List<UserAndGiftBean.giftCouponsMap.userCouponsList> data;

    public GiftUListAdapter(int layoutResId, List<UserAndGiftBean.giftCouponsMap.userCouponsList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAndGiftBean.giftCouponsMap.userCouponsList item) {
        // The address is concatenated between the two fixed phrases, so a null address shows as
        // "仅限null领取".
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_address, "仅限" + item.getAddress() +"领取");
    }

    /**
     * Uses the device's default time zone and pattern "yyyy/MM/dd  HH:mm:ss ", with two spaces
     * before the time and one trailing space; a new formatter is made on each call.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
