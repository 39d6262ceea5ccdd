/*
 * Binds notification rows and groups them under date headers. For each item it computes a friendly
 * date label via TimeUtil and compares it with the label of the item just above, read back through
 * getData. The header is shown only on the first row of each run of equal labels.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.MessageListBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<MessageListBean.MessageDetailsBean, BaseViewHolder> {
    private List<MessageListBean.MessageDetailsBean> data;
    /**
     * Header text of the row just above the one being bound, recomputed on every bind.
     */
    private String endData="";
    /**
     * Header text for the row being bound, recomputed on every bind like endData.
     */
    private String fastData="";

    public NoticeListAdapter(int layoutResId, List<MessageListBean.MessageDetailsBean> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MessageDetailsBean item) {

        helper.setText(R.id.tv_details,""+item.getContent())
                .setText(R.id.tv_title,item.getTitle())


                .setText(R.id.tv_status,""+item.getStatus())
                .setVisible(R.id.tv_status,true)

                .setText(R.id.tv_time,""+TimeUtil.longDate2Stringums(item.getCreateTime()));
        // The create time goes through longDate2String and then friendlyTimeFormat2, and the
        // previous row is processed the same way so the two labels can be compared.
        fastData=TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(item.getCreateTime()));
        // Header views count toward the layout position, so they are subtracted to get an index
        // into getData.
        int pos=helper.getLayoutPosition()-getHeaderLayoutCount();
        // The first data row (pos 0) compares against "", so its header shows whenever its own
        // label is non-empty. For example, rows labelled A, A, B show headers on rows 0 and 2
        // only.
        endData=pos>0?TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(getData().get(pos-1).getCreateTime())):"";
        // Show the date header only when it differs from the previous item's
        if(!fastData.equals(endData)){
            helper.setText(R.id.tv_get_time,""+fastData);
            helper.setVisible(R.id.tv_get_time,true);

        }else {
            helper.setVisible(R.id.tv_get_time,false);
        }

        if(item.getReadFlag()==0){
            helper.setVisible(R.id.iv_point,false);
        }else {
            helper.setVisible(R.id.iv_point,false);

        }
    }
}
