package com.zl.newenergy.widget;

import com.amap.api.navi.INaviInfoCallback;

/**
 * The route page's callback: the app takes no action on navigation events.
 */
public class NaviCallback implements INaviInfoCallback {
}
