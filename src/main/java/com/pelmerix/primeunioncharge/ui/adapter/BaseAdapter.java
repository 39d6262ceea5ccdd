/*
 * Generic list adapter base that keeps the rows in dataSet and answers count, item and id from it,
 * so subclasses only inflate and bind rows in getView. Row ids are simply positions.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据集，子类实现 getView
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected LayoutInflater mInflater;
    protected List<T> dataSet = new ArrayList<>();

    public BaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * Appends to the current list and redraws it. The argument must be non-null.
     */
    public void addData(List<T> data) {
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unchecked cast: the caller's declared type decides the cast, so a mismatched view type fails
     * with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getViewById(View parent, int id) {
        return (V) parent.findViewById(id);
    }
}
