/*
 * Shows the skills fetched from the server, lets the user pick some, and returns the picked ones
 * to the caller as the activity result. Skills passed in under MySkillI are matched by id against
 * the fetched list, so they start out ticked and count toward MySkillAdapter's limit. The confirm
 * button in the app bar collects every ticked item and returns them under MySkillR.
 */
package com.solnorix.yuewan.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMySkillBinding;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySkillAct extends NotLoginOutBaseAct<ActivityMySkillBinding> {
    private MySkillAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Extra key for the skills already chosen, read in onCreate; if the extra is absent, getData
     * ticks nothing.
     */
    public static final String MySkillI="MySkillI";
    private List<MySkillBean> skilldata = new ArrayList<>();
    /**
     * Extra key under which the ticked skills are returned as an ArrayList.
     */
    public static final String MySkillR="MySkillR";

    @Override
    public boolean IsGoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter = new MySkillAdapter(this));
        // This is read after the adapter exists but before getData runs, so the fetch can see it.
        // A missing extra makes it null, which getData checks.
        skilldata=(List<MySkillBean>) getIntent().getSerializableExtra(MySkillI);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this,3)));
        appbar.setRight_text("确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the adapter's whole list, not only the visible rows, and keeps the items
                // whose choise flag is set.
                List<MySkillBean> data=adapter.mData;
                ArrayList<MySkillBean> rdata=new ArrayList<>();
                for (int n = 0; n <data.size() ; n++) {
                    if (data.get(n).choise){
                        rdata.add(data.get(n));
                    }
                }
                // With nothing ticked, the press does nothing and the screen stays open; otherwise
                // the list is returned with result code 1.
                if (rdata.size()>0){
                    Intent intent=new Intent();
                    intent.putExtra(MySkillR,rdata);
                    setResult(1,intent);
                    closeActivity();
                }

            }
        });
        getData();
    }

    private void getData() {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api/common/skills")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .StartPost(this, new HttpCallBack() {
                    @Override
                    public void Success(String result) {
                        super.Success(result);
                        try {
                            JSONObject object=new JSONObject(result);
                            // Only a "0000" code fills the list. Any other code, or a parse error,
                            // leaves the list as it was, but endPreLoading below still runs.
                            if (object.getString("code").equals("0000")){
                                List<MySkillBean> data=new ArrayList<>();
                                JSONArray array=object.getJSONArray("data");
                                for (int n = 0; n <array.length() ; n++) {
                                    MySkillBean mySkillBean=gson.fromJson(array.getString(n),MySkillBean.class);
                                    if (skilldata!=null){
                                        for (int i = 0; i <skilldata.size() ; i++) {
                                            // Matching is by id, and the break stops at the first
                                            // match, so a skill listed twice in the extra is
                                            // counted once in adapter.size. For example, if the
                                            // extra holds ids 3 and 7 and the server returns 1, 3
                                            // and 7, items 3 and 7 start ticked and size becomes
                                            // 2.
                                            if (mySkillBean.id.equals(skilldata.get(i).id)){
                                                mySkillBean.choise=true;
                                                adapter.size++;
                                                break;
                                            }
                                        }
                                    }
                                    data.add(mySkillBean);
                                }
                                adapter.setClearList(data);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        endPreLoading();
                    }
                });
    }


    @Override
    public boolean ShowPre() {
        return true;
    }

    @Override
    public void OnSuccess(String result) {

    }


    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_my_skill;
    }


    @Override
    public String setTitle() {
        return "擅长技能";
    }

}
