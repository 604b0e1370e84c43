/*
 * Shows the signed-in user's followed list as a paged, pull-to-refresh list fetched by POST, and
 * keeps its rows in step with events posted elsewhere. onCreate wires the refresh layout and the
 * adapter, then loads page 1. onRefresh resets postion to 1 and onLoadMore increments it; both
 * call getData, whose response arrives in OnSuccess. OnSuccess clears the shared data list only
 * for page 1, so later pages append. Two RxManager subscriptions find a row by id and patch its
 * follow, view or thumbs fields in place.
 */
package com.solnorix.yuewan.attention;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.AppBeseAdapter;
import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.OlnyAppBaseAdapter;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMyAttentionBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.witkeydetail.ThumbsChange;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAttentionAct extends ShowBingApp<ActivityMyAttentionBinding> implements PullToRefreshLayout.OnRefreshListener, RecyclerBaseAdapter.ItemClickListener<AppBeanBasics> {

    /**
     * Holds the displayed rows; both event handlers read and change adapter.mData directly rather
     * than the data list.
     */
    private OlnyAppBaseAdapter adapter;
    /**
     * 1-based page number sent as "page"; while it is 1, the next successful response replaces the
     * list instead of appending to it.
     */
    private int postion = 1;
    private Gson gson = new Gson();
    /**
     * Accumulates beans across pages and is passed whole to the adapter.
     */
    private List<AppBeanBasics> data = new ArrayList<>();

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        setPullToRefreshLayout(bing.pullto);
        bing.pullto.setOnRefreshListener(this);
        adapter = new OlnyAppBaseAdapter(this);
        adapter.setItemClickListener(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this, 20)));
        getData();
        // On "FmHomeView" with an id, the first matching row is marked followed and its view count
        // is raised by one (e.g. "41" becomes "42"). Only that row is redrawn. parseInt throws if
        // view is not numeric.
        getRxManager().add("FmHomeView", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                for (int n = 0; n < adapter.mData.size(); n++) {
                    MuiltBean muiltBean = adapter.mData.get(n);
                    // mData holds MuiltBean items, so only AppBeanBasics rows are compared by id.
                    if (muiltBean instanceof AppBeanBasics && id.equals(((AppBeanBasics) muiltBean).id)) {
                        adapter.mData.get(n).is_follow = "1";
                        adapter.mData.get(n).view = (Integer.parseInt(adapter.mData.get(n).view) + 1) + "";
                        adapter.notifyItemChanged(n);
                        // Stops at the first match, so at most one row is updated per event.
                        break;
                    }
                }
            }
        });
        getRxManager().add("FmHomeChange", new Consumer<ThumbsChange>() {
            @Override
            public void accept(ThumbsChange thumbsChange) throws Exception {
                for (int n = 0; n < adapter.mData.size(); n++) {
                    MuiltBean muiltBean = adapter.mData.get(n);
                    if (muiltBean instanceof AppBeanBasics && thumbsChange.mid.equals(((AppBeanBasics) muiltBean).id)) {
                        // The current like state is read from is_thumbs, or from thumbs_state when
                        // is_thumbs is null. A like is applied only if that state is not already
                        // "1", so a repeated like event does not count twice. Example: thumbs "5",
                        // state "0", status true gives is_thumbs "1" and thumbs "6".
                        if (thumbsChange.status && !(((AppBeanBasics) muiltBean).is_thumbs == null ? ((AppBeanBasics) muiltBean).thumbs_state : ((AppBeanBasics) muiltBean).is_thumbs).equals("1")) {
                            adapter.mData.get(n).is_thumbs = "1";
                            adapter.mData.get(n).thumbs = (Integer.parseInt(adapter.mData.get(n).thumbs) + 1) + "";
                            adapter.notifyItemChanged(n);
                        } else if (!thumbsChange.status && (((AppBeanBasics) muiltBean).is_thumbs == null ? ((AppBeanBasics) muiltBean).thumbs_state : ((AppBeanBasics) muiltBean).is_thumbs).equals("1")) {
                            adapter.mData.get(n).is_thumbs = "0";
                            // The unlike branch never takes the count below zero.
                            if (Integer.parseInt(adapter.mData.get(n).thumbs) > 0) {
                                adapter.mData.get(n).thumbs = (Integer.parseInt(adapter.mData.get(n).thumbs) - 1) + "";
                            }
                            adapter.notifyItemChanged(n);
                        }
                        // Stops after the matching row even when neither branch changed it.
                        break;
                    }
                }
            }
        });
    }

    /**
     * POSTs the current page with an Authorization header from UserUtils.getBase64 and the
     * coordinates stored in MyApp; the activity is passed as the callback, so the reply reaches
     * OnSuccess.
     */
    private void getData() {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//member/follow")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("page", "" + postion)
                .Params("latitude", "" + MyApp.latituude)
                .Params("accuracy", "" + MyApp.longitude)
                .StartPost(this, this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void OnSuccess(String json) {
        super.OnSuccess(json);
        try {
            // The loading and refresh indicators end before parsing, so a malformed reply does not
            // leave them running.
            endPreLoading();
            bing.pullto.endRefresh();
            bing.pullto.endLoadMore();
            JSONObject object = new JSONObject(json);
            // Only code "0000" changes the list; any other code leaves the rows as they were.
            if (object.getString("code").equals("0000")) {
                if (postion == 1) {
                    data.clear();
                }
                JSONArray dataarry = object.getJSONObject("data").getJSONArray("data");
                for (int n = 0; n < dataarry.length(); n++) {
                    AppBeanBasics bean = gson.fromJson(dataarry.getString(n), AppBeanBasics.class);
                    // Each parsed row is tagged AppBeseAdapter.Body for the adapter's view type.
                    bean.type = AppBeseAdapter.Body;
                    data.add(bean);
                    adapter.setClearList(data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "我的关注";
    }

    @Override
    public void onRefresh() {
        postion = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent, so the reply is handled as an
        // appended page.
        postion++;
        getData();
    }

    @Override
    public void ItemClick(View view, AppBeanBasics bean, int position) {
        Intent intent = new Intent(MyAttentionAct.this, WitkeyDetailAct.class);
        intent.putExtra("id", bean.id);
        openActivity(intent);
    }

}
