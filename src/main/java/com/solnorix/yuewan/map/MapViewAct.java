/*
 * Map screen for picking a place: it lists points of interest around the map centre and returns
 * the selected one. Setup, the location fix and list handling come from MapViewBaseAct, and this
 * class adds the reactions to user actions. Dragging the map reverse-geocodes the new centre, and
 * that answer restarts the nearby search at page 0. A pick from FindMapAct moves the map there and
 * searches around it instead. The right-hand text in the app bar returns the selected row under
 * MapViewR.
 */
package com.solnorix.yuewan.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMapViewBinding;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;

import java.util.List;

public class MapViewAct extends MapViewBaseAct<ActivityMapViewBinding> implements View.OnClickListener {

    public static final String MapViewR = "MapViewR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        bing.mapview.onCreate(savedInstanceState);// 此方法必须调用
        init(bing.mapview);
        init(bing.pullto,bing.recyclerView);
        appbar.getRight_text().setOnClickListener(this);
    }


    @Override
    public Class setLoginClass() {
        return null;
    }


    @Override
    public int ViewCreate() {
        return R.layout.activity_map_view;
    }


    /**
     * Recentres on the last fix only when both the map and a fix exist; Return clears the drag and
     * search-pick state, so later searches fall back to the device position.
     */
    public void RuntrunMyLoction(View v) {
        if (aMap != null && aMapLocation != null) {
            postion = 0;
            Return(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    }

    public void Find(View v) {
        Intent intent=new Intent(this, FindMapAct.class);
        // Request code 1; onActivityResult below does not check it and relies on the FindMapR
        // extra instead.
        startActivityForResult(intent,1);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        super.onPoiSearched(poiResult, i);
        bing.pullto.endRefresh();
        bing.pullto.endLoadMore();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // isLoction is false only after code moved the camera (a list tap or a search pick), so
        // that move does not start a reverse geocode that would replace the list; it is then
        // re-armed for the next user drag.
        if (isLoction) {
            // Clearing the pick makes Qustion use center_latcion and the geocoded city instead.
            poiResultBean = null;
            LatLng latLng = cameraPosition.target;
            center_latcion = new LatLonPoint(latLng.latitude, latLng.longitude);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            RegeocodeQuery query = new RegeocodeQuery(center_latcion, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
        isLoction = true;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            // A new centre always starts over at page 0, so the list is replaced rather than
            // extended.
            postion = 0;
            Qustion();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            poiResultBean=data.getParcelableExtra(FindMapAct.FindMapR);
            if (poiResultBean!=null){
                // Stops the coming camera move from reverse-geocoding and discarding this pick;
                // clearing the centre and address leaves poiResultBean as the only source for
                // Qustion.
                isLoction=false;
                center_latcion = null;
                regeocodeAddress = null;
                MoveMap(poiResultBean.point.getLatitude(),poiResultBean.point.getLongitude());
                Qustion();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns the selected row, which ChangeListData preselects as the first row of page 0; if
        // no row is selected the screen stays open.
        List<PoiResultBean> poilist=poiAdapter.mData;
        for (int i=0;i<poilist.size();i++){
            PoiResultBean bean=poilist.get(i);
            if (bean.selected){
                Intent intent = new Intent();
                intent.putExtra(MapViewR,bean);
                setResult(1,intent);
                closeActivity();
            }
        }
    }
}
