/*
 * Shared logic for map screens that list nearby points of interest. init wires the list and, once
 * the location permission is granted, starts a location request; the first successful fix creates
 * the map, drops a marker, centres the camera and runs the first search. Qustion builds every
 * nearby search from three sources in order of priority: a chosen search result, then a geocoded
 * map centre, then the device fix. Search results become beans, with the first row of page 0
 * preselected, and either replace or extend the adapter list depending on postion. Subclasses set
 * center_latcion, regeocodeAddress, poiResultBean and isLoction to steer which source is used.
 */
package com.solnorix.yuewan.map;

import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.AmapUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionLocation;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MapViewBaseAct<T extends ViewDataBinding> extends MapViewShowNotAct<T> {

    public PoiAdapter poiAdapter;

    /**
     * Last successful fix; it stays null until onLocationChanged gets an error code of 0, and
     * Refresh waits for it.
     */
    public AMapLocation aMapLocation;
    /**
     * Created from mapView on the first successful fix only; MoveMap does nothing while it is
     * null.
     */
    public AMap aMap;

    public PoiSearch.Query query;
    public LatLonPoint center_latcion;
    public RegeocodeAddress regeocodeAddress;
    public PoiResultBean poiResultBean;
    /**
     * Gate for camera-change handling: code that moves the map itself sets it false so the move
     * does not start a reverse geocode.
     */
    public boolean isLoction=false;

    public void init(PullToRefreshLayout pullToRefreshLayout, RecyclerView recyclerView) {
        poiAdapter = new PoiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiAdapter);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(this,2)));
        poiAdapter.setItemClickListener(this);
        // Location updates start only in the permission success callback; without the grant
        // aMapLocation stays null and no search runs.
        new PermissionLocation(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                AmapUtils.init(MapViewBaseAct.this).startloction(MapViewBaseAct.this,MapViewBaseAct.this);
            }
        });
    }

    @Override
    public void Refresh() {
        // Guards Qustion, whose last fallback reads aMapLocation.
        if (aMapLocation!=null) {
            Qustion();
        }
    }


    @Override
    public String setTitle() {
        return "位置";
    }


    @Override
    public void OnSuccess(String data) {

    }

    /**
     * After a FindMapAct pick, poiResultBean wins and both city and centre come from it; after a
     * drag it is null, so the geocoded city and center_latcion are used; with neither, the device
     * fix supplies both. postion is read as the caller left it.
     */
    public void Qustion() {
        if(poiResultBean!=null){
            query = AmapUtils.init(this).getQuery("", postion, poiResultBean.cityName);
        }else if (regeocodeAddress != null)
            query = AmapUtils.init(this).getQuery("", postion, regeocodeAddress.getCity());
        else
            query = AmapUtils.init(this).getQuery("", postion, aMapLocation.getCity());// 参数依次为搜索关键字、页码、搜索城市
        // City and centre are chosen separately: between a drag and its geocode reply
        // center_latcion is set but regeocodeAddress is still null, so a search then takes the
        // city from the fix and the centre from the dragged point.
        if(poiResultBean!=null){
            AmapUtils.init(this).doSearchQuery(this,query,poiResultBean.point.getLatitude(),poiResultBean.point.getLongitude(),this);
        }
        else if (center_latcion != null)
            AmapUtils.init(this).doSearchQuery(this, query, center_latcion.getLatitude(), center_latcion.getLongitude(), this);
        else
            AmapUtils.init(this).doSearchQuery(this, query, aMapLocation.getLatitude(), aMapLocation.getLongitude(), this);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The listener is removed on every callback, failed or not, so each startloction call
        // yields at most one handled fix.
        endPreLoading();
        AmapUtils.getLoactionClient(this).unRegisterLocationListener(this);
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            // Map and marker are set up once; the marker stays at the first fix even when a later
            // call brings a new position.
            if (aMap == null) {
                aMap = mapView.getMap();
                aMap.addMarker(
                        new MarkerOptions()
                                .anchor(0.5f,0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                                        R.mipmap.ic_loction)))
                                .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnCameraChangeListener(this);
            // Return resets the search sources so Qustion falls back to this fix; postion is not
            // reset here.
            Return(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            Qustion();
        }
    }

    public void Return(double x, double y) {
        // Clearing all three sources and arming isLoction lets a camera change after this move
        // geocode the new centre.
        center_latcion = null;
        regeocodeAddress = null;
        poiResultBean=null;
        isLoction=true;
        MoveMap(x,y);
    }

    public void MoveMap(double x,double y){
        // Always zooms to the map's maximum level. Before the first fix has set up the map there is
        // nothing to move.
        if (aMap != null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(x,y), aMap.getMaxZoomLevel()));
    }

    @Override
    public void ItemClick(View view, PoiResultBean poiResultBean, int postion) {
        // isLoction is cleared before the move so the list the user is choosing from is not
        // replaced by a new search.
        LatLonPoint point = poiResultBean.point;
        isLoction = false;
        MoveMap(point.getLatitude(),point.getLongitude());
        // Only one row stays selected: every flag is cleared, the tapped position is set, and the
        // whole list is redrawn.
        for (int i = 0; i < poiAdapter.mData.size(); i++) {
            poiAdapter.mData.get(i).selected=false;
        }
        poiAdapter.mData.get(postion).selected=true;
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        List<PoiResultBean>data=new ArrayList<>();
        // A failed or stale response yields an empty list. On page 0 that clears the adapter.
        data.addAll(ChangeListData(poiResult, i));
        // postion is read when the reply arrives, so it reflects the page requested last.
        if (postion==0){
            poiAdapter.setClearList(data);
        }else{
            poiAdapter.AddList(data);
        }
    }



    /**
     * Converts one response into beans, returning an empty list unless the code is 1000, the
     * result and its query are non-null, and that query equals the current one.
     */
    private List<PoiResultBean> ChangeListData(PoiResult poiResult, int i){
        List<PoiResultBean>data=new ArrayList<>();
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得本页的poiitem数据
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int w = 0; w < poiItems.size(); w++) {
                            PoiItem poiItem = poiItems.get(w);
                            PoiResultBean bean=new PoiResultBean();
                            bean.titleName=poiItem.getTitle();
                            bean.cityName=poiItem.getCityName();
                            bean.ad=poiItem.getAdName();
                            bean.snippet=poiItem.getSnippet();
                            bean.province=poiItem.getProvinceName();
                            bean.titleName=poiItem.getTitle();
                            bean.point=poiItem.getLatLonPoint();
                            // Only the first row of page 0 gets selected=true, so a non-empty
                            // fresh list starts with one choice ready for the confirm button;
                            // later pages add no selection.
                            if (postion==0&&data.size()<=0){
                                bean.selected=true;
                            }
                            data.add(bean);
                            LogUtils.e(bean.province+"-"+bean.cityName+"-"+bean.ad);
                        }
                    }
                }
            }
        }
        return data;
    }
}
