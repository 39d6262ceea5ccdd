/*
 * Fills the services tab's grid with icons. Each cell inflates item_service_icon, shows the item's
 * icon description as text and loads its icon URL, with a placeholder until the image arrives.
 * setData swaps in a new list, reading null as empty, and notifies the grid.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The services tab's icon grid: each cell shows an icon's picture and its description.
 */
public class ServiceIconAdapter extends BaseAdapter {
    private final Context context;
    private List<ServiceBean.DataBeanX.DataBean> data;

    public ServiceIconAdapter(Context context, List<ServiceBean.DataBeanX.DataBean> data) {
        this.context = context;
        // A null list becomes empty, so getCount gives 0 rather than failing.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setData(List<ServiceBean.DataBeanX.DataBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ServiceBean.DataBeanX.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its inflated layout, and only the text and picture are set again
        // below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_service_icon, parent, false);
        ServiceBean.DataBeanX.DataBean item = data.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getIconDescribe());
        // The placeholder fills the icon view while the URL loads.
        ImageLoader.with(context).load(item.getIconUrl()).placeholder(R.drawable.bg_service_placeholder)
                .into((ImageView) view.findViewById(R.id.iv_icon));
        return view;
    }
}
