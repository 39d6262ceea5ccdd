package com.zl.newenergy.ui.activity;

import com.zl.newenergy.net.helper.JsonDataObserver;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Puts the coupon counts into the tab titles; after coupons were given away (isUse) the used
 * list is reloaded too, as they now show there.
 */
class TicketListObserver extends JsonDataObserver {
    private final TicketActivity activity;
    private final boolean isUse;

    TicketListObserver(TicketActivity activity, CompositeDisposable disposables, boolean isUse) {
        super(disposables);
        this.activity = activity;
        this.isUse = isUse;
    }

    @Override
    protected void onData(Object data) {
        JSONObject counts = (JSONObject) data;
        activity.tabTitles = new String[]{String.format("未使用(%s)", counts.optInt("unusedCount")),
                String.format("使用记录(%s)", counts.optInt("usedCount")),
                String.format("已过期(%s)", counts.optInt("overdueCount"))};
        ((CommonNavigator) activity.mIndicator.getNavigator()).getAdapter().notifyDataSetChanged();
        if (isUse) {
            activity.usedFragment.setTransferTypeAndReload(0);
        }
    }
}
