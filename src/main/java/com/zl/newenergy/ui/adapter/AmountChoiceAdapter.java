/*
 * Base of the recharge-amount grids: subclasses say how to read an item's amount in cents and its
 * note, and getView shows the amount as yuan with two decimals. One position may be selected, and
 * -1 means none. setData resets the selection, because old positions would point at new items.
 * Both setData and setSelectedPosition notify the grid so its cells redraw.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recharge amounts of which one may be selected (-1: none). Amounts are in cents and
 * shown in yuan; new data clears the selection.
 */
public abstract class AmountChoiceAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data;
    private int selectedPosition = -1;

    AmountChoiceAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes empty, so getCount and getView never see null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** The amount in cents. */
    abstract int amountOf(T item);

    /** The line under the amount. */
    abstract String noteOf(T item);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // The selection is reset because a kept index would select the wrong amount in the new
        // list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() {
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
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recharge_amount, parent, false);
        T item = data.get(position);
        boolean selected = position == selectedPosition;
        TextView amount = view.findViewById(R.id.tv_amount);
        TextView note = view.findViewById(R.id.tv_give);
        // Cents become yuan, rounded half up to two places: 5000 shows as "50.00元" and 1999 as
        // "19.99元".
        amount.setText(String.format("%s元", new BigDecimal(amountOf(item)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        note.setText(noteOf(item));
        // Colours are set in both branches because a recycled convertView still carries the last
        // row's state.
        amount.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        note.setTextColor(selected ? Color.WHITE : Color.parseColor("#999999"));
        view.setBackgroundColor(Color.parseColor(selected ? "#0680FE" : "#F5F5F5"));
        view.setSelected(selected);
        return view;
    }
}
