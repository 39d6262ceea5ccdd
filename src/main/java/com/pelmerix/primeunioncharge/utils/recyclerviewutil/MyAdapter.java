/*
 * Builds each favourite-site row in code as a horizontal LinearLayout: a text cell exactly one
 * screen wide holding the site name and address, then a red "删除" cell after it, so the delete cell
 * sits past the right edge until the row is scrolled sideways. onBindViewHolder reads the list
 * handed to the constructor by position. removeItem takes items out of that same list and tells
 * the RecyclerView which position left.
 */
package com.pelmerix.primeunioncharge.utils.recyclerviewutil;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.model.charge.collection.CollectionSiteInfoBean;

import java.util.ArrayList;

/**
 * 收藏站点的左滑删除列表（配合 ItemRemoveRecyclerView）：一行为站点名称和地址，右侧隐藏“删除”按钮
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

    private Context mContext;
    private ArrayList<CollectionSiteInfoBean> mList;

    public MyAdapter(Context context, ArrayList<CollectionSiteInfoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 16 dp converted to pixels, e.g. 48 px at density 3.0; it pads the content cell, and five
        // times it (80 dp) is the width of the delete cell.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView content = new TextView(mContext);
        content.setPadding(pad, pad, pad, pad);
        // The content cell is the full screen width in pixels, so on a full-width list the delete
        // cell after it starts just off-screen.
        row.addView(content, new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(mContext);
        delete.setText("删除");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.RED);
        row.addView(delete, new LinearLayout.LayoutParams(pad * 5, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(row, content);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A recycled row can keep the horizontal scroll offset of its previous item, which would
        // leave the delete cell showing; resetting to 0,0 brings the content cell back into view.
        holder.itemView.scrollTo(0, 0);
        CollectionSiteInfoBean bean = mList.get(position);
        holder.content.setText(bean.getSiteName() + "\n" + bean.getSiteAddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The position must be a current adapter position; the list shrinks before the notification so
     * getItemCount already matches when the RecyclerView reacts.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps the content TextView so binding needs no view lookup; itemView is the whole row, which
     * onBindViewHolder scrolls back.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView content;

        Holder(LinearLayout itemView, TextView content) {
            super(itemView);
            this.content = content;
        }
    }
}
