/*
 * Stand-in for the AMap navigation SDK's AmapNaviParams (com.amap.api.navi): start, way points,
 * end and kind of a route request, with the route page's settings. It keeps them.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> wayPoints;
    private final Poi end;
    private final AmapNaviType naviType;
    private AmapNaviTheme theme = AmapNaviTheme.BLUE;
    private boolean useInnerVoice;
    private boolean trafficEnabled;
    private boolean showRouteStrategyPreferenceView;
    private boolean showExitNaviDialog;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
    }

    public void setTheme(AmapNaviTheme theme) {
        this.theme = theme;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void setShowRouteStrategyPreferenceView(boolean show) {
        this.showRouteStrategyPreferenceView = show;
    }

    public void setShowExitNaviDialog(boolean show) {
        this.showExitNaviDialog = show;
    }
}
