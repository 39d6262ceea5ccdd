/*
 * Binds user car-wash card entries into a BaseQuickAdapter list, showing the product name and an
 * expiry line and choosing the card background from the product name. getDateToString is a
 * standalone helper that formats epoch milliseconds; convert does not call it.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.UserAndGiftBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserUListAdapter extends BaseQuickAdapter<UserAndGiftBean.userCarWashMap.userCarWashList,BaseViewHolder> {
    private List<UserAndGiftBean.userCarWashMap.userCarWashList> data;
    public UserUListAdapter(int layoutResId, List<UserAndGiftBean.userCarWashMap.userCarWashList> data) {
        super(layoutResId, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserAndGiftBean.userCarWashMap.userCarWashList item) {
        helper.setText(R.id.tv_card_name, item.getProduct_name())
                .setText(R.id.tv_time,"有效期："+item.getOverdue_time());
        // The name is matched by exact string equality, so it must be non-null. 精洗 and 镀膜 get
        // their own images, and every other name, including any other spelling, falls back to the
        // third background.
        if (item.getProduct_name().equals("精洗")){
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.jingxicika);
        }else if(item.getProduct_name().equals("镀膜")){
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.dumocika);
        }else {
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.kuaixicika);
        }



    }
    public static String getDateToString(long time) {
        Date d = new Date(time);
        // A new formatter is built on each call and uses the device default time zone and locale.
        // The date and time are separated by two spaces, and the result ends with a trailing
        // space.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
