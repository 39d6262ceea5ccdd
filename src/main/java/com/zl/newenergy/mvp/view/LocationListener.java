package com.zl.newenergy.mvp.view;

import com.amap.api.location.AMapLocation;
import com.zl.newenergy.bean.SiteBean;

import java.util.List;

/**
 * What {@link com.zl.newenergy.mvp.presenter.LocationHelper} tells a screen: a location fix or its
 * failure, and the sites found around a position.
 */
public interface LocationListener {

    void onLocationChanged(AMapLocation location);

    void onSitesLoaded(List<SiteBean.DataBeanX.DataBean.PageListBean> list);

    /**
     * No fix could be had; a screen that does not say otherwise starts locating again.
     */
    default void onLocationFailed() {
        relocate();
    }

    /**
     * The site request answered with no site.
     */
    default void onSitesEmpty() {
    }

    default void relocate() {
    }
}
