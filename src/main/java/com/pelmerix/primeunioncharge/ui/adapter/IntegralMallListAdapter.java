/*
 * Binds points-mall entries whose item bean carries one of two shapes. When a product order is
 * present, the row uses the product name, the sale price and a bundled image chosen by that order.
 * Otherwise the image is loaded from the item's URL through ImageManager, and the gift name and
 * points value fill the text.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.IntegralMallBeanDemo;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageManager;

import java.util.List;

public class IntegralMallListAdapter extends BaseQuickAdapter<IntegralMallBeanDemo.IntegralMallDe, BaseViewHolder> {
    private List<IntegralMallBeanDemo.IntegralMallDe> data;

    public IntegralMallListAdapter(int layoutResId, List<IntegralMallBeanDemo.IntegralMallDe> data) {
        super(layoutResId,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMallBeanDemo.IntegralMallDe item) {
        // A non-null product order selects the product shape; null selects the gift shape.
        if(item.getProduct_order()!=null){

            helper.setText(R.id.tv_code, ""+item.getProduct_name())
                    .setText(R.id.tv_integral, item.getSale_price()+"  积分");
            // Order "1" and "2" each pick their own drawable; any other string, including an empty
            // one, gets the third.
            if(item.getProduct_order().equals("1")){
                helper.setImageResource(R.id.iv_pic,R.mipmap.kuaixicika_mall);
            }
            else if(item.getProduct_order().equals("2")){
                helper.setImageResource(R.id.iv_pic,R.mipmap.jinxicika_mall);
            }else {
                helper.setImageResource(R.id.iv_pic,R.mipmap.dumocika_mall);
            }

        }
        else {
            // The image view is taken from the item view directly because ImageManager.Load needs
            // the ImageView itself.
            ImageView iv_pic  = (ImageView) helper.itemView.findViewById(R.id.iv_pic);
            ImageManager.Load(item.getPicUrl(),iv_pic);

            helper.setText(R.id.tv_code, ""+item.getGiftName())
                    .setText(R.id.tv_integral, item.getIntegralValue()+"  积分");

        }
    }
}
