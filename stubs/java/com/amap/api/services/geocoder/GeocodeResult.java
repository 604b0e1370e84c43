// Stand-in for AMap's search SDK (com.amap.api:search), whose answers need AMap's servers: see core/Places.java.
package com.amap.api.services.geocoder;

/** Result of a forward geocode, which the app never asks for. */
public class GeocodeResult {
}
