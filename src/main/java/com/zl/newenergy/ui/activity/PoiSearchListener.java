/*
 * Fills NearAddressActivity's address list from a place search: on each answer the refresh spinner
 * stops, then either a failure toast shows or the list is replaced by a fixed opt-out row followed
 * by one row per place found, in search order.
 */
package com.zl.newenergy.ui.activity;

import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zl.newenergy.bean.SelectAddressBean;
import com.zl.newenergy.net.helper.CurrentLocation;
import com.zl.newenergy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * NearAddressActivity's place search: the places found fill the list, after a first row "不显示位置"
 * (show false: the post then names no place).
 */
class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    /**
     * Any rCode other than this counts as a failed search.
     */
    private static final int SUCCESS = 1000;
    private final NearAddressActivity host;

    PoiSearchListener(NearAddressActivity host) {
        this.host = host;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The spinner is stopped before the checks so that it also ends on a failed search.
        host.mSwipe.setRefreshing(false);
        if (rCode != SUCCESS || result == null) {
            ToastUtils.show("搜索失败");
            return;
        }
        List<SelectAddressBean> rows = new ArrayList<>();
        // The opt-out row carries the current city but no province, district, address or point.
        rows.add(new SelectAddressBean("不显示位置", null, CurrentLocation.city, null, null, false));
        // Each place keeps its search position; a search with no places leaves just the opt-out
        // row.
        for (PoiItem item : result.getPois()) {
            SelectAddressBean bean = new SelectAddressBean(item.getTitle(), item.getProvinceName(), item.getCityName(),
                    item.getAdName(), item.getSnippet(), true);
            // The point is set apart from the constructor, and only found places get one.
            bean.setLatLonPoint(item.getLatLonPoint());
            rows.add(bean);
        }
        // setNewData replaces the rows of any earlier search rather than appending to them.
        host.adapter.setNewData(rows);
    }

    /**
     * Single-place lookups do nothing here.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
