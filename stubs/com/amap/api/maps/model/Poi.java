/*
 * Stand-in for the AMap SDK's Poi (com.amap.api.maps.model): a named place (name, position, POI
 * id), used as start and end of a navigation request.
 */
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
