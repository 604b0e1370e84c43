/** Stand-in (see AMapLocationClient): a fix read from the setting "latitude,longitude[,province,city,district]". */
package com.amap.api.location;

public class AMapLocation {
    private final String[] parts;

    AMapLocation(String setting) {
        parts = setting == null ? new String[0] : setting.split(",");
    }

    private String part(int i) {
        return parts.length > i ? parts[i].trim() : "";
    }

    public int getErrorCode() {
        return parts.length >= 2 ? 0 : 12;
    }

    public String getErrorInfo() {
        return parts.length >= 2 ? "success" : "no position set (yuewan.location)";
    }

    /**
     * The value is parsed on every call, so non-numeric text throws here; AMap's class just
     * returns a stored number.
     */
    public double getLatitude() {
        return parts.length >= 2 ? Double.parseDouble(part(0)) : 0;
    }

    public double getLongitude() {
        return parts.length >= 2 ? Double.parseDouble(part(1)) : 0;
    }

    public String getProvince() {
        return part(2);
    }

    public String getCity() {
        return part(3);
    }

    public String getDistrict() {
        return part(4);
    }
}
