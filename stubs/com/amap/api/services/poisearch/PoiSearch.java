/*
 * Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch). searchPOIAsyn
 * answers on the main looper, with code 1000 (success), from the places that the Java system
 * property amap.poi lists ("name@lat,lng" entries separated by ";"): those whose name contains the
 * query's keyword and, when a bound is set, that lie within its radius of its centre, nearest
 * first. Nothing is sent off this machine.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyWord;
        private final String category;

        public Query(String keyWord, String category) {
            this.keyWord = keyWord;
            this.category = category;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = search();
        final OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPoiSearched(new PoiResult(query, found), CODE_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyWord = query == null || query.keyWord == null ? "" : query.keyWord;
        for (String entry : System.getProperty("amap.poi", "").split(";")) {
            int at = entry.lastIndexOf('@');
            if (at < 0) {
                continue;
            }
            String name = entry.substring(0, at).trim();
            String[] latLng = entry.substring(at + 1).split(",");
            LatLonPoint point = new LatLonPoint(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
            if (name.contains(keyWord) && (bound == null || distance(bound.center, point) <= bound.radiusInMeters)) {
                found.add(new PoiItem(name, point));
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        return found;
    }

    private static float distance(LatLonPoint from, LatLonPoint to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }
}
