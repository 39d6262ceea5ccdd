/*
 * Grid adapter that shows one site name string per cell for the coupon dialog.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.ui.adapter.BaseAdapter;

import java.util.List;

/**
 * 优惠券"查看更多"对话框里可用站点的网格
 */
public class DiscountDialogAdapter extends BaseAdapter<String> {

    public DiscountDialogAdapter(Context context, List<String> sites) {
        super(context);
        // The sites go to the base adapter's addData, and getView reads them back by position from
        // dataSet.
        addData(sites);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's layout params, which is why
            // the InflateParams lint warning is suppressed.
            convertView = mInflater.inflate(R.layout.item_dialog_site, null);
        }
        TextView tv_address = getViewById(convertView, R.id.tv_address);
        tv_address.setText(dataSet.get(position));
        return convertView;
    }
}
