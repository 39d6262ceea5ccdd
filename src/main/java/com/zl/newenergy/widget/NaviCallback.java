/*
 * Implements the navigation info callback with empty bodies only, so passing it where the
 * navigation component needs a callback leaves failures, spoken text, location updates, arrival
 * and route results without any effect in the app.
 */
package com.zl.newenergy.widget;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * The route page's callback: the app takes no action on navigation events.
 */
public class NaviCallback implements INaviInfoCallback {
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination(boolean isEmulatorNavi) {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onStopSpeaking() {
    }
}
