// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.List;

/** Reverse geocoding: the address is that of the place in the places file nearest the point. */
public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap's, which asks its servers, this answers from the places file, filling in only
     * the city of the nearest place, however far away it is.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        List<PoiItem> places = Places.load();
        PoiItem nearest = null;
        if (places != null) {
            for (PoiItem item : places) {
                if (nearest == null || Places.distance(query.point, item.getLatLonPoint())
                        < Places.distance(query.point, nearest.getLatLonPoint())) {
                    nearest = item;
                }
            }
        }
        final RegeocodeResult result = nearest == null ? null
                : new RegeocodeResult(new RegeocodeAddress(nearest.getCityName()));
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, result == null ? Places.ERROR : Places.OK);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
