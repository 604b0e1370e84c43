/*
 * Shows a paged list of dynamics for the id passed in the `Wekiid` intent extra. `getData` posts
 * that id and the current page to the dynamics endpoint, and `OnSuccess` parses the reply with
 * Gson into `DynamicBean`s for `DynamicAdapter`. The `page` field is the state shared by every
 * path: `onRefresh` resets it to 1 and `onLoadMore` increments it, both before calling `getData`.
 * `OnSuccess` reads `page` to decide whether the results replace the list or are appended to it.
 * Parse failures on later pages step `page` back so the same page is requested again.
 */
package com.solnorix.yuewan.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityDynamicBinding;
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

public class DynamicAct extends ShowBingApp<ActivityDynamicBinding> implements PullToRefreshLayout.OnRefreshListener{
    /**
     * Page sent with each request, starting at 1. `OnSuccess` compares it with 1 to choose
     * replacing the list over appending.
     */
    private int page = 1 ;
    private DynamicAdapter adapter ;
    /**
     * Intent extra key whose string value becomes `id`, the identifier sent with every request.
     */
    public static final String Wekiid = "Wekiid" ;
    private  String id ;
    private Gson gson = new Gson() ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        setPullToRefreshLayout(bing.pullto);
        // Read before the first `getData` call below, because that request sends `id`.
        id = getIntent().getStringExtra(Wekiid) ;
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter = new DynamicAdapter(this));
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this,3)));
        // The first load runs with `page` still 1, so its results replace the adapter's empty
        // list.
        getData();
        bing.pullto.setOnRefreshListener(this);
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void getData() {
        // Both parameters go out as strings; for example, page 3 is sent as "3".
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api/wiki/dynamics")
                .Params("id", id)
                .Params("page", page + "")
                .StartPost(this, this);

    }

    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
        try {
            JSONObject object = new JSONObject(str) ;
            // Only the code "0000" counts as success; any other code leaves the list and the page
            // counter as they are.
            if (object.getString("code").equals("0000")){
                // The items sit one level down, in `data.data` of the response.
                JSONArray dataarray = object.getJSONObject("data").getJSONArray("data") ;
                List<DynamicBean> data = new ArrayList<>() ;
                for (int n = 0 ; n < dataarray.length() ; n++){
                    // Each element is taken back out as JSON text and parsed by Gson into a
                    // `DynamicBean`.
                    DynamicBean dynamicBean = gson.fromJson(dataarray.getString(n),DynamicBean.class);
                    data.add(dynamicBean);
                }
                // Page 1, from the first load or a pull-to-refresh, replaces the whole list. Later
                // pages append, so page 2's rows follow page 1's.
                if (page==1)
                    adapter.setClearList(data);
                else
                    adapter.AddList(data);
            }
        } catch (JSONException e) {
            // At page 1 there is nothing to step back to, so the counter stays at 1 after a parse
            // failure.
            e.printStackTrace();
            // The page that failed is asked again on the next load-more.
            if (page > 1) page--;
        }
    }

    @Override
    public int ViewCreate() {

        return R.layout.activity_dynamic;
    }

    @Override
    public String setTitle() {
        return "动态";
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next `OnSuccess` replace the list rather than append to it.
        page = 1 ;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; `OnSuccess` steps it back only when parsing throws
        // `JSONException`.
        page++ ;
        getData();
    }
}
