/*
 * Binds each record into a list row, showing its start time through TimeUtil.longDate2StringNOss
 * and its total fee followed by 元.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.WithRoomBean;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.util.List;

public class ChongLiangFangListAdapter extends BaseQuickAdapter<WithRoomBean.bathRoomRecord, com.chad.library.adapter.base.BaseViewHolder> {
  private List<WithRoomBean.bathRoomRecord> data;

  public ChongLiangFangListAdapter(int layoutResId, List<WithRoomBean.bathRoomRecord> data) {
    super(layoutResId, data);
    this.data = data;
  }

  @Override
  protected void convert(BaseViewHolder helper, WithRoomBean.bathRoomRecord item) {
    // Prefixing "" turns the formatter's result into a String; a null result would print as the
    // text "null" rather than fail. The fee is concatenated as-is, so a fee of 12.5 shows as
    // "12.5元".
    helper.setText(R.id.tv_item_start_time, "" + TimeUtil.longDate2StringNOss(item.getStartTime()))
        .setText(R.id.tv_item_money, item.getFeeTotal() + "元");

  }

}
