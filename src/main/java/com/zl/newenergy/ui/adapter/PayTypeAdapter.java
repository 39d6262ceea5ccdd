/*
 * Gives one PayTypeView per pay method: the icon is chosen from the method's id and the label is
 * its pay type. A row that ListView hands back is reused.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zl.newenergy.bean.PayBean;
import com.zl.newenergy.widget.PayTypeView;

import java.util.List;

/**
 * Rows of pay methods (icon and name) for a single-choice list: each row is a checkable
 * {@link PayTypeView}.
 */
public class PayTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<PayBean> data;

    public PayTypeAdapter(Context context, List<PayBean> data) {
        this.context = context;
        // The list is kept as given with no null guard, so it must not be null when getCount runs.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PayBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to PayTypeView, so every row of the list must come from this
        // adapter.
        PayTypeView view = convertView != null ? (PayTypeView) convertView : new PayTypeView(context);
        view.setIcon(data.get(position).getId());
        view.setPayName(data.get(position).getPayType());
        return view;
    }
}
