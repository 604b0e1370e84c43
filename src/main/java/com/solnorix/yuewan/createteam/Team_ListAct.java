/*
 * Lists the current user's teams and, on tap, opens either the review-result screen or the detail
 * screen depending on the team's state. onCreate sets up the adapter with row spacing and this
 * activity as click listener, then fetches once. It also subscribes to the Team_ListActStr event,
 * so every event under that key refetches the list. OnSuccess parses the top-level data array into
 * TeamBeans and shows them. CreateTeam opens the team creation screen.
 */
package com.solnorix.yuewan.createteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityTeamListBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team_ListAct extends ShowBingApp<ActivityTeamListBinding> implements RecyclerBaseAdapter.ItemClickListener<TeamBean> {

    /**
     * Event key: anything posted under it through the Rx manager triggers getTeam again.
     */
    public static String Team_ListActStr="Team_ListActStr";

    private TeamListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bing.setAct(this);

        adapter=new TeamListAdapter(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter);
        // Row spacing comes from AutoUtils scaling a base value of 3 for this screen.
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this,3)));

        adapter.setItemClickListener(this);

        getTeam();

        getRxManager().add(
                Team_ListActStr, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getTeam();
                    }
                }
        );


    }


    @Override
    public Class setLoginClass() {
        return null;
    }

    private void getTeam(){
        // The list is scoped only by the Authorization header, as no parameters are sent.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api//teams/index")
                .AddHead("Authorization",UserUtils.getBase64(this))
                .StartPost(this,this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_team__list;
    }

    @Override
    public void OnSuccess(String str) {
        try {

            // The loading indicator ends before parsing, so it closes even when the JSON is
            // malformed or the code is not "0000".
            endPreLoading();

            JSONObject object=new JSONObject(str);
            if(object.getString("code").equals("0000")){

                JSONArray array=object.getJSONArray("data");
                // A new list is built for each response, so a refetch replaces the earlier rows
                // instead of adding to them.
                List<TeamBean> list = new ArrayList<>();
                for(int n=0;n<array.length();n++){

                    TeamBean data=gson.fromJson(array.getString(n),TeamBean.class);
                    list.add(data);
                    adapter.setClearList(list);
                }

            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    public void CreateTeam(View view){
        openActivity(CreateTeamAct.class);
    }

    @Override
    public String setTitle() {
        return "我的团队";
    }

    @Override
    public void ItemClick(View view, TeamBean teamBean, int post) {

        // States "0" (under review) and "2" (review failed) open CreateOverAct with the bean under
        // the CreateTeamOver key. State "1" and every other value open TeamDetailAct.
        if(teamBean.state.equals("0")||teamBean.state.equals("2")){
            Intent intent=new Intent(this,CreateOverAct.class);
            intent.putExtra("CreateTeamOver",teamBean);
            openActivity(intent);
        }else{
            Intent intent=new Intent(this,TeamDetailAct.class);
            intent.putExtra(TeamDetailAct.TeamDetailStr,teamBean);
            openActivity(intent);
        }


    }
}
