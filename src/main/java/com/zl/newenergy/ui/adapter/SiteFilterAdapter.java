/*
 * Renders site filter options as toggle-style buttons. Checked items get a light blue fill, blue
 * border and blue text; unchecked items get white fill, grey border and grey text. Every item gets
 * a 10dp left margin, and the last item also gets a 10dp right margin so the row ends with
 * spacing.
 */
package com.zl.newenergy.ui.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.SiteFilterBean;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class SiteFilterAdapter extends BaseQuickAdapter<SiteFilterBean, BaseViewHolder> {

    public SiteFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteFilterBean item) {
        ButtonBgUi buttonBgUi = helper.getView(R.id.tv_content);

        buttonBgUi.setText(item.getText());


        // Both branches set fill, stroke and text colour, so a recycled view never keeps the
        // previous item's state.
        if (item.isCheck()) {
            buttonBgUi.setCustomBackground(Color.parseColor("#E7F3FD"));
            buttonBgUi.applyStroke(Color.parseColor("#97C4FA"), 1);
            buttonBgUi.setTextColor(Color.parseColor("#4893F7"));
        } else {
            buttonBgUi.applyStroke(Color.parseColor("#ECECEC"), 1);
            buttonBgUi.setCustomBackground(Color.parseColor("#FFFFFF"));
            buttonBgUi.setTextColor(Color.parseColor("#666666"));
        }

        ViewGroup.LayoutParams lp = buttonBgUi.getLayoutParams();

        // If the existing params don't carry margins, a MarginLayoutParams is built from them
        // instead.
        ViewGroup.MarginLayoutParams itemParams = (lp instanceof ViewGroup.MarginLayoutParams) ?
                (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp);
        // The right margin is 10dp only when the layout position is the last data index, e.g.
        // position 4 of 5 items; every other item gets 0.
        itemParams.setMargins((int) DensityUtils.dp2px(buttonBgUi.getContext(), 10), 0,
                helper.getLayoutPosition() == getData().size()-1 ?
                        (int) DensityUtils.dp2px(buttonBgUi.getContext(), 10) : 0, 0);

    }
}
