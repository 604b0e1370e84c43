/*
 * Shows the three wallet balances fetched from the server and links to the payment settings,
 * withdrawal, recharge and per-balance detail screens. getData posts to the wallet detail
 * endpoint, and OnSuccess fills the three amount views. This runs once on create and again
 * whenever a "GetUserInfo" Rx event arrives, so the balances refresh after other screens post that
 * event.
 */
package com.solnorix.yuewan.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMyWalletBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.detail.WalletDetailAct;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.StrUtils2;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletAct extends ShowNotBingApp<ActivityMyWalletBinding>{
    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // Fetches the balances again each time "GetUserInfo" is posted on the Rx manager.
        getRxManager().add("GetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getData();
            }
        });
        getData();
    }

    private void getData(){
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://api.wallet.example/api/wallet/detail")
                .AddHead("Authorization",UserUtils.getBase64(this))
                .StartPost(this,this);
    }
    @Override
    public int ViewCreate() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void OnSuccess(String response) {
        try {
            // Only the first entry of data is read; an empty array or a non-"0000" code leaves the
            // views unchanged.
            JSONObject object = new JSONObject(response);
            if(object.getString("code").equals("0000")){
                JSONArray data = object.getJSONArray("data");
                if(data.length() > 0){
                    JSONObject dataobj = data.getJSONObject(0);
                    // The server sends amounts in cents, so each is divided by 100.0, e.g. "12345"
                    // becomes 123.45 before formatting.
                    bing.moneny.setText(StrUtils2.setMoeny(Double.parseDouble(dataobj.getString("remaining")) / 100.0));
                    bing.wekimoneny.setText(StrUtils2.setMoeny(Double.parseDouble(dataobj.getString("witkey")) / 100.0));
                    bing.teammoneny.setText(StrUtils2.setMoeny(Double.parseDouble(dataobj.getString("team")) / 100.0));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void PaySetting(View view){
        openActivity(PaySettAct.class);
    }

    public void WithDrawl(View view){
        openActivity(WithDrawlAct.class);
    }

    public void Regitser(View view){
        openActivity(RechargeAct.class);
    }

    public void BalanceDetailed(View view){
        Intent intent = new Intent(this, WalletDetailAct.class);
        // The extra value matches the JSON field name of the balance (here remaining, and witkey
        // and team below), so the detail screen knows which balance to show.
        intent.putExtra("WalletDetailActTYPE","remaining");
        openActivity(intent);
    }

    public void WikeDetailed(View view){
        Intent intent = new Intent(this, WalletDetailAct.class);
        intent.putExtra("WalletDetailActTYPE","witkey");
        openActivity(intent);
    }

    public void TeamDetailed(View view){
        Intent intent = new Intent(this, WalletDetailAct.class);
        intent.putExtra("WalletDetailActTYPE","team");
        openActivity(intent);
    }

    @Override
    public String setTitle() {
        return "我的钱包";
    }

}
