/*
 * Searches points of interest by keyword in a fixed city and hands the picked result back to the
 * screen that started it. Every edit to the text field and every pull-to-refresh resets the page
 * to 0 and issues a new query through AmapUtils, while load-more advances the page with the same
 * text. The latest query is kept in a field so onPoiSearched can drop answers to older queries,
 * and the page number decides whether a result page replaces or extends the list. Tapping a row
 * puts its bean in the result intent under FindMapR and closes the screen.
 */
package com.solnorix.yuewan.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityFindMapBinding;
import com.solnorix.yuewan.utils.AmapUtils;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FindMapAct extends ShowNotBingApp<ActivityFindMapBinding> implements RecyclerBaseAdapter.ItemClickListener<PoiResultBean>, PoiSearch.OnPoiSearchListener, PullToRefreshLayout.OnRefreshListener,TextWatcher {
    /**
     * Extra key under which the chosen PoiResultBean is returned; MapViewAct reads it back with
     * the same constant.
     */
    public static final String FindMapR="FindMapR";

    private PoiAdapter poiAdapter;
    /**
     * Page index sent with the next query: 0 asks for the first page, which replaces the list, and
     * higher values append to it.
     */
    private int postion=0;
    /**
     * Most recent query; responses whose query differs are ignored, so a slow reply to an earlier
     * keystroke cannot overwrite newer results.
     */
    private PoiSearch.Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        poiAdapter=new PoiAdapter();
        poiAdapter.ShowEmty=false;
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(poiAdapter);
        bing.pullto.setOnRefreshListener(this);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(this,2)));
        poiAdapter.setItemClickListener(this);
        bing.edt.addTextChangedListener(this);
    }

    @Override
    public Class setLoginClass() {
        return null;
    }


    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void OnSuccess(String data1) {

    }


    @Override
    public int ViewCreate() {
        return R.layout.activity_find_map;
    }

    @Override
    public void onRefresh() {
        postion=0;
        doSearchQuery(bing.edt.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // Reuses the current text, so the next page belongs to the same keyword as the rows
        // already shown.
        postion++;
        doSearchQuery(bing.edt.getText().toString());
    }

    private void doSearchQuery(String ceng) {
        // Overwriting the query field here is what makes replies to earlier requests stale in
        // onPoiSearched.
        query = AmapUtils.init(this).getQuery(ceng, postion, "重庆");// 参数依次为搜索关键字、页码、搜索城市
        // The two zeros sit where MapViewBaseAct passes a latitude and longitude, so this search
        // supplies no centre point.
        AmapUtils.init(this).doSearchQuery(this,query,0,0,this);
    }

    public void Back(View v){
        closeActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each keystroke restarts at page 0, so typing "a" then "ab" sends two queries and only
        // the reply matching "ab" is shown.
        postion=0;
        doSearchQuery(editable.toString());
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Both spinners are stopped before any check, so a failed or stale response still ends the
        // refresh or load-more gesture.
        bing.pullto.endLoadMore();
        bing.pullto.endRefresh();
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得本页的poiitem数据
                    List<PoiResultBean> data=new ArrayList<>();
                    // An empty page 0 empties the list; an empty later page adds nothing.
                    if (poiItems != null) {
                        for (int w = 0; w < poiItems.size(); w++) {
                            PoiItem poiItem = poiItems.get(w);
                            PoiResultBean bean=new PoiResultBean();
                            bean.titleName=poiItem.getTitle();
                            bean.cityName=poiItem.getCityName();
                            bean.ad=poiItem.getAdName();
                            bean.snippet=poiItem.getSnippet();
                            bean.titleName=poiItem.getTitle();
                            bean.point=poiItem.getLatLonPoint();
                            data.add(bean);
                        }
                        // Uses the page at the time of the response: after two load-mores postion
                        // is 2, so these rows are appended.
                        if (postion==0){
                            poiAdapter.setClearList(data);
                        }else{
                            poiAdapter.AddList(data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void ItemClick(View view, PoiResultBean poiResultBean, int postion) {
        Intent intent = new Intent();
        intent.putExtra(FindMapR,poiResultBean);
        setResult(1,intent);
        closeActivity();
    }

}
