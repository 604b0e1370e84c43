/*
 * Shows all skill categories as two linked lists: a left list of top-level groups and a right list
 * whose rows each show one group's children. getData sends one request, and OnSuccess loads the
 * same parsed groups into both adapters, so a position means the same group on both sides. Tapping
 * a left item scrolls the right list to that group, and scrolling the right list moves and
 * highlights the matching left item. Tapping a child either returns it to the caller, when
 * launched with ChosieSkillI set to true, or opens ChoiseAct filtered by that child.
 */
package com.solnorix.yuewan.classification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.choisedetail.ChoiseAct;
import com.solnorix.yuewan.choisedetail.ChoiseInputBean;
import com.solnorix.yuewan.databinding.ActivityAllClassifyBinding;
import com.solnorix.yuewan.home.home.Group;
import com.solnorix.yuewan.home.home.GroupBean;
import com.solnorix.yuewan.utils.HomeBar;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 全部分类Act
 */
public class AllClassifyAct extends ShowBingApp<ActivityAllClassifyBinding> implements ClassLeftAdapter.onItemClickLitener, HomeBar.HomeBarClickBackListener {

    private ClassLeftAdapter classLeftAdapter;
    private ClassRightAdapter classRightAdapter;
    private Gson gson = new Gson();
    /**
     * Intent keys: ChosieSkillI is a boolean extra that switches child taps into pick-and-return
     * mode, and ChosieSkillR carries the picked GroupBean back in the result.
     */
    public static final String ChosieSkillI = "ChosieSkillI";
    public static final String ChosieSkillR = "ChosieSkillR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        bing.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView1.setAdapter(classLeftAdapter = new ClassLeftAdapter(this));
        bing.recyclerView2.setAdapter(classRightAdapter = new ClassRightAdapter());
        // Both listeners are wired before getData runs, so rows bound after the response already
        // forward their taps.
        classRightAdapter.setHomeBarClickBackListener(this);
        classLeftAdapter.setOnItemClickLitener(this);
        getData();

        bing.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l= (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible right row's position indexes the left list directly, which
                // relies on both adapters holding the same groups in the same order.
                int adapterNowPos = l.findFirstVisibleItemPosition();
                // In a single pass, the matching left row is scrolled to the top and marked
                // chosen, and every other chosen row is cleared; rows that are already cleared are
                // not redrawn.
                for(int n=0;n<classLeftAdapter.mData.size();n++){
                    if(classLeftAdapter.mData.get(adapterNowPos).id.equals(classLeftAdapter.mData.get(n).id)){
                        LinearLayoutManager manager=(LinearLayoutManager)bing.recyclerView1.getLayoutManager();
                        manager.scrollToPositionWithOffset(n, 0);

                        classLeftAdapter.mData.get(n).Choised=true;
                        classLeftAdapter.notifyItemChanged(n);
                    }else{
                        if(classLeftAdapter.mData.get(n).Choised){
                            classLeftAdapter.mData.get(n).Choised=false;
                            classLeftAdapter.notifyItemChanged(n);
                        }
                    }
                }
            }
        });
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * 获取分类数据
     */
    private void getData(){
        // The response comes back asynchronously to OnSuccess, because this activity is passed in
        // as the callback.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app-server.example/api/common/groups")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .StartPost(this,this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_all_classify;
    }

    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
        endPreLoading();
        try {
            JSONObject object=new JSONObject(str);
            // Only a code of "0000" loads data; other codes leave both lists as they were, and
            // malformed JSON is only printed.
            if(object.getString("code").equals("0000")){
                List<Group> groups=new ArrayList<>();
                JSONObject data=object.getJSONObject("data");
                JSONArray allarray=data.getJSONArray("all");
                for(int n=0;n<allarray.length();n++){
                    Group group=gson.fromJson(allarray.getString(n),Group.class);
                    // The first group starts as chosen, so the left list highlights it while the
                    // right list sits at its top.
                    if(n==0){
                        group.Choised=true;
                    }
                    groups.add(group);
                }
                classLeftAdapter.setClearList(groups);
                classRightAdapter.setClearList(groups);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "全部分类";
    }

    /**
     * 技能分类一级
     */
    @Override
    public void onItemClickLinerer(Group group) {
        // Matching is by id, not by position. The first match is scrolled to the top of the right
        // list, and no match leaves it unmoved. That scroll fires onScrolled, which re-syncs the
        // left highlight.
        List<Group> data=classRightAdapter.mData;
        for(int n=0;n<data.size();n++){
            if(group.id.equals(data.get(n).id)){
                LinearLayoutManager manager=(LinearLayoutManager)bing.recyclerView2.getLayoutManager();
                manager.scrollToPositionWithOffset(n, 0);
                break;
            }
        }
    }

    /**
     * 技能分类二级
     * @param groupBean
     */
    @Override
    public void onHomeBarClickBackListener(GroupBean groupBean) {
        // In pick mode, the chosen child goes back with result code 1 and this screen closes.
        if(getIntent().getBooleanExtra(ChosieSkillI,false)){
            Intent intent=new Intent();
            intent.putExtra(ChosieSkillR,groupBean);
            setResult(1,intent);
            closeActivity();
        }else{
            // In browse mode, classify becomes a JSON array string holding only the child's id; a
            // null child leaves classify unset.
            ChoiseInputBean choiseInputBean=new ChoiseInputBean();
            if(groupBean!=null){
                JSONArray array=new JSONArray();
                array.put(groupBean.id);
                choiseInputBean.classify=array.toString();
            }
            Intent intent=new Intent(this, ChoiseAct.class);
            intent.putExtra("ChoiseI",choiseInputBean);
            openActivity(intent);
        }
    }
}
