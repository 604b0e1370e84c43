/*
 * Wraps the AMap location client and POI search. A static client is set up for one high-accuracy
 * fix that includes an address, and init creates a static instance lazily; startloction attaches a
 * listener and starts the request. getQuery builds a paged keyword query over a fixed list of POI
 * types. doSearchQuery runs that query asynchronously and, when a point is given, limits it to
 * 1000 m around it.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

public class AmapUtils {

    /**
     * This field is shared by all instances, and each constructor replaces it, so every new
     * AmapUtils discards the client that was there before.
     */
    private static AMapLocationClient mlocationClient;
    private static AmapUtils amapUtils;

    public AmapUtils(Context context) {
        Loactioninit(context);;
    }

    private void Loactioninit(Context context){
        mlocationClient=new AMapLocationClient(context);
        if(mlocationClient==null){
            mlocationClient = new AMapLocationClient(context);
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode yields a single result for each startLocation call, so a new fix needs another
        // startloction call.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
       mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Calls init only when the client is null; building the instance sets the static client as a
     * side effect.
     */
    public static AMapLocationClient getLoactionClient(Context context){
        if(mlocationClient==null){
            init(context);
        }
        return mlocationClient;
    }

    public static AmapUtils init(Context context){
        if(amapUtils==null){
            amapUtils=new AmapUtils(context);
        }
        return amapUtils;
    }


    public void startloction(Context context,AMapLocationListener listener){
        // amapUtils can be null here if this object was created with new and not through init;
        // init then builds a second instance, which replaces the client.
        if(amapUtils==null||mlocationClient==null){
            init(context);
        }
        mlocationClient.setLocationListener(listener);
        mlocationClient.startLocation();
    }


    public PoiSearch.Query getQuery(String key,int currentPage,String city){
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一，
        // POI搜索类型共分为以下20种：汽车服务|汽车销售|
        // 汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
        // 住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
        // 金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        String mType="汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        PoiSearch.Query query = new PoiSearch.Query(key, mType,city);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // Callers count pages from 0, so currentPage 0 requests page 1, and each page holds up to
        // 20 items.
        query.setPageNum(currentPage + 1);// 设置查询的页码 (the SDK counts pages from 1)
       return query;
    }


    public void doSearchQuery(Context context, PoiSearch.Query query, double latitude, double longitude, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(listener);
        // A coordinate of exactly 0 on either axis is treated as no location, so the search covers
        // only the keyword and city. Otherwise the results are bounded to a 1000 m circle around
        // the point and sorted by distance.
        if (latitude != 0 && longitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000, true));// 设置周边搜索的中心点以及区域
        }
        // Asynchronous: results arrive later through the listener passed in.
        poiSearch.searchPOIAsyn();
    }
}
