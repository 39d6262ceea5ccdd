package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.MessageListBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<MessageListBean.MessageDetailsBean, BaseViewHolder> {
    private List<MessageListBean.MessageDetailsBean> data;
    private int type;
    /**
     * Header text of the row just above the one being bound, recomputed on every bind.
     */
    private String endData="";
    private String fastData="";

    public InfoListAdapter(int layoutResId, List<MessageListBean.MessageDetailsBean> data,int type) {
        super(layoutResId,data);
        this.data=data;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MessageDetailsBean item) {

        helper.setText(R.id.tv_time,""+TimeUtil.longDate2Stringums(item.getCreateTime()));
        // The row's creation time is formatted and then turned into a friendly date string.
        // Headers are compared as plain strings.
        fastData=TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(item.getCreateTime()));
        // type is fixed for the whole adapter, not per item. Type 0 leaves tv_details untouched.
        if(type==0){
            helper.setText(R.id.tv_title,item.getTitle())
                    .setImageResource(R.id.iv_icon,R.mipmap.info_notice);
        }
        else if(type==1){
            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_details, item.getReply())
                    .setImageResource(R.id.iv_icon,R.mipmap.info_content);
        }
        else {
            helper.setText(R.id.tv_title, "意见反馈回复")
                    .setImageResource(R.id.iv_icon,R.mipmap.info_back)
                    .setText(R.id.tv_details,  item.getReply());
        }
        int pos=helper.getLayoutPosition()-getHeaderLayoutCount();
        endData=pos>0?TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(getData().get(pos-1).getCreateTime())):"";
        // Show the date header only when it differs from the previous item's
        if(!fastData.equals(endData)){
            helper.setText(R.id.tv_get_time,""+fastData);
            helper.setVisible(R.id.tv_get_time,true);

        }else {
            helper.setVisible(R.id.tv_get_time,false);
        }
        if(item.getReadFlag()==0){
            helper.setVisible(R.id.iv_point,true);
        }else {
            helper.setVisible(R.id.iv_point,false);

        }
    }
}
