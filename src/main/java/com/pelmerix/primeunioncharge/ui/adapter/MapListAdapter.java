/*
 * Shows charging sites on a map list with name, distance, fast and slow charger counts, address
 * and a shared tag. Each row's navigation view starts GPSNaviActivity, using the static
 * HomeMapFragment.pos_now as the start point and the site's coordinates as the end.
 * HomeMapFragment.pos_now must be set before any navigation tap, since the click reads it
 * directly.
 */
package com.pelmerix.primeunioncharge.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.mapnavi.GPSNaviActivity;
import com.pelmerix.primeunioncharge.model.charge.position.ChargeSiteBean;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;

import java.util.List;

public class MapListAdapter extends BaseQuickAdapter<ChargeSiteBean, com.chad.library.adapter.base.BaseViewHolder> {
  private List<ChargeSiteBean> chargeSiteList = null;
  private MapListAdapter.OnItemClickListener mOnItemClickListener = null;
  private Context context;

  public MapListAdapter(int layoutResId, List<ChargeSiteBean> chargeList,Context context) {
    super(layoutResId, chargeList);
    chargeSiteList = chargeList;
    this.context=context;
  }

  /**
   * Assigns only this field; the rows themselves are bound from the list given to the super
   * constructor.
   */
  public void setChargeList(List<ChargeSiteBean> chargeList) {

    chargeSiteList = chargeList;
  }

  @Override
  protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final ChargeSiteBean item) {

    // Distance is divided by 1000 and shown with one decimal, for example 1500 becomes "1.5km".
    // The decimal separator follows the default locale. getDeviceStats must return non-null for
    // the two charger counts.
    helper.setText(R.id.mp_list_charge_site_name_tv, item.getTitle())

        .setText(R.id.mp_list_distance_info_tv, String.format("%.1fkm", item.getDistance() / 1000.0))

        .setText(R.id.mp_list_empty_fast_charge_number_tv,
            item.getDeviceStats().getFastChargers() + "个直流"
                )

        .setText(R.id.mp_list_empty_slow_charge_number_tv,
            item.getDeviceStats().getSlowChargers()+ "个交流")

        .setText(R.id.mp_list_charge_site_address, item.getAddress());
    // A shared value of 0 hides the shared tag; any other value shows it.
    if(item.getShared()==0){
      helper.getView(R.id.tv_share).setVisibility(View.GONE);
    }else {
      helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);

    }
    helper.getView(R.id.tv_daohang).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The click reads the current position at tap time, not at bind time, so the start point
        // follows whatever pos_now holds then.
        Intent intent2 = new Intent(context, GPSNaviActivity.class);
        intent2.putExtra("START_LAT", HomeMapFragment.pos_now.latitude);
        intent2.putExtra("START_LONG", HomeMapFragment.pos_now.longitude);
        // Double.valueOf converts the site's latitude and longitude, so they must be numeric for
        // the extras to be built.
        intent2.putExtra("END_LAT", Double.valueOf(item.getLat()));
        intent2.putExtra("END_LONG", Double.valueOf(item.getLng()));
        context.startActivity(intent2);
      }
    });

  }

  /**
   * Callback type receiving the tapped view and its position.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
