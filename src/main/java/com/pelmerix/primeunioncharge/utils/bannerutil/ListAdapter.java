/*
 * Empty adapter: the count is always zero, so the list shows only its header views and never asks
 * getView for rows.
 */
package com.pelmerix.primeunioncharge.utils.bannerutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 首页列表的适配器：列表只承载轮播图头部，本身没有条目
 */
public class ListAdapter extends BaseAdapter {

    private Context context;

    public ListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns a blank view if it is ever called, reusing a recycled one when given.
        return convertView != null ? convertView : new View(context);
    }
}
