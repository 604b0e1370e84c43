/*
 * Shows the ratings for the id passed in the `WekiId` intent extra, above a summary score passed
 * in the `fraction` extra. `onCreate` puts a single head row, built only from the intent, at the
 * start of the adapter's list, then fetches page 1. `getData` posts the id and page, and
 * `OnSuccess` parses the reply with Gson into body rows that are appended after the head. The
 * `page` field is reset by `onRefresh` and advanced by `onLoadMore`, both before calling
 * `getData`.
 */
package com.solnorix.yuewan.evaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityEvaluateBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateAct extends ShowBingApp<ActivityEvaluateBinding> implements PullToRefreshLayout.OnRefreshListener{
    /**
     * Intent extra key for the id sent with every ratings request.
     */
    public static final String WekiId = "WekiId" ;
    /**
     * Intent extra key for the summary score shown in the head row.
     */
    public static final String fraction = "fraction" ;
    private  String id ;
    private int page = 1 ;
    /**
     * Multi-type adapter whose list holds one head row followed by the fetched body rows.
     */
    private EvaluateAdapter adapter ;
    private Gson gson = new Gson() ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        setPullToRefreshLayout(bing.pullto);
        id = getIntent().getStringExtra(WekiId);
        bing.pullto.setOnRefreshListener(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter = new EvaluateAdapter());
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this,5)));
        // The head row comes from the intent rather than the network, and it is the only item
        // until the first response arrives.
        List<EvaluateBean> data = new ArrayList<>();
        EvaluateBean evaluateBean = new EvaluateBean() ;
        evaluateBean.type = EvaluateAdapter.Head;
        // The adapter parses this with `Float.parseFloat`, so it must be numeric text such as
        // "4.5".
        evaluateBean.fraction = getIntent().getStringExtra(fraction);
        data.add(evaluateBean) ;
        // The head row is installed before the first request, so the fetched rows land after it.
        adapter.setClearList(data);
        getData();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * Sends `id` and `page` as strings; for example, the third page is sent as "3".
     */
    private void getData() {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//wiki/evaluate")
                .Params("id", id)
                .Params("page", page + "")
                .StartPost(this, this);
    }

    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
        try {
            JSONObject object = new JSONObject(str) ;
            // Only the code "0000" is handled; any other code leaves the list unchanged.
            if (object.getString("code").equals("0000")){
                JSONArray dataarray = object.getJSONObject("data").getJSONArray("data") ;
                List<EvaluateBean> data = new ArrayList<>() ;
                for (int n = 0 ; n < dataarray.length() ; n++){
                    EvaluateBean evaluateBean = gson.fromJson(dataarray.getString(n),EvaluateBean.class);
                    // Every fetched row is marked `Body`, overriding whatever Gson set, so the
                    // adapter binds it with the body layout.
                    evaluateBean.type = EvaluateAdapter.Body ;
                    data.add(evaluateBean);
                }
                // `setClearList` is not used here because the list also holds the head row from
                // `onCreate`. On page 1, `setRemove(1)` runs first and the fetched rows are then
                // appended after the head.
                if (page == 1)
                     adapter.setRemove(1);
                adapter.AddList(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public int ViewCreate() {
        return R.layout.activity_evaluate;
    }

    @Override
    public String setTitle() {
        return "评价";
    }

    @Override
    public void onRefresh() {
        // Returning to 1 makes the next `OnSuccess` call `setRemove(1)` before appending.
        page = 1 ;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before sending, and not stepped back if the response fails to parse.
        page++ ;
        getData();
    }
}
