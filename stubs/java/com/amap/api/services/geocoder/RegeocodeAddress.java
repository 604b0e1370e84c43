// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
