// Stand-in for AMap's search SDK (com.amap.api:search): POI search and reverse geocoding need AMap's servers, so
// they are answered from a data file of places, the path in the system property yuewan.places (default
// stubs/places.json relative to the working directory): a JSON array of
// {title, address, province, city, district, lat, lng}.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reads the places file; measures distances; delivers answers on the main thread as the SDK does. */
public final class Places {
    /** AMap's success code and its "unknown client error" code (file missing or unreadable). */
    public static final int OK = 1000, ERROR = 1900;

    private Places() {
    }

    /** All places in file order, or null when the file can't be read. */
    public static List<PoiItem> load() {
        try {
            File file = new File(System.getProperty("yuewan.places", "stubs/places.json"));
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<PoiItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                items.add(new PoiItem(o.getString("title"), o.optString("address"), o.optString("province"),
                        o.optString("city"), o.optString("district"),
                        new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
            }
            return items;
        } catch (Exception e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Whether the place lies in the named city ("杭州" or "杭州市"); an empty name means the whole country. */
    public static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty() || item.city.startsWith(city) || city.startsWith(item.city);
    }

    public static boolean matches(PoiItem item, String keyword) {
        return keyword == null || keyword.isEmpty() || item.title.contains(keyword) || item.snippet.contains(keyword);
    }

    /** Runs the answer later on the main thread, like the SDK's *Asyn calls. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
