/*
 * Posts a short status tied to one of the user's skills, with optional images. On creation a wheel
 * dialog is set up and getData loads the user's skills, filling both the dialog's titles and the
 * ids list that Publish later searches by title. Publish validates the chosen skill and the text
 * and builds the skill JSON. Submit sends that JSON with each picked image as a file, and
 * OnSuccess closes the screen on code 0000.
 */
package com.solnorix.yuewan.release;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.MoreFragment;
import com.solnorix.yuewan.MoreImgBean;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.SKillBean;
import com.solnorix.yuewan.databinding.ActivityPublishingDynamicsBinding;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */

public class Publishing_dynamics_Fm extends MoreFragment<ActivityPublishingDynamicsBinding> implements One_Weel_Dialog.OneWeelListener{

    /**
     * Skills from the last getData response, in the same order as the dialog's title list; Publish
     * matches the chosen text against classstr.
     */
    private List<SKillBean> ids=new ArrayList<>();
    private One_Weel_Dialog skill_dialog;

    @Override
    public void CreateView(Bundle view) {
        super.CreateView(view);
        bing.setAct(this);
        init(bing.recyclerView);
        // The parent init sets up the image grid first; then the no-argument init builds the
        // dialog and starts the skill request.
        init();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void init() {
        skill_dialog =new One_Weel_Dialog(getActivity());
        skill_dialog.setStr("选择技能");
        skill_dialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        skill_dialog.setOnWeelListener(this);
        getData();
    }

    @Override
    public void getData() {
        OkHttpUtils okHttpUtils= OkHttpUtils.getInit().InitClient().setUrl("https://yue.example/api//skill/index")
                .AddHead("Authorization",UserUtils.getBase64(getContext()));
        okHttpUtils.StartPost(getActivity(), new HttpCallBack() {
            @Override
            public void Success(String s) {
                super.Success(s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.getString("code").equals("0000")){
                        JSONArray array=jsonObject.getJSONArray("data");
                        List<String> strings=new ArrayList<>();
                        // ids is cleared before refilling so a repeated load does not duplicate
                        // entries; if the code is not 0000, both lists keep their old content.
                        ids.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject1=array.getJSONObject(i);
                            SKillBean sKillBean=new SKillBean();
                            sKillBean.id=jsonObject1.getString("id");
                            sKillBean.classstr=jsonObject1.getString("title");
                            sKillBean.price=jsonObject1.getString("price");
                            sKillBean.education=jsonObject1.getString("education");
                            sKillBean.work=jsonObject1.getString("work");
                            strings.add(sKillBean.classstr);
                            ids.add(sKillBean);
                        }
                        skill_dialog.setList(strings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_publishing_dynamics;
    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            if(jsonObject.getString("code").equals("0000")){
                // Closes only on code 0000; the server msg is shown in both cases.
                closeActivity();
            }
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "发布动态";
    }


    public void Publish(View view){
        String skill=bing.skill.getText().toString();
        String content=bing.content.getText().toString();
        if(!JudgeUtils.IsEmtry(skill)){
            ToastShow("请选择发布技能");
            return;
        }
        if(!JudgeUtils.IsEmtry(content)){
            ToastShow("请输入此时的心情");
            return;
        }
        try {
        JSONArray array=new JSONArray();
        // Every skill whose title equals the chosen text adds an object keyed by its id, e.g. id
        // "12" titled "Guitar" gives [{"12":"Guitar"}]; equal titles add several objects, and no
        // match sends [].
        for (int i = 0; i < ids.size(); i++) {
            if(skill.equals(ids.get(i).classstr)){
                JSONObject jsonObject1=new JSONObject();
                jsonObject1.put(ids.get(i).id,ids.get(i).classstr);
                array.put(jsonObject1);
            }
        }
        Submit(array.toString(),content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*提交动态*/
    private void Submit(String Json, String content) {
        OkHttpUtils okHttpUtils= OkHttpUtils.getInit().InitClient()
                .setUrl("https://yue.example/api/member/dynamics")
                .AddHead("Authorization",UserUtils.getBase64(getContext()))
                .Params("skill",Json)
                .Params("description",content);
        // Only entries with an imageBean become files, so the indices stay contiguous (picture[0],
        // picture[1]) and the add-image entry never takes a slot.
        int postion=0;
        for (int i = 0; i < data.size(); i++) {
            MoreImgBean bean=data.get(i);
            if(bean.imageBean!=null){
                okHttpUtils.FileParams("picture["+postion+"]",bean.imageBean.getImagePath());
                postion++;
            }
        }
        okHttpUtils.StartPostProgress(getActivity(),"发布动态",this);
    }

    public void ChoseSkill(View view) {
        // The dialog list stays empty until getData succeeds with at least one skill, so a user
        // with no skills is told to publish one first.
        if(skill_dialog.getList().size()<=0){
            ToastShow("请先发布技能");
            return;
        }
        skill_dialog.show();
        skill_dialog.setStr(bing.skill.getText().toString());
    }

    @Override
    public void OneWeelListener(int position, String str) {
        // The picked title becomes the skill text that Publish matches against ids.
        bing.skill.setText(str);
    }
}
