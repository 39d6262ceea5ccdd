/*
 * Binds message-centre entries, choosing title, icon and the visibility of the status text from
 * the message type. The unread dot is then set from the read flag and the type. Every branch sets
 * each view it touches, so a recycled row never keeps state from an earlier item.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.MessageCenterBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class InfoContentListAdapter extends BaseQuickAdapter<MessageCenterBean.MessageInfoBean, BaseViewHolder> {
    private List<MessageCenterBean.MessageInfoBean> data;

    public InfoContentListAdapter(int layoutResId, List<MessageCenterBean.MessageInfoBean> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.MessageInfoBean item) {

        // Status text is filled for every type, even the ones that hide it below, so switching
        // visibility later needs no rebind of the text.
        helper.setText(R.id.tv_time, ""+ TimeUtil.longDate2Stringums(item.getCreateTime()))
                .setText(R.id.tv_status, ""+item.getStatus());
        // Type 0 shows the status and the notice icon; type 1 hides the status and uses the
        // content icon; any other value gets the fixed title "意见反馈回复" and the back icon. All three
        // take their details from getReply.
        if(item.getType()==0){
            helper.setText(R.id.tv_title, item.getTitle())
                    .setImageResource(R.id.iv_icon,R.mipmap.info_notice)
                    .setVisible(R.id.tv_status,true)
                    .setText(R.id.tv_details, item.getReply());
        }
        else if(item.getType()==1){
            helper.setText(R.id.tv_title, item.getTitle())
                    .setVisible(R.id.tv_status,false)
                    .setImageResource(R.id.iv_icon,R.mipmap.info_content)
                    .setText(R.id.tv_details,  item.getReply());
        }
        else  {
            helper.setText(R.id.tv_title, "意见反馈回复")
                    .setVisible(R.id.tv_status,false)
                    .setImageResource(R.id.iv_icon,R.mipmap.info_back)
                    .setText(R.id.tv_details,  item.getReply());
        }
        // The dot shows only for unread items whose type is not 0; for example, readFlag 0 with
        // type 1 shows it, while readFlag 0 with type 0 and any nonzero readFlag hide it.
        if(item.getReadFlag()==0)
        {
            helper.setVisible(R.id.iv_point,true);
            if(item.getType()==0){
                helper.setVisible(R.id.iv_point,false);
            }

        }else {
            helper.setVisible(R.id.iv_point,false);
        }
    }
}
