// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** The radius (metres) and coordinate type are accepted; the nearest place answers whatever its distance. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
