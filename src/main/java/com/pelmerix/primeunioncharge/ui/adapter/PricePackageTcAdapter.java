/*
 * Binds ServiceModel recharge packages into grid cells, adding a hot marker, an extra amount line
 * and a send-time line to the price shown by the plain price adapter. Which of the two extra lines
 * appear depends on the package status. The text color of the amount line depends on the package
 * type. As with the plain adapter, setSeclection only stores the highlighted position, and the
 * change shows when getView next binds the rows.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.ServiceModel;

/**
 * @ClassName: PricePackageTcAdapter
 */
public class PricePackageTcAdapter extends BaseAdapter<ServiceModel> {  //充值界面里面的充值包的Adapter

    private ViewHolder holder;
    private int clickTemp = -1;
    private Context mContext;


    public PricePackageTcAdapter(Context context) {
        super(context);
        mContext =context;
    }

    public void setSeclection(int position) {
        this.clickTemp = position;
    }


    @SuppressLint("InflateParams")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled, and the five child views are cached in
        // the tag so rebinding skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.price_item_layout, null);
            holder.tv_money = getViewById(convertView, R.id.tv_money);
            holder.iv_re = getViewById(convertView, R.id.iv_re);
            holder.tv_love_bi = getViewById(convertView, R.id.tv_love_bi);
            holder.tv_send = getViewById(convertView, R.id.tv_send);
            holder.grid_lay = getViewById(convertView, R.id.grid_lay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceModel bean = dataSet.get(position);
        holder.tv_money.setText(bean.getPrice()+"元");  //充值包的数据在这里设置的,显示在界面上
        holder.tv_send.setText(bean.getQuizTime());
        // Only a flag of exactly 1 shows the hot icon. Any other value hides it, which also clears
        // an icon left on a recycled view.
        if(bean.getHottestFlag()==1){
            holder.iv_re.setVisibility(View.VISIBLE);
        }else{
            holder.iv_re.setVisibility(View.GONE);
        }
        // Status picks the visible lines: 0 shows only tv_love_bi, 1 shows both lines, and 2 shows
        // only tv_send. Any other status changes neither visibility, so a recycled view keeps
        // whatever its previous row left.
        if (bean.getStatus()==0){
            holder.tv_love_bi.setVisibility(View.VISIBLE);
            holder.tv_send.setVisibility(View.GONE);

        }else if (bean.getStatus()==1){

            holder.tv_love_bi.setVisibility(View.VISIBLE);
            holder.tv_send.setVisibility(View.VISIBLE);
        }else if (bean.getStatus()==2){
            holder.tv_love_bi.setVisibility(View.GONE);
            holder.tv_send.setVisibility(View.VISIBLE);
        }
        holder.tv_love_bi.setText(bean.getLovebi());
        // Type 1 gets one text color and every other type gets the second. Both colors are parsed
        // from hex strings on each bind.
        if (dataSet.get(position).getType() == 1){
            holder.tv_love_bi.setTextColor(Color.parseColor("#64A600"));
        }else {
            holder.tv_love_bi.setTextColor(Color.parseColor("#FF9C4F"));
        }
        // Both branches set a background, so a recycled cell that was highlighted at another
        // position returns to the default.
        if(clickTemp == position){
            holder.grid_lay.setBackgroundResource(R.drawable.corner_pink_line); //被选中后的背景
        }else{
            holder.grid_lay.setBackgroundResource(R.drawable.bg_gridview);    //默认的背景
        }

        return convertView;
    }

    class ViewHolder {

        ImageView iv_re;//热
        TextView tv_money,tv_love_bi,tv_send;
        RelativeLayout grid_lay;

    }

}
