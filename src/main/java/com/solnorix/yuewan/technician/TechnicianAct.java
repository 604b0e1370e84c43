/*
 * Shows technician groups fetched from the server and opens a detail screen when a technician is
 * tapped. onCreate wires the binding and builds the outer adapter with this activity as its item
 * listener, then calls getData, which posts to the technician endpoint with the stored
 * authorization header. The reply comes back to OnSuccess, which turns each array element into a
 * group and appends it to the adapter. A tap on a technician in any nested grid arrives in
 * ItemClick with that technician's bean.
 */
package com.solnorix.yuewan.technician;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityTechnicianBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TechnicianAct extends ShowBingApp<ActivityTechnicianBinding> implements RecyclerBaseAdapter.ItemClickListener<TechnicianBean.ChildBean> {

    private TechnicianAdapter adapter;
    private Gson gson=new Gson();



    @Override
    public Class setLoginClass() {
        // Returns null, so this screen names no login activity.
        return null;
    }


    private void getData(){
        // The second argument makes this activity the callback, so the response body reaches
        // OnSuccess below.
        OkHttpUtils.getInit().InitClient().setUrl("https://app-server.example/api/member/technician")
                .AddHead("Authorization",UserUtils.getBase64(this))
                .StartPost(this,this);
    }


    @Override
    public int ViewCreate() {
        return R.layout.activity_technician;
    }

    @Override
    public void OnSuccess(String response) {
        try {
            // Runs before parsing, so the loading state ends even when the code is not a success
            // or the JSON fails to parse.
            endPreLoading();
            JSONObject object = new JSONObject(response);
            // Only code "0000" counts as success; any other code leaves the list unchanged, and a
            // missing "code" key throws the JSONException caught below.
            if(object.getString("code").equals("0000")){
                JSONArray dataarry = object.getJSONArray("data");
                List<TechnicianBean> data=new ArrayList<>();
                for (int n=0;n<dataarry.length();n++){
                    // Each element is read back as a JSON string and mapped by Gson onto
                    // TechnicianBean by field name (title, child).
                    data.add(gson.fromJson(dataarry.getString(n),TechnicianBean.class));
                }
                adapter.AddList(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // The adapter must exist before getData runs, because OnSuccess calls AddList on it.
        adapter=new TechnicianAdapter(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this,5)));
        // This activity is passed on through TechnicianAdapter to each nested TechnicianAdapter2,
        // so taps on child items reach ItemClick.
        adapter.setListener(this);
        getData();
    }

    @Override
    public String setTitle() {
        return "家庭技师";
    }

    @Override
    public void ItemClick(View view, TechnicianBean.ChildBean v, int post) {
        Intent intent=new Intent(this, WitkeyDetailAct.class);
        // The technician id travels under the key "id" for WitkeyDetailAct.
        intent.putExtra("id",v.id);
        openActivity(intent);
    }
}
