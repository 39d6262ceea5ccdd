/*
 * Renders card vouchers as rows showing the product name and an expiry line, with a background
 * image chosen by the product name.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.CardVoucherBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardVoucherListAdapter extends BaseQuickAdapter<CardVoucherBean, BaseViewHolder> {
    private List<CardVoucherBean> data;
    public CardVoucherListAdapter(int layoutResId, List<CardVoucherBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherBean item) {
        helper.setText(R.id.tv_card_name,item.getProduct_name())
              .setText(R.id.tv_time,"有效期："+item.getOverdue_time());
        // Matching is exact, so the product name must be non-null: 精洗 gets jingxicika, 镀膜 gets
        // dumocika, and every other name falls back to kuaixicika.
        if(item.getProduct_name().equals("精洗")){
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.jingxicika);
        }else if(item.getProduct_name().equals("镀膜")){
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.dumocika);
        }else {
            helper.getView(R.id.ll_background).setBackgroundResource(R.mipmap.kuaixicika);
        }
    }

    /**
     * Formats epoch milliseconds in the default time zone as "yyyy/MM/dd  HH:mm:ss ", building a
     * new formatter on each call.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }
}
