/*
 * RecyclerView adapter that binds car entries from the caller's list to swipe rows, putting plate,
 * brand and model into three text views of MyAddCarInfoHolder. removeItem deletes from the same
 * list object the caller passed in, so the caller's list shrinks too.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.CarInfoBean;

import java.util.ArrayList;

/**
 * 车辆信息的左滑删除列表（配合 ItemRemoveRecyclerView）：一行为车牌号、品牌和车型，右侧隐藏“删除”按钮
 */
public class HDeleteAdapter extends RecyclerView.Adapter<MyAddCarInfoHolder> {

    private Context mContext;
    private ArrayList<CarInfoBean.vInfoList> mList;

    public HDeleteAdapter(Context context, ArrayList<CarInfoBean.vInfoList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyAddCarInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 内容区占满一行，删除按钮排在屏幕外，左滑露出
        return new MyAddCarInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_swipe_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAddCarInfoHolder holder, int position) {
        // A recycled row may still be scrolled open from an earlier swipe; resetting the scroll
        // hides the delete button for the new item.
        holder.itemView.scrollTo(0, 0);
        CarInfoBean.vInfoList bean = mList.get(position);
        holder.item_tv_alpha.setText(bean.getLicenseNumber());
        holder.item_tv_beta.setText(bean.getNameCn());
        holder.content.setText(bean.getModelCn());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public void removeItem(int position) {
        mList.remove(position);
        // notifyItemRemoved animates only this row, unlike a full refresh; the position must be
        // the current adapter index, or the wrong row changes.
        notifyItemRemoved(position);
    }
}
