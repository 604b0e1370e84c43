/*
 * Shows a paged list of wallet transactions. getData POSTs the current page number and the type
 * extra, with an Authorization header, and the reply arrives in OnSuccess. Page 1 replaces the
 * adapter's list and later pages are appended. Pull-to-refresh resets to page 1, while load-more
 * advances the page before fetching. A type of "team" switches the adapter to the team row layout.
 */
package com.solnorix.yuewan.wallet.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityWalletDetailBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletDetailAct extends ShowBingApp<ActivityWalletDetailBinding> implements PullToRefreshLayout.OnRefreshListener {
     /**
      * Intent extra naming the list type. It is sent to the server and also picks the row layout.
      */
     public  static final String WalletDetailActTYPE ="WalletDetailActTYPE";
    private WalletDtailAdapter adapter;
    /**
     * One-based page counter shared by the request builder and OnSuccess, which decides between
     * replace and append from its value when the reply arrives.
     */
    private int page =1;
    private Gson gson =new Gson();
    private String type;
    @Override
    public int ViewCreate() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public String setTitle() {
        return "明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        setPullToRefreshLayout(bing.pullto);
        bing.pullto.setOnRefreshListener(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        type = getIntent().getStringExtra(WalletDetailActTYPE);
        // A null type, or any value other than "team", falls back to the plain transaction layout.
        if (type !=null &&type.equals("team")){
            bing.recyclerView.setAdapter(adapter =new WalletDtailAdapter(R.layout.item_team_detail));
        }else {
            bing.recyclerView.setAdapter(adapter =new WalletDtailAdapter(R.layout.item_walletdetail));
        }
        getData();

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private  void getData(){
        // Passing this twice routes the reply to this activity's OnSuccess.
        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/transaction/listing")
                .AddHead("Authorization",UserUtils.getBase64(this))
                .Params("page",""+page)
                .Params("type",type)
                .StartPost(this,this);

    }

    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
         try {
             JSONObject jsonObject = new JSONObject(str);
             String code = jsonObject.getString("code");
             // Only code "0000" changes the list. Any other code leaves the current rows as they
             // are.
             if (code.equals("0000")){
                 JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                 // The rows sit in a nested array under data.data, and each element is parsed into
                 // a bean by Gson.
                 JSONArray jsonArray = jsonObject1.getJSONArray("data");
                 List<WalletDtailBean> data =new ArrayList<>();
                 for (int n=0;n<jsonArray.length();n++){
                  WalletDtailBean walletDtailBean =  gson.fromJson(jsonArray.getString(n),WalletDtailBean.class);
                  data.add(walletDtailBean);
                 }
                 // For example, a refresh sets page to 1, so the reply replaces everything. A
                 // following load-more makes page 2, so its rows are appended.
                 if (page ==1){
                     adapter.setClearList(data);
                 }else {
                     adapter.AddList(data);
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
    }

    @Override
    public void onRefresh() {
            page =1;
            getData();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so page 2 is asked for right after the first
        // load.
        page++;
        getData();
    }
}
