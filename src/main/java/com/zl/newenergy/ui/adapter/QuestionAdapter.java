/*
 * Shows each common question as a single text row; the caller supplies the row layout, which must
 * contain a tv_content view.
 */
package com.zl.newenergy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.NormalQuestionBean;

public class QuestionAdapter extends BaseQuickAdapter<NormalQuestionBean.DataBeanX.DataBean.PageListBean, BaseViewHolder> {

    public QuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalQuestionBean.DataBeanX.DataBean.PageListBean item) {

        helper.setText(R.id.tv_content, item.getQuestion());

    }
}
