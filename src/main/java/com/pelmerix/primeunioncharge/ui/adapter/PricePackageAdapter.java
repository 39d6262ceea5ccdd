/*
 * Binds a list of ServiceModel price packages into grid cells. Each cell shows its price followed
 * by the yuan suffix, and the one cell whose position equals the stored selection gets the
 * highlighted background. setSeclection only records the position and triggers no redraw, so the
 * new highlight appears only when getView next runs for each row.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.ServiceModel;

/**
 * @ClassName: PricePackageAdapter
 */
public class PricePackageAdapter extends BaseAdapter<ServiceModel> {  //充值界面里面的充值包的Adapter

    private ViewHolder holder;
    /**
     * Position of the highlighted cell. The starting value of -1 never equals a row position, so
     * no cell is highlighted until setSeclection is called.
     */
    private int clickTemp = -1;
    private Context mContext;


    public PricePackageAdapter(Context context) {
        super(context);
        mContext =context;
    }

    public void setSeclection(int position) {
        this.clickTemp = position;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when the list supplies none, and its
        // looked-up children are cached in the tag so later binds skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.price_item_layout_pt, null);
            holder.tv_money = getViewById(convertView, R.id.tv_money);
            holder.grid_lay = getViewById(convertView, R.id.grid_lay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceModel bean = dataSet.get(position);
        holder.tv_money.setText(bean.getPrice()+"元");  //充值包的数据在这里设置的,显示在界面上
        // Both branches set a background, so a recycled view that was highlighted for another
        // position is reset here.
        if(clickTemp == position){
            holder.grid_lay.setBackgroundResource(R.drawable.corner_pink_line); //被选中后的背景
        }else{
            holder.grid_lay.setBackgroundResource(R.drawable.bg_gridview);    //默认的背景
        }

        return convertView;
    }

    class ViewHolder {

        TextView tv_money;
        LinearLayout grid_lay;
    }

}
