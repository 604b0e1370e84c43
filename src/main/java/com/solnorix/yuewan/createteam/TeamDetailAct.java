/*
 * Shows one team's header details followed by its members in a single list. The TeamBean arrives
 * as an intent extra, is tagged Head and added first. getTeamMember then posts the team id, and
 * OnSuccess appends each returned member tagged Member. The same data list is passed to the
 * adapter each time, so the header stays first. setTitle reads the extra itself if teamBean is not
 * yet set, and uses a fixed title when there is none.
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityTeamDetailBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailAct extends ShowBingApp<ActivityTeamDetailBinding> {

    public static final String TeamDetailStr="TeamDetailStr";

    private TeamDetailAdapter adapter;

    private List<MuiltBean> data=new ArrayList<>();

    private TeamBean teamBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the launching intent carried no extra under TeamDetailStr, in which case no
        // header row is added.
        teamBean= (TeamBean) getIntent().getSerializableExtra(TeamDetailStr);

        adapter=new TeamDetailAdapter();

        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter);

        if(teamBean!=null){
            teamBean.type=TeamDetailAdapter.Head;
            data.add(teamBean);
        }

        adapter.setClearList(data);

        getTeamMember();

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void getTeamMember(){
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/teams/leaguer")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("id",teamBean.id)
                .StartPost(this,this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void OnSuccess(String str) {
        try {

            JSONObject object=new JSONObject(str);

            endPreLoading();

            // Only code "0000" counts as success, and any other code leaves just the header shown.
            // Members sit under data.data, an array nested inside the data object.
            if(object.getString("code").equals("0000")){

                JSONArray dataarry = object.getJSONObject("data").getJSONArray("data");
                for(int n=0;n<dataarry.length();n++){

                    MemberBean memberBean=gson.fromJson(dataarry.getString(n),MemberBean.class);
                    memberBean.type=TeamDetailAdapter.Member;
                    data.add(memberBean);
                    // Each pass hands over the whole accumulated list, header included, so after
                    // the loop the adapter holds the header plus every member.
                    adapter.setClearList(data);
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        if(teamBean==null){
            teamBean= (TeamBean) getIntent().getSerializableExtra(TeamDetailStr);
        }
        return teamBean==null?"我的团队":teamBean.title;
    }
}
