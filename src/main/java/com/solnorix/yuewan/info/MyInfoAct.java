/*
 * Lets the signed-in user view and edit nickname, sex, age, signature and avatar. init fills the
 * views from the JSON kept in the stored user's data field, and the age dialog, sex callback and
 * image picker only change the views. Save reads the views back. If a new avatar was picked, Save
 * uploads it first and passes the returned URL to ChangeInfo; otherwise it reuses the avatar URL
 * loaded by init. OnSuccess handles the reply to the profile update: on code 0000 it refreshes the
 * stored user info and closes the screen.
 */
package com.solnorix.yuewan.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMyInfoBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.dialog.SexDialog;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoAct extends ShowNotBingApp<ActivityMyInfoBinding> implements SexDialog.SexBack, One_Weel_Dialog.OneWeelListener {
    /**
     * Wheel dialog for age, tagged with id Age so OneWeelListener can tell its picks from those of
     * other dialogs.
     */
    private One_Weel_Dialog ageDialog;
    private static final int Age=1;
    /**
     * Avatar URL from the stored profile, sent unchanged when no new image has been picked.
     */
    private String headstr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        imagePicker=new ImagePicker();

        ageDialog = new One_Weel_Dialog(Age, this);
        ageDialog.setStr("年龄选择");
        ageDialog.setBtnBg(R.drawable.btn_delbg, R.drawable.btn_surebg);

        // Ages 16 to 76 inclusive, 61 entries, kept as strings so the chosen item can go straight
        // into the age view.
        List<String>list=new ArrayList<>();
        for (int a=16;a<=76;a++){
            list.add(a+"");
        }
        ageDialog.setList(list);
        ageDialog.setOnWeelListener(this);
        init();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void init(){
        UserBean userBean = UserUtils.getUserBean(this);
        try {
            JSONObject object = new JSONObject(userBean.data);
            bing.name.setText(object.getString("nickname"));
            // Sex is stored as "1" for male; any other value is shown as female.
            bing.sex.setText(object.getString("sex").equals("1")?"男":"女");
            bing.age.setText(object.getString("age"));
            String str = object.getString("autograph");
            // The signature is shown only when JudgeUtils.IsEmtry accepts it; Save uses the same
            // check to reject an empty nickname.
            if (JudgeUtils.IsEmtry(str)){
                bing.autograph.setText(str);
            }
            headstr = object.getString("cover");
            ImgLoaderUtils.ShowCircleImg(bing.headImg,headstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
      /**
       * Local path of a newly picked avatar. It stays null until onActivityResult receives an
       * image, and a non-null value makes Save upload before updating.
       */
      private String FileHeadstr;
    @Override
    public int ViewCreate() {
        return R.layout.activity_my_info;

    }

    @Override
    public void OnSuccess(String str) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The server message is toasted whatever the code, so failures still show the server's
            // text.
            if (jsonObject.getString("code").equals("0000")){
                UserUtils.getUserInfo(this);
                closeActivity();
            }
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "个人信息";
    }
    public void Save(View v){
        final String name = bing.name.getText().toString();
        // Maps the shown label back to the server code, the reverse of init: "男" gives "1" and
        // anything else gives "2".
        final String sex = bing.sex.getText().toString().equals("男")?"1":"2";
        final String age = bing.age.getText().toString();
        if (!JudgeUtils.IsEmtry(name)){
            ToastShow("请输入昵称");
            JudgeUtils.shakeAnimation(bing.name,3);
            return;
        }
        // The update runs inside the upload callback, so the server gets the remote URL rather
        // than a local path. If the upload code is not 0000 or the data array is empty, no update
        // is sent.
        if (FileHeadstr!=null){
            OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//common/upload").FileParams("file",FileHeadstr).StartPostProgress(this, "上传头像", new HttpCallBack() {
                @Override
                public void Success(String str) {
                    super.Success(str);
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.getString("code").equals("0000")){
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array.length()>0){
                                String urlStr = array.getString(0);
                                ChangeInfo(name,sex,age,urlStr,bing.autograph.getText().toString());

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }else {
            ChangeInfo(name,sex,age,headstr,bing.autograph.getText().toString());
        }

    }
    /**
     * Posts all five fields in one request behind a progress dialog; the reply goes to this
     * activity's OnSuccess.
     */
    private void ChangeInfo(String nickname,String sex,String age,String headstr,String autograph){

        UserUtils.getChangeInfo(this).Params("sex",sex).Params("nickname",nickname)
                .Params("age",age).Params("cover",headstr).Params("autograph",autograph).StartPostProgress(this,"修改个人信息",this);
    }
    public void ChangeHead(View v){

            // Starts the picker under request code ChangeHead, which onActivityResult checks for.
            imagePicker.start(this,ChangeHead,1,1,500,500);

    }
    private ImagePicker imagePicker;
    private static final int ChangeHead=1086;@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null intent or an empty ImageBeans list leaves the previous
        // avatar choice in place.
        if (requestCode==ChangeHead&&data != null) {
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            if (imageBeans != null) {
                if (imageBeans.size() > 0) {
                    ImageBean headbean = imageBeans.get(0);
                    FileHeadstr = headbean.getImagePath();
                    if (FileHeadstr!=null){
                        ImgLoaderUtils.ShowCircleImg(bing.headImg,FileHeadstr);
                    }

                }
            }
        }
    }
    public void ChangeAge(View v){
        ageDialog.show();
    }

    @Override
    public void sexBack(String sex) {
        // Same mapping as init: "1" shows male and anything else shows female.
        bing.sex.setText(sex.equals("1")?"男":"女");
    }

    @Override
    public void OneWeelListener(int id, String str) {
        // Only picks from the age dialog are applied; picks carrying other ids are ignored.
        if (id==Age){
            bing.age.setText(str);
        }
    }
}
