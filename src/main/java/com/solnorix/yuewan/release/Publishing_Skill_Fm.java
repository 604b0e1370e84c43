/*
 * Publishes a new skill or updates an existing one. When editing, the form is filled from a
 * MySkillBean passed in the intent, and the image grid is seeded from the skill images stored in
 * the user data. Publish reads and validates every field. ChangeMyInfo then uploads any newly
 * picked images, merges the returned paths with the kept ones and sends the list as skill_imgs
 * through ChangeInfo. Only after that request succeeds does Back call Sumbit, which posts the
 * skill itself; OnSuccess closes the screen when the server answers code 0000. Sumbit reads the
 * field values that Publish stored, so Publish must run first.
 */
package com.solnorix.yuewan.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.MoreFragment;
import com.solnorix.yuewan.MoreImgAdapter;
import com.solnorix.yuewan.MoreImgBean;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.databinding.ActivityPublishingSkillBinding;
import com.solnorix.yuewan.home.home.GroupBean;
import com.solnorix.yuewan.skilladmin.MySkillBean;
import com.solnorix.yuewan.utils.UpImgUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布技能
 */

public class Publishing_Skill_Fm extends MoreFragment<ActivityPublishingSkillBinding> {
    /**
     * Form values captured by Publish and read back later by Sumbit, after the image requests
     * finish; moneny holds the displayed price, not the stored one.
     */
    private String skill;
    private String moneny;
    private String skillexplain;
    private String experience;
    private String workexperience;
    private String haracteristic;
    /**
     * Request code passed to startActivityForResult when picking a category; onActivityResult does
     * not compare against it.
     */
    private static final int ChoiseSkill = 1;
    /**
     * Category id taken from the picked GroupBean or from the skill being edited; together with id
     * it decides between the create and renew endpoints in Sumbit.
     */
    private String skillid;
    /**
     * Id of the skill being edited; it stays null for a new skill, which lets Sumbit choose
     * create.
     */
    private String id;
    /**
     * Intent extra key under which the caller passes a MySkillBean to edit.
     */
    public static final String SkillR="SkillR";

    @Override
    public void CreateView(Bundle view) {
        super.CreateView(view);
        bing.setAct(this);
        // SkillImginit works on data and adapter, so it runs after init; setData runs last so edit
        // values fill the form.
        init(bing.recyclerView);
        SkillImginit();
        setData();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void setData() {
        // When the extra is absent the form stays empty and id remains null, so publishing creates
        // a new skill.
        MySkillBean bean= (MySkillBean) getActivity().getIntent().getSerializableExtra(SkillR);
        if(bean!=null){
            id=bean.id;
            skillid=bean.class_id;
            bing.skill.setText(bean.title);
            // For type 3 only the title is shown; the other fields stay blank and must be typed in
            // before Publish passes.
            if(!bean.type.equals("3")){
                // The stored price is divided by 100 for display, e.g. price "5000" shows as 50.0;
                // Sumbit multiplies it back by 100.
                bing.moneny.setText(""+Double.parseDouble(bean.price)/100d);
                bing.skillexplain.setText(bean.des);
                bing.experience.setText(bean.education);
                bing.workexperience.setText(bean.work);
                bing.haracteristic.setText(bean.character);
            }
            LogUtils.e(bean);
        }
    }

    /*技能图画*/
    private void SkillImginit() {
        try {
            // The stored user data is a JSON string whose skill_imgs value is itself a JSON array
            // of image paths; if either parse fails, the exception is caught and the grid keeps
            // its previous entries.
            JSONObject jsonObject=new JSONObject(UserUtils.getUserData(getContext()));
            String Skill_Img=jsonObject.getString("skill_imgs");
            JSONArray array=new JSONArray(Skill_Img);
            // Drops the last entry so the loaded images come before the add-image entry appended
            // below.
            if(data.size()>0)
                data.remove(data.size()-1);
            for (int i = 0;i<array.length();i++){
                MoreImgBean imgBean=new MoreImgBean();
                ImageBean bean=new ImageBean();
                // No folder id is assigned here, and ChangeMyInfo uploads only entries whose
                // folder id is non-null.
                imgBean.type=MoreImgAdapter.Head;
                bean.setImagePath(array.getString(i));
                imgBean.imageBean=bean;
                data.add(imgBean);
            }
            // The add-image entry is appended only while fewer than MaxNum entries exist, so a
            // full grid has no trailing placeholder.
            if(data.size()<MaxNum){
                MoreImgBean imgBean = new MoreImgBean();
                imgBean.type=MoreImgAdapter.Foot;
                data.add(imgBean);
            }
            adapter.setClearList(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_publishing__skill_;
    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            // On code 0000 the SkillListChange event is posted before this screen closes; the
            // server msg is shown either way.
            if(jsonObject.getString("code").equals("0000")){
                getRxManager().post("SkillListChange");
                closeActivity();
            }
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "发布技能";
    }

    /*选择技能*/
    public void ChoseSkill(View view){
        // Opens the category list with the ChosieSkillI flag set; a picked GroupBean comes back
        // through onActivityResult as ChosieSkillR.
        Intent intent=new Intent(getContext(), AllClassifyAct.class);
        intent.putExtra("ChosieSkillI",true);
        startActivityForResult(intent,ChoiseSkill);
    }

    public void Publish(View view){
        skill=bing.skill.getText().toString();
        moneny=bing.moneny.getString();
        skillexplain=bing.skillexplain.getText().toString();
        experience=bing.experience.getText().toString();
        workexperience=bing.workexperience.getText().toString();
        haracteristic=bing.haracteristic.getText().toString();

        // One entry or fewer means only the add-image placeholder, or nothing, is present, so no
        // image was picked.
        if(data.size()<=1){
            ToastShow("请选择技能图片");
            JudgeUtils.shakeAnimation(bing.recyclerView,3);
            return;
        }
        // Each check stops at the first failing field, shows a message and shakes that view;
        // IsEmtry must return true for the field to pass.
        if(!JudgeUtils.IsEmtry(skill)){
            ToastShow("请选择技能分类");
            JudgeUtils.shakeAnimation(bing.skill,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(moneny)){
            ToastShow("请输入有效服务价格（小时）");
            JudgeUtils.shakeAnimation(bing.moneny,3);
            return;
        }
        // The price must lie within 1 to 10000 per hour; e.g. 0.5 or 20000 is rejected, while 50
        // passes.
        if(Double.parseDouble(moneny)>10000||Double.parseDouble(moneny)<1){
            ToastShow("请输入有效服务价格（1-10000/小时）");
            JudgeUtils.shakeAnimation(bing.moneny,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(skillexplain)){
            ToastShow("请输入技能介绍");
            JudgeUtils.shakeAnimation(bing.skillexplain,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(experience)){
            ToastShow("请输入教育经历");
            JudgeUtils.shakeAnimation(bing.experience,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(workexperience)){
            ToastShow("请输入工作经验");
            JudgeUtils.shakeAnimation(bing.workexperience,3);
            return;
        }
        if(!JudgeUtils.IsEmtry(haracteristic)){
            ToastShow("请输入性格特点");
            JudgeUtils.shakeAnimation(bing.haracteristic,3);
            return;
        }
        ChangeMyInfo();
    }

    public void ChangeMyInfo(){
        List<String> datastr=new ArrayList<>();
        List<String> nowdatastr=new ArrayList<>();
        // Entries with a folder id go to the upload list, other image entries keep their path as
        // is, and entries without an imageBean are skipped.
        for (int i = 0; i <data.size() ; i++) {
            MoreImgBean bean=data.get(i);
            if(bean.imageBean!=null&&bean.imageBean.getFloderId()!=null)
                datastr.add(bean.imageBean.getImagePath());
            else if(bean.imageBean!=null)
                nowdatastr.add(bean.imageBean.getImagePath());
        }
        // With nothing to upload, the kept paths are sent directly; e.g. two loaded images give a
        // two-element JSON array.
        if(datastr.size()<=0){
            JSONArray array=new JSONArray();
            for (int i = 0; i < nowdatastr.size(); i++) {
                array.put(nowdatastr.get(i));
            }
            ChangeInfo(array.toString());
        }else
            UpImg(datastr, nowdatastr);
    }

    private void ChangeInfo(String Json) {
        // Saves the image list into the user info first; the skill post happens only from Back
        // after this succeeds.
        UserUtils.getChangeInfo(getContext())
                .AddHead("Authorization",UserUtils.getBase64(getContext()))
                .Params("skill_imgs",Json)
                .StartPostProgress(getActivity(),"发布技能",new Back());
    }

    private void UpImg(List<String> data, List<String> nowdatastr) {
        UpImgUtils.UpImg2(getActivity(), data, new HttpCallBack() {
            @Override
            public void Success(String json) {
                super.Success(json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // The returned data array holds the uploaded paths and the kept paths are
                    // appended after them, so new images come first in skill_imgs; any other code
                    // ends the publish without a message.
                    if(jsonObject.getString("code").equals("0000")){
                        JSONArray array=jsonObject.getJSONArray("data");
                        for (int i = 0; i < nowdatastr.size(); i++) {
                            array.put(nowdatastr.get(i));
                        }
                        ChangeInfo(array.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void Sumbit(){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().InitClient();
        // create is used only for a new skill with a category id; an edit, or a missing category
        // id, goes to renew.
        if(id==null&&skillid!=null)
            okHttpUtils.setUrl("https://yue.example/api/skill/create");
        else
            okHttpUtils.setUrl("https://yue.example/api/skill/renew");

        okHttpUtils.AddHead("Authorization", UserUtils.getBase64(getActivity()))
                .Params("des", skillexplain)
                .Params("work",workexperience)
                .Params("price",""+Double.parseDouble(moneny)*100.0)
                .Params("class",skill)
                .Params("class_id",skillid)
                .Params("id",id)
                .Params("education",experience)
                .Params("character",haracteristic)
                .StartPostProgress(getActivity(),"发布技能",this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked; any returned intent carrying
        // ChosieSkillR sets the category text and skillid.
        if(data!=null){
            GroupBean bean=data.getParcelableExtra("ChosieSkillR");
            if(bean!=null){
                bing.skill.setText(bean.title);
                skillid=bean.id;
            }
        }
    }
    private class Back extends HttpCallBack{
        @Override
        public void Success(String s) {
            // Refreshes the user info after skill_imgs changed, then posts the skill with the
            // fields Publish captured.
            UserUtils.getUserInfoNotChange(getActivity());
            Sumbit();
        }
    }
}
