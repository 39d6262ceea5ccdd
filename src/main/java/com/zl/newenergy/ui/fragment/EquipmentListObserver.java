/*
 * Builds ChargePileFragment's port list from the equipment answer. All ports are kept in
 * equipments in server order. Two sections are then built in display order, first the ports whose
 * model type is 2, then all other ports. Each port in a section also goes into filteredEquipments.
 * Finally the adapter gets the rows, and the list's right padding is set.
 */
package com.zl.newenergy.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.sollevia.fastlib.utils.DensityUtils;
import com.zl.newenergy.bean.ChargePileBean;
import com.zl.newenergy.bean.EquipmentBean;
import com.zl.newenergy.net.helper.NetObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ChargePileFragment's ports: listed under a "直流" section (model type 2) and an "交流" section,
 * each section shown only when it has a port.
 */
class EquipmentListObserver extends NetObserver<EquipmentBean> {
    private final ChargePileFragment fragment;

    EquipmentListObserver(ChargePileFragment fragment, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        super(swipe, disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(EquipmentBean bean) {
        // The outer data object is expected to be there; only the inner page and its list are
        // checked for null.
        EquipmentBean.DataBeanX.DataBean page = bean.getData().getData();
        // A missing page or list counts as no ports, so an earlier list is cleared and nothing is
        // shown.
        List<EquipmentBean.DataBeanX.DataBean.PageListBean> ports = page == null || page.getPageList() == null
                ? new ArrayList<>() : page.getPageList();
        fragment.equipments.clear();
        fragment.equipments.addAll(ports);
        // filteredEquipments is rebuilt by addSection in display order, so its index n matches the
        // nth port row, not counting the headers.
        fragment.filteredEquipments.clear();
        List<ChargePileBean> rows = new ArrayList<>();
        // The section for model type 2 comes first. The second section takes every other type, not
        // only type 1.
        addSection(rows, ports, "直流", 2);
        addSection(rows, ports, "交流", 1);
        fragment.chargePileAdapter.setNewData(rows);
        // The 10 dp right padding is applied only when rows exist; an empty list gets 0.
        fragment.mRv.setPadding(0, 0, rows.isEmpty() ? 0 : (int) DensityUtils.dp2px(fragment.activity, 10), 0);
    }

    private void addSection(List<ChargePileBean> rows, List<EquipmentBean.DataBeanX.DataBean.PageListBean> ports,
                            String title, int type) {
        boolean headed = false;
        for (EquipmentBean.DataBeanX.DataBean.PageListBean port : ports) {
            // The test keeps a port when "model type is 2" matches "section type is 2". With type
            // 1, a port of type 3 is kept; with type 2 it is not.
            if ((port.getChargeEquipmentVO().getChargeEquipmentModelVO().getType() == 2) != (type == 2)) {
                continue;
            }
            // The header is added just before the section's first port, so a section with no ports
            // leaves no header.
            if (!headed) {
                rows.add(new ChargePileBean(true, title, type));
                headed = true;
            }
            rows.add(new ChargePileBean(port));
            fragment.filteredEquipments.add(port);
        }
    }
}
