/*
 * Shows a witkey's skill tab: a photo grid and a row of selectable skill chips whose detail texts
 * fill in when a chip is picked. Fragment arguments supply an image array, a skills JSON array and
 * the witkey id. CreateView styles the views in init, picks visibility from the raw skill count,
 * then fills the grid and the chips. Picking a chip stores its SKillBean on the host
 * WitkeyDetailAct and shows its details. Invitation posts the id, and OnSuccess toasts the
 * server's msg.
 */
package com.solnorix.yuewan.witkeydetail;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.SKillBean;
import com.solnorix.yuewan.databinding.FmWekiSkillBinding;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.TextChoseView;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmWekiSkill extends AppBingFm<FmWekiSkillBinding>  implements TextChoseView.TextItemClick {

    public static final String FmWekiSkillImgs ="FmWekiSkillImgs";
    public static final String FmWekiSkillSkill ="FmWekiSkillSkill";
    public static final String FmWekiSkillid ="FmWekiSkillid";
    /**
     * Witkey id from the arguments, sent as wid by Invitation. It is null when no bundle was
     * given.
     */
    private String id;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_weki_skill;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);

        // Runs before any data is set, so the chip view and grid already have their padding,
        // colors and click listener when items arrive.
        init();

        Bundle bundle = getArguments();
        try {

            if (bundle != null){
                String imgs = bundle.getString(FmWekiSkillImgs);

                String skills = bundle.getString(FmWekiSkillSkill);
                // A missing skills argument counts as an empty array, so the empty state shows
                // instead of a parse error.
                JSONArray jsonArray = new JSONArray(skills == null ? "[]" : skills);
                id = bundle.getString(FmWekiSkillid);

                // This choice goes by the raw array length. setSkilltData may later switch to the
                // empty state if filtering leaves nothing.
                if (jsonArray.length()>0){
                    bing.textchose.setVisibility(View.VISIBLE);
                    bing.over.setVisibility(View.VISIBLE);
                    bing.notover.setVisibility(View.GONE);
                }else {
                    bing.textchose.setVisibility(View.GONE);
                    bing.over.setVisibility(View.GONE);
                    bing.notover.setVisibility(View.VISIBLE);
                }

                if (imgs != null){
                    setImgtData(imgs);
                }
                // Skipped when the argument was absent, which keeps the empty state chosen above.
                if (skills != null){
                    setSkilltData(jsonArray);
                }
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void init(){
        bing.textchose.setPaddingLeftRight(20);
        bing.textchose.setPaddingTopBottom(5);
        bing.textchose.setItemPadding(20);
        bing.textchose.setTextSize(40);
        bing.textchose.setOnTextItemClick(this);
        bing.textchose.setNotChosedBg(R.drawable.app_gray_raduis_stoke);
        bing.textchose.setChosedBg(R.drawable.app_red_raduis_stoke);
        bing.textchose.setNotChosedTextColor(getResources().getColor(R.color.text_gray6));
        bing.textchose.setChosedTextColor(getResources().getColor(R.color.barbackground));

        bing.imglist.setItempadding(10);
        bing.imglist.setProportion(1.0);
        bing.imglist.setWithsize(3);
    }

    /**
     * Copies each array element as a string into the grid's list. A parse error leaves the grid
     * unchanged.
     */
    private void setImgtData(String imgs){
        try {
            List<String> images =new ArrayList<>();

            JSONArray jsonArray = new JSONArray(imgs);
            for (int i = 0;i<jsonArray.length();i++){
                String img = jsonArray.getString(i);
                images.add(img);
            }
            bing.imglist.setNewData(images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one SKillBean per element. getString throws if any of the eight keys is missing,
     * which abandons the whole list and leaves the chips unset.
     */
    private void setSkilltData(JSONArray array){
        try {
            List<SKillBean>data =new ArrayList<>();
            LogUtils.e(array.toString());
            for (int i = 0;i<array.length();i++){
                JSONObject jsonObject = array.getJSONObject(i);

                SKillBean sKillBean = new SKillBean();
                sKillBean.id = jsonObject.getString("id");
                // The title key is stored in classstr.
                sKillBean.classstr = jsonObject.getString("title");
                sKillBean.price = jsonObject.getString("price");
                sKillBean.education = jsonObject.getString("education");
                sKillBean.work = jsonObject.getString("work");
                sKillBean.des = jsonObject.getString("des");
                sKillBean.type = jsonObject.getString("type");
                sKillBean.character = jsonObject.getString("character");

                // Type 3 entries are left out of the chips, e.g. types 1, 3, 2 give two chips.
                if (!sKillBean.type.equals("3")){
                    data.add(sKillBean);
                }
            }

            // If filtering removed every entry, the tab falls back to the empty state even though
            // the raw array was non-empty.
            if (data.size()>0){
                bing.textchose.setdata(data);
            }else {
                bing.textchose.setVisibility(View.GONE);
                bing.over.setVisibility(View.GONE);
                bing.notover.setVisibility(View.VISIBLE);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Invitation(View view){
        if (CheckLogin()){
            OkHttpUtils.getInit().InitClient()
                    .setUrl("https://api.example/api/member/invitingperfection")
                    .AddHead("Authorization", UserUtils.getBase64(getContext()))
                    .Params("wid",id)
                    .StartPostProgress(getActivity(),"邀请",this);

        }
    }

    @Override
    public void OnSuccess(String result) {
        super.OnSuccess(result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextItemClik(SKillBean sKillBean) {
        if (getActivity()!=null){
            ((WitkeyDetailAct)getActivity()).sKillBean = sKillBean;
        }


        bing.education.setText(sKillBean.education);
        bing.work.setText(sKillBean.work);
        bing.des.setText(sKillBean.des);
        bing.character.setText(sKillBean.character);

        bing.textchose.setVisibility(View.VISIBLE);
        // Type 3 selects the notover view, matching the filter in setSkilltData.
        if (sKillBean.type.equals("3")){
            bing.over.setVisibility(View.GONE);
            bing.notover.setVisibility(View.VISIBLE);
        }else {
            bing.over.setVisibility(View.VISIBLE);
            bing.notover.setVisibility(View.GONE);
        }

    }


}
