/*
 * Renders discount vouchers as card rows and opens a dialog listing every site a voucher is
 * limited to. Each bind in convert picks a card background from the limit type, fills the amount,
 * condition and expiry texts, and attaches a tap handler to the "see more" view. The handler calls
 * showCustomizeDialog, which inflates a grid layout, feeds the site names to a
 * DiscountDialogAdapter and shows an AlertDialog dismissed by its button. The dialog reuses the
 * datedeletlast buffer field across calls, so only one dialog's list is valid at a time.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.model.DiscountCardBean;
import com.pelmerix.primeunioncharge.ui.activity.others.DiscountDialogAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountCardListAdapter extends BaseQuickAdapter<DiscountCardBean.UserVoucherList, BaseViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, so after construction this field
     * and the base adapter refer to the same list.
     */
    private List<DiscountCardBean.UserVoucherList> data=new ArrayList<>();
    private DiscountDialogAdapter mDiscountDialogAdapter;
    private Context mContext;
    private List<String> siteName = new ArrayList<>();
    /**
     * Buffer shared by every dialog this adapter opens; it is cleared and refilled on each call,
     * so an open dialog's grid changes if another dialog is built.
     */
    private List<String> datedeletlast=new ArrayList<>();

    public DiscountCardListAdapter(int layoutResId,List<DiscountCardBean.UserVoucherList> data, Context mContext) {

        super(layoutResId,data);
        // The list's toString is called here, so the constructor needs a non-null list.
        Log.e("DiscountCardList2", "position3:"+data.toString());
        this.data=data;
        Log.e("DiscountCardList2", "position4:"+this.data.toString());
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountCardBean.UserVoucherList item)
    {
        // The limit-site list must hold at least one entry, because both branches read element 0;
        // an empty list throws IndexOutOfBoundsException. With one site "see more" is hidden; with
        // two or more it is shown and the first site appears on the card.
        if(item.getLimitSite().size()<2){
            helper.setText(R.id.tv_user_zoom, item.getLimitSite().get(0));
            helper.getView(R.id.tv_see_more).setVisibility(View.GONE);
        }
        else {
            helper.setText(R.id.tv_user_zoom, item.getLimitSite().get(0));
            helper.getView(R.id.tv_see_more).setVisibility(View.VISIBLE);

        }
        // Limit type 0 and 1 get their own backgrounds; every other value, negative ones included,
        // falls through to the third.
        if(item.getLimitType()==0){
            helper.setBackgroundRes(R.id.ll_background,R.mipmap.kq);
        }
        else if(item.getLimitType()==1){
            helper.setBackgroundRes(R.id.ll_background,R.mipmap.df);
        }
        else {
            helper.setBackgroundRes(R.id.ll_background,R.mipmap.fw);
        }

        Log.e("DiscountCardList3", "position:"+item.getLimitSite().toString());
        // The condition reads "满X元"; for example a cut condition of 50 shows "满50元". The expiry is
        // getLimitDayEnd formatted by getDateToString.
        helper.setText(R.id.tv_youhui_money,"满"+item.getCutCondition()+"元")
                .setText(R.id.tv_need,""+item.getCut())
                .setText(R.id.tv_user_time,""+getDateToString(item.getLimitDayEnd()))
                .setText(R.id.tv_userdata,""+item.getLimitTime());
        if(item.getRechargeAccount()==1){

        }

        // A new listener replaces the old one on every bind, so a recycled view always opens the
        // dialog for the item it currently shows.
        helper.getView(R.id.tv_see_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomizeDialog(helper.getPosition(),item.getLimitSite());
            }
        });
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, for example as "2020/01/02
     * 03:04:05 " with two spaces in the middle and a trailing space. A new SimpleDateFormat per
     * call avoids sharing that non-thread-safe class.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ");
        return sf.format(d);
    }

    private void showCustomizeDialog(int position, List<String> date) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(mContext);
        final View dialogView =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_grid_activity,null);
       GridView gv_location = ((GridView) dialogView.findViewById(R.id.gv_location));
       TextView tv_address_zoom= ((TextView) dialogView.findViewById(R.id.tv_address_zoom));
       // With more than three sites the last one is shown separately below the grid
       if(date.size()>3){
           // For example, with 5 sites the grid gets the first 4 and the fifth is written to
           // tv_address_zoom. addAll copies the elements, so clearing the buffer later does not
           // touch the item's own list.
           datedeletlast.clear();
           datedeletlast.addAll(date.subList(0,date.size()-1));

           mDiscountDialogAdapter = new DiscountDialogAdapter(mContext, datedeletlast);
           gv_location.setAdapter(mDiscountDialogAdapter);

            tv_address_zoom.setText(date.get((date.size()-1)));
       }else {
           // With three or fewer sites all of them go to the grid, and tv_address_zoom keeps
           // whatever text the layout gives it.
           mDiscountDialogAdapter = new DiscountDialogAdapter(mContext, date);

           gv_location.setAdapter(mDiscountDialogAdapter);
       }
        Log.e("DiscountCardList2", "position:"+date.toString());
        
        customizeDialog.setView(dialogView);
       final Button btn_i_know = (Button) dialogView.findViewById(R.id.btn_i_know);
       // show() builds and displays the dialog in one step; the returned instance is held so the
       // button's listener can dismiss this same dialog.
       final AlertDialog aler = customizeDialog.show();
       btn_i_know.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               aler.dismiss();
           }
       });
    }
}
