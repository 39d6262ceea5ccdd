/*
 * Lists the pre-authorisation choices in a grid of TextViews. Each cell shows the item's name, or
 * its amount with 元 when the name is empty, in the primary colour when it is at selectedPosition.
 * setData swaps the list and clears the selection to -1, setSelectedPosition moves it, and both
 * notify the grid to redraw.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-authorisation amounts of the pre-auth screen's grid; the chosen one is highlighted.
 */
public class FundAuthAdapter extends BaseAdapter {
    private final Context context;
    private List<RechargeListBean.DataBean.DataInfoBean.FundAuthBean> data = new ArrayList<>();
    private int selectedPosition = -1;

    public FundAuthAdapter(Context context, List<RechargeListBean.DataBean.DataInfoBean.FundAuthBean> data) {
        this.context = context;
        // The constructor goes through setData, so a null list becomes empty and the selection
        // starts at -1.
        setData(data);
    }

    public void setData(List<RechargeListBean.DataBean.DataInfoBean.FundAuthBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<RechargeListBean.DataBean.DataInfoBean.FundAuthBean> getData() {
        return data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because convertView or the inflated view is
        // cast to one.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_fund_auth_layout, parent, false));
        RechargeListBean.DataBean.DataInfoBean.FundAuthBean item = data.get(position);
        // With no name, an amount of 100 shows as "100元": the value is printed as getAmount
        // returns it, without dividing by 100.
        view.setText(TextUtils.isEmpty(item.getName()) ? item.getAmount() + "元" : item.getName());
        // The colour is set for every row so that a recycled view loses an old highlight.
        view.setTextColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.colorPrimary : R.color.text3));
        return view;
    }
}
