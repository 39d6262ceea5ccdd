/*
 * Binds used vouchers into a BaseQuickAdapter list. Each row gets a background chosen by limit
 * type, the threshold and discount amounts, the usage site, a formatted end date and a time text.
 * The end date is produced by getDateToString, which turns epoch milliseconds into local date-time
 * text.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.UserUsedCardBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserUsedListAdapter extends BaseQuickAdapter<UserUsedCardBean.UserUsedVoucherList,BaseViewHolder> {
    private List<UserUsedCardBean.UserUsedVoucherList> data = new ArrayList<>();
    private Context mContext;
    public UserUsedListAdapter(int layoutResId, List<UserUsedCardBean.UserUsedVoucherList> data,Context mContext) {
        super(layoutResId, data);
        // The list must be non-null, because toString is called on it for logging before anything
        // else. It is logged once before and once after being stored.
        Log.e("DiscountCardList2","position3:"+data.toString());
        this.data=data;
        Log.e("DiscountCardList2","position4:"+this.data.toString());
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserUsedCardBean.UserUsedVoucherList item) {
        // Limit types 0 and 1 have their own backgrounds. Any other value, including negatives,
        // uses the third image.
        if (item.getLimitType()==0){
            helper.setBackgroundRes(R.id.ll_background, R.mipmap.ty_lsq);
        }else if (item.getLimitType()==1){
            helper.setBackgroundRes(R.id.ll_background, R.mipmap.df_lsq);
        } else {
            helper.setBackgroundRes(R.id.ll_background, R.mipmap.fw_lsq);
        }
        // The threshold is shown as 满 followed by the amount and 元. The other values get an empty
        // string appended, which turns each one into text before setText.
        helper.setText(R.id.tv_youhui_money, "满" + item.getCutCondition() + "元")
                .setText(R.id.tv_fanwei, "使用地点：")
                .setText(R.id.tv_need, item.getCut()+"")
                .setText(R.id.tv_user_zoom,item.getUseSite()+"")
                .setText(R.id.tv_user_time,getDateToString(item.getLimitDayEnd())+"")
                .setText(R.id.tv_userdata,item.getLimitTime()+"");
    }
    /**
     * Formats epoch milliseconds in the device default time zone. A new SimpleDateFormat is built
     * per call, and the result has two spaces between date and time and ends with a space.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
