// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.core;

/** One place of the data file. */
public class PoiItem {
    final String title, snippet, province, city, district;
    final LatLonPoint point;

    PoiItem(String title, String snippet, String province, String city, String district, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.province = province;
        this.city = city;
        this.district = district;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return province;
    }

    public String getCityName() {
        return city;
    }

    public String getAdName() {
        return district;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
