/*
 * Shows each frequently asked question as one text row, using the layout passed in by the caller
 * and filling in only the question text.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.NormalQuestionBean;

public class MoreAdapter extends BaseQuickAdapter<NormalQuestionBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public MoreAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalQuestionBean.DataBeanX.DataBean.PageListBean item) {
        helper.setText(R.id.tv_content, item.getQuestion());
    }
}
