/*
 * Stand-in for the AMap search SDK's PoiResult (com.amap.api.services.poisearch): the places one
 * PoiSearch found, for the query it answers.
 */
package com.amap.api.services.poisearch;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
