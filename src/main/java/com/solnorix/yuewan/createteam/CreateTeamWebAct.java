/*
 * Shows the team agreement page in a web view and requires the user to tick an agreement checkbox
 * before moving on. onCreate styles the app bar and loads the web view with a URL read from the
 * first cached config row's JSON. It then draws the checkbox from isChecked. Rule flips isChecked
 * and redraws it. When the box is unticked, Next shakes the rule view. Otherwise it saves a
 * CreateTeamWebBean for the current user's id with isSee set, opens Team_ListAct and closes
 * itself.
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityCreateTeamWebBinding;
import com.solnorix.yuewan.db.confims.Cofims;
import com.solnorix.yuewan.db.confims.CofimsDao;
import com.solnorix.yuewan.db.createteam.CreateTeamWebBean;
import com.solnorix.yuewan.db.createteam.CreateTeamWebDao;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.act.BaseWebAct;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTeamWebAct extends BaseWebAct<ActivityCreateTeamWebBinding> {

    /**
     * Starts ticked, so Next proceeds unless the user has tapped the rule toggle. setStatus must
     * run after every change so the image stays in step with this flag.
     */
    private boolean isChecked=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        if (appbar != null) {
            appbar.setBackgound(getResources().getColor(R.color.barbackground));
            appbar.setBack(R.mipmap.ic_back);
            appbar.setTitleColor(getResources().getColor(R.color.white));
        }
        init(bing.webview);
        // Draws the initial checkbox image. init has already prepared the web view that setUrl
        // loads below.
        setStatus();

        CofimsDao cofimsDao= UserUtils.getCofimsDao(this);
        Cofims cofims=cofimsDao.queryForFirst();
        try {
            // The config row's data field is a JSON string. If it lacks nin_wiki_protocol, the
            // JSONException is printed and no page is loaded.
            String url=new JSONObject(cofims.data).getString("nin_wiki_protocol");
            setUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void Next(View view){

        if(!isChecked){
            ToastShow("请同意用户协议");
            JudgeUtils.shakeAnimation(bing.rule,3);
        }else{

            CreateTeamWebDao webDao=new CreateTeamWebDao(this);
            CreateTeamWebBean webBean=null;

            JSONObject object=null;

            try {
                // Looks up an existing record by the logged-in user's id so that record is reused.
                // A null or empty query result falls back to a new bean.
                object=new JSONObject(UserUtils.getUserData(this));

                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("id",object.getString("id"));

                List<CreateTeamWebBean> webBeans=webDao.queryDataEqByClause(hashMap);

                if(webBeans==null){
                    webBean=new CreateTeamWebBean();
                }else if(webBeans.size()>0){
                    webBean=webBeans.get(0);
                }else{
                    webBean=new CreateTeamWebBean();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                if(webBean==null){
                    webBean=new CreateTeamWebBean();
                }

                // The record for this user is marked as seen and saved before the list screen
                // opens.
                webBean.isSee=true;
                webBean.id=object.getString("id");

                webDao.save(webBean);

                openActivity(Team_ListAct.class);

                closeActivity();

            }catch (Exception e){

            }

        }


    }

    public void Rule(View view){

        isChecked=!isChecked;

        setStatus();
    }

    private void setStatus(){
        if(isChecked){
            bing.checkbox.setImageResource(R.mipmap.ic_selceted);
        }else{
            bing.checkbox.setImageResource(R.mipmap.ic_notselceted);
        }
    }


    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_create_team_web;
    }

    @Override
    public String setTitle() {
        return "团队协议";
    }
}
