// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * POI search over the places file: keyword in title or address (the category list is not used), places in the
 * query's city first (the SDK's city is a preference unless city-limited), within a bound's radius sorted by
 * distance from its centre, then cut into pages (numbered from 1, as the SDK's).
 */
public class PoiSearch {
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
        final OnPoiSearchListener target = listener;
        final List<PoiItem> places = Places.load();
        final PoiResult result = places == null ? null : new PoiResult(query, page(places));
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, result == null ? Places.ERROR : Places.OK);
                }
            }
        });
    }

    private ArrayList<PoiItem> page(List<PoiItem> places) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : places) {
            if (Places.matches(item, query.keyword)
                    && (bound == null || Places.distance(bound.center, item.getLatLonPoint()) <= bound.radius)) {
                found.add(item);
            }
        }
        Comparator<PoiItem> order = Comparator.comparing((PoiItem item) -> !Places.inCity(item, query.city));
        if (bound != null && bound.distanceSort) {
            order = order.thenComparingDouble(item -> Places.distance(bound.center, item.getLatLonPoint()));
        }
        found.sort(order);
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageNum = 1, pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
