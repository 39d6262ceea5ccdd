/*
 * List adapter over TestBaseBean rows that uses the platform two-line item, with the name in text1
 * and the address in text2.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.ui.adapter.BaseAdapter;

import java.util.List;

/**
 * 测试数据库列表：每行显示名字和地址
 */
public class TestDateBaseAdapter extends BaseAdapter<TestBaseBean> {

    public TestDateBaseAdapter(Context context, List<TestBaseBean> list) {
        super(context);
        // Keeps the caller's list itself as the data set, so later changes to that list show up
        // after a refresh.
        dataSet = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows; only new rows are inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TestBaseBean bean = dataSet.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getAddress());
        return convertView;
    }
}
