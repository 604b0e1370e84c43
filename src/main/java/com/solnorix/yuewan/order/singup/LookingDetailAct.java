/*
 * Lists the records returned by appointment/show for the intent's id in a recycler with
 * pull-to-refresh and load-more, one page per request. onRefresh and onLoadMore set page and
 * getData posts it. OnSuccess turns the data.data array into Body rows, which replace the list on
 * page 1 and are appended otherwise. Two RxManager subscriptions edit matching rows in place from
 * events raised elsewhere: FmHomeView marks a row followed and adds a view, and FmHomeChange sets
 * or clears its thumbs. Tapping a row opens WitkeyDetailAct with that row's id.
 */
package com.solnorix.yuewan.order.singup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.AppBeseAdapter;
import com.solnorix.yuewan.OlnyAppBaseAdapter;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityLookingDetailBinding;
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

public class LookingDetailAct extends ShowBingApp<ActivityLookingDetailBinding> implements PullToRefreshLayout.OnRefreshListener, RecyclerBaseAdapter.ItemClickListener<AppBeanBasics> {
    private String id;
    /**
     * The page to request next: onRefresh resets it to 1 and onLoadMore raises it before the
     * request, so OnSuccess can tell a replacement from an append.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private OlnyAppBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        setPullToRefreshLayout(bing.pullto);
        bing.pullto.setOnRefreshListener(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline so the click listener and the subscriptions below can
        // reach its mData.
        bing.recyclerView.setAdapter(adapter = new OlnyAppBaseAdapter(this));
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(this, 4)));
        adapter.setItemClickListener(this);
        // Each FmHomeView event carries a row id; the first matching row gets is_follow "1" and
        // its view count raised by one, e.g. "7" to "8", even if it was already followed.
        getRxManager().add("FmHomeView", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    MuiltBean muiltBean = adapter.mData.get(i);
                    if (muiltBean instanceof AppBeanBasics) {
                        if (s.equals(((AppBeanBasics) muiltBean).id)) {
                            adapter.mData.get(i).is_follow = "1";
                            adapter.mData.get(i).view = (Integer.parseInt(adapter.mData.get(i).view) + 1) + "";
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

            }
        });
        // Matches thumbsChange.mid against each row's id and stops at the first match, whether or
        // not that row changed.
        getRxManager().add("FmHomeChange", new Consumer<ThumbsChange>() {
            @Override
            public void accept(ThumbsChange thumbsChange) throws Exception {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    MuiltBean muiltBean1 = adapter.mData.get(i);
                    if (muiltBean1 instanceof AppBeanBasics) {
                        if (thumbsChange.mid.equals(((AppBeanBasics) muiltBean1).id)) {
                            // A change is applied only when it differs from the row's state, so
                            // repeated events do not drift the count: thumbs "3" with status true
                            // becomes "4", and a second true event leaves it at "4".
                            if (thumbsChange.status && !((AppBeanBasics) muiltBean1).is_thumbs.equals("1")) {
                                adapter.mData.get(i).is_thumbs = "1";
                                adapter.mData.get(i).thumbs = (Integer.parseInt(adapter.mData.get(i).thumbs) + 1) + "";
                                adapter.notifyItemChanged(i);
                            } else if (!thumbsChange.status && ((AppBeanBasics) muiltBean1).is_thumbs.equals("1")) {
                                adapter.mData.get(i).is_thumbs = "0";
                                // Un-thumbing clears the flag and takes one off the count, which
                                // does not go below 0.
                                if (Integer.parseInt(adapter.mData.get(i).thumbs) > 0) {
                                    adapter.mData.get(i).thumbs = (Integer.parseInt(adapter.mData.get(i).thumbs) - 1) + "";
                                }
                                adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }
                }

            }
        });
        // id is read after the subscriptions are registered and before the first request, which
        // needs it.
        id = getIntent().getStringExtra("id");
        getData();

    }

    private void getData() {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api/appointment/show").
                AddHead("Authorization", UserUtils.getBase64(this))
                .Params("id", id)
                .Params("page", page + "")
                .StartPost(this, this);
    }

    @Override
    public void OnSuccess(String data) {
        super.OnSuccess(data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("code").equals("0000")) {
                // The list sits at data.data; a missing key throws JSONException and the adapter
                // is left as it was.
                JSONObject jsonObject = json.getJSONObject("data");
                JSONArray datas = jsonObject.getJSONArray("data");
                List<AppBeanBasics> lists = new ArrayList<>();
                for (int i = 0; i < datas.length(); i++) {
                    AppBeanBasics appBeanBasics = gson.fromJson(datas.getString(i), AppBeanBasics.class);
                    // Every item is given the Body row type before it reaches the adapter.
                    appBeanBasics.type = AppBeseAdapter.Body;
                    lists.add(appBeanBasics);
                }
                // Page 1 replaces the whole list, so a refresh drops rows from earlier pages;
                // later pages are appended.
                if (page == 1) {
                    adapter.setClearList(lists);
                } else {
                    adapter.AddList(lists);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_looking_detail;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public String setTitle() {
        return "听约详情";
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Opens the detail screen for the tapped row, passing that row's own id rather than this
     * screen's id.
     */
    @Override
    public void ItemClick(View itemView, AppBeanBasics bean, int postion) {
        Intent intent = new Intent(this, WitkeyDetailAct.class);
        intent.putExtra("id", bean.id);
        openActivity(intent);
    }
}
