/*
 * Adapter for the schedule list in the World Cup dialog. Each row binds one schedule entry's time
 * and name, and recycled rows are reused.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.WorldCapCompetitionBean.result.scheduleListBean;

import java.util.List;

/**
 * 世界杯赛程弹框里的赛程列表（时间、场次）
 */
public class WorldCapCompetitionAdapter extends BaseAdapter<scheduleListBean> {

    public WorldCapCompetitionAdapter(Context context, List<scheduleListBean> list) {
        super(context);
        // Copies the entries into the adapter's own list, so later edits to the caller's list do
        // not show here.
        dataSet.addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps the layout
            // parameters from its XML.
            convertView = mInflater.inflate(R.layout.item_worldcup_schedule, parent, false);
        }
        scheduleListBean bean = dataSet.get(position);
        TextView tv_time = getViewById(convertView, R.id.tv_time);
        TextView tv_name = getViewById(convertView, R.id.tv_name);
        tv_time.setText(bean.getTime());
        tv_name.setText(bean.getName());
        return convertView;
    }
}
