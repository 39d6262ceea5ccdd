/*
 * Stand-in for the AMap navigation SDK's AmapNaviTheme (com.amap.api.navi): colour theme of the
 * route page.
 */
package com.amap.api.navi;

public enum AmapNaviTheme {
    BLUE
}
