// Stand-in for the maps LatLngBounds: the southwest and northeast corners.
package com.google.android.gms.maps.model;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // Nothing checks the corners here; the maps LatLngBounds throws when northeast lies south
        // of southwest.
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
