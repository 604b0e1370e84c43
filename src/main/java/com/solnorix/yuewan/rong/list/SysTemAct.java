/*
 * Paged list of system messages. onCreate inflates fm_system_msg into the activity's fragment
 * container, wires pull-to-refresh and the list, and loads page 1. getData posts the current page
 * with an Authorization header. OnSuccess turns a reply with code "0000" into SysTemMsgBean items.
 * Page 1 replaces the list; any later page is appended. Refresh and load-more only change page and
 * call getData again.
 */
package com.solnorix.yuewan.rong.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.Requstion;
import com.solnorix.yuewan.databinding.ActivitySysTemBinding;
import com.solnorix.yuewan.databinding.FmSystemMsgBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息列表（SysTemnotice），fm_system_msg放在fragment容器里
 */
public class SysTemAct extends ShowBingApp<ActivitySysTemBinding> implements PullToRefreshLayout.OnRefreshListener {
    /**
     * page is shared by the request and the reply handler. OnSuccess reads it to decide between
     * replacing and appending, so it must not change between the two for the same request.
     */
    private int page = 1;
    private FmSystemMsgBinding fm;
    private SysMsgAdapter adapter = new SysMsgAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // With attachToRoot true the inflated view is added straight into bing.fragment.
        fm = FmSystemMsgBinding.inflate(getLayoutInflater(), bing.fragment, true);
        setPullToRefreshLayout(fm.pullto);
        fm.pullto.setOnRefreshListener(this);
        fm.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fm.recyclerView.setAdapter(adapter);
        fm.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this, 3)));
        getData();
    }

    private void getData() {
        // The page number is sent as text, e.g. "2", together with the base64 credentials from
        // UserUtils. Replies arrive in OnSuccess because this activity is passed as the listener.
        OkHttpUtils.getInit().InitClient().setUrl(Requstion.Method.SysTemnotice)
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("page", page + "")
                .StartPost(this, this);
    }

    @Override
    public void OnSuccess(String str) {
        // The base class handles the reply first; the list update follows.
        super.OnSuccess(str);
        try {
            JSONObject object = new JSONObject(str);
            // Any code other than "0000" leaves the list as it is. A reply that is not JSON, or
            // lacks a field, is caught and only printed.
            if (object.getString("code").equals("0000")) {
                // The expected shape is {"code":"0000","data":{"data":[...]}}, with the items in
                // the inner data array.
                JSONArray dataarray = object.getJSONObject("data").getJSONArray("data");
                List<SysTemMsgBean> data = new ArrayList<>();
                for (int n = 0; n < dataarray.length(); n++) {
                    // Each array element is taken as JSON text and mapped by Gson onto
                    // SysTemMsgBean's public fields.
                    data.add(gson.fromJson(dataarray.getString(n), SysTemMsgBean.class));
                }
                // For example, after pages 1 to 3 are loaded, a pull-to-refresh sets page to 1 and
                // the reply replaces all items rather than adding to them.
                if (page == 1)
                    adapter.setClearList(data);
                else
                    adapter.AddList(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_sys_tem;
    }

    @Override
    public String setTitle() {
        return "系统消息";
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next reply replace the list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so its reply is appended as the next page.
        page++;
        getData();
    }

    /**
     * Row adapter for item_sysmsg. Each row gets the bean as its binding variable, and its title,
     * content and formatted time are also set directly on the views.
     */
    private static class SysMsgAdapter extends RecyclerBingAdapter<SysTemMsgBean> {
        /**
         * The pattern keeps minutes, so two messages within the same minute show the same time.
         * Formatting uses the device's default time zone.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SysMsgAdapter() {
            super(R.layout.item_sysmsg);
        }

        /**
         * The time text comes from created_at: for example, "90" is multiplied to 90000 ms past
         * the epoch and then formatted with the pattern above.
         */
        @Override
        public void convert(MyViewHolder holder, ViewDataBinding binding, SysTemMsgBean bean, int position) {
            binding.setVariable(BR.data, bean);
            holder.setTextView(R.id.title, bean.title);
            holder.setTextView(R.id.content, bean.content);
            // created_at is in seconds
            holder.setTextView(R.id.time, simpleDateFormat.format(new Date(Long.parseLong(bean.created_at) * 1000)));
        }
    }
}
