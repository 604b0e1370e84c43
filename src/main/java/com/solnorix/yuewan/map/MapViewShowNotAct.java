/*
 * Abstract base for screens that show a map and page through search results. Subclasses hand over
 * their MapView through init. The activity then forwards its resume, pause, save-state and destroy
 * calls to that view. Pull-to-refresh resets postion to 0, load-more advances it, and both then
 * call the subclass's Refresh. Camera, geocode and single-POI callbacks are empty by default.
 */
package com.solnorix.yuewan.map;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.refresh.PullToRefreshLayout;

/**
 * 持有地图的无预加载界面基类：地图跟随界面生命周期，postion是搜索页码
 */
public abstract class MapViewShowNotAct<T extends ViewDataBinding> extends ShowNotBingApp<T> implements PullToRefreshLayout.OnRefreshListener,
        RecyclerBaseAdapter.ItemClickListener<PoiResultBean>, AMapLocationListener, PoiSearch.OnPoiSearchListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * init must run before the activity resumes, because every lifecycle override below calls
     * mapView directly.
     */
    public MapView mapView;
    /**
     * postion is shared with the subclass's Refresh, which reads it as the page to fetch. For
     * example, a refresh followed by two load-mores leaves it at 2.
     */
    public int postion = 0;

    public void init(MapView mapView) {
        this.mapView = mapView;
    }

    /*按postion重新搜索*/
    public abstract void Refresh();

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts again from page 0.
        postion = 0;
        Refresh();
    }

    @Override
    public void onLoadMore() {
        postion++;
        Refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appbar is prepared by the base onCreate, so its right-hand text can only be set after
        // super.onCreate.
        appbar.setRight_text("确定");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's own lifecycle, so each forward comes after the
        // matching super call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
