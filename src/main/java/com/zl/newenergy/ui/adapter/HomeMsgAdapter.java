/*
 * Binds each message item to a list row, filling the title, the summary and the push time as
 * "MM-dd HH:mm", and always hiding the state label.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.NormalMsgBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeMsgAdapter extends BaseQuickAdapter<NormalMsgBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    protected HomeMsgAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalMsgBean.DataBeanX.DataBean.PageListBean item) {
        // The unread dot shows when the read flag is null or any value other than 1, so a message
        // with no flag counts as unread.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getSummary())
                .setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE).format(new Date(item.getToPushTime())))
                .setVisible(R.id.tv_state, false)
                .setVisible(R.id.iv_point, item.getIsReaded() == null || item.getIsReaded() != 1);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
}
