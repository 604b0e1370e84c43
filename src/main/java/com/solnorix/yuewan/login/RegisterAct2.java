/*
 * Second registration step: gathers the avatar, name, sex, age, skills, an optional team and an
 * address, then sends them with the phone and passwords from RegisterAct in a register request
 * that uploads the avatar file. Sex and age come from dialogs, skills from MySkillAct and the
 * avatar from ImagePicker. The address comes from MapViewAct, or from a city dialog if location
 * permission is denied. Each result arrives in onActivityResult or a listener callback and is
 * written into the bound views. Sumbit reads the views back, validates them and calls Register,
 * whose reply goes to OnSuccess.
 */
package com.solnorix.yuewan.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityRegisterAct2Binding;
import com.solnorix.yuewan.map.MapViewAct;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.CityDialog;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.dialog.SexDialog;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAct2 extends NotLoginOutBaseAct<ActivityRegisterAct2Binding> implements One_Weel_Dialog.OneWeelListener, SexDialog.SexBack, CityDialog.CityChoseistener {
    private ImagePicker imagePicker;
    private One_Weel_Dialog ageDialog;
    private SexDialog sexDialog;
    private CityDialog cityDialog;
    private PoiResultBean poiResultBean;
    /**
     * These request codes tell results apart in onActivityResult. Age is different: it is the id
     * given to the age dialog and checked in OneWeelListener.
     */
    private static final int ImgrequestCode=3;
    private static final int Age=1;
    private static final int TeamRequestCode=4;
    private static final int Myskill=5;
    private static final int OpenMap=6;
    private ImageBean imageBean;
    private String phone;
    private String pass;
    private String ComFirmPass;
    private String Team;
    /**
     * Holds the skills last returned from MySkillAct; it starts empty, so Sumbit's size check
     * fails until skills are picked.
     */
    private List<MySkillBean> skilldata = new ArrayList<>();

    @Override
    public boolean IsGoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        imagePicker=new ImagePicker();
        // These three values come from RegisterAct.Next and are sent unchanged as phone, password
        // and repeat_password.
        phone=getIntent().getStringExtra(RegisterAct.PhoneStr);
        pass=getIntent().getStringExtra(RegisterAct.PassStr);
        ComFirmPass=getIntent().getStringExtra(RegisterAct.RemfrimPassStr);
        initSexDialog();
        initAge();
        initSkill();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void initSkill() {
        bing.myskill.setItempadding(10);
        bing.myskill.setTextColor(getResources().getColor(R.color.apptextred));
        bing.myskill.setTextBg(R.drawable.app_red_raduis_stoke);
        bing.myskill.setTextSize(40);
        bing.myskill.setItempadding(11);
        bing.myskill.setEachPadding(2,30);
        bing.myskill.setTextColor(getResources().getColor(R.color.barbackground));
    }

    private void initSexDialog() {
        sexDialog=new SexDialog(this);
        sexDialog.setSexBack(this);
        sexDialog.setStatus("选择性别");
        sexDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg, getResources().getColorStateList(R.color.radio_color));

    }

    private void initAge() {
        ageDialog=new One_Weel_Dialog(Age,this);
        ageDialog.setStr("年龄选择");
        ageDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        List<String> list=new ArrayList<>();
        // Ages 16 through 76 inclusive, 61 entries, stored as strings.
        for (int n = 16; n <=76 ; n++) {
            list.add(n+"");
        }
        ageDialog.setList(list);
        ageDialog.setOnWeelListener(this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_register_act2;
    }

    @Override
    public String setTitle() {
        return "基本资料";
    }

    @Override
    public void OnSuccess(String result) {
        try {
            JSONObject object=new JSONObject(result);
            // On code "0000", the ColosActivity event closes RegisterAct and this screen closes
            // too. The server's msg is shown in both outcomes, and an unparsable reply only prints
            // the stack trace.
            if (object.getString("code").equals("0000")){
                getRxManager().post(RegisterAct.ColosActivity);
                closeActivity();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void ChangeImg(View v){
        imagePicker.start(this,ImgrequestCode,1,1,500,500);
    }
    public void ChangeSex(View v){
        sexDialog.show();
        String sex=bing.sex.getText().toString();
        // IsEmtry is used throughout as a has-text test: true means the field holds a value. Here
        // it preselects the current sex, "1" for 男 and "2" otherwise.
        if (JudgeUtils.IsEmtry(sex)){
            sexDialog.setStatus(sex.equals("男")?"1":"2");
        }
    }
    public void ChangeAge(View v){
        ageDialog.show();
        String age=bing.age.getText().toString();
        if (JudgeUtils.IsEmtry(age)){
            ageDialog.setpostion(age);
        }
    }

    public void ChangeSkill(View v){
        Intent intent=new Intent(this,MySkillAct.class);
        // The picked skills come back in onActivityResult under Myskill.
        startActivityForResult(intent,Myskill);
    }
    public void Sumbit(View v){
        String name=bing.name.getText().toString();
        String sex=bing.sex.getText().toString();
        String age=bing.age.getText().toString();
        List<MySkillBean> mskill=skilldata;
        Team=bing.team.getText().toString();
        String adress=bing.address.getText().toString();
        // The checks run in order and stop at the first missing value with a toast and a shake;
        // the address is not checked and may be sent empty.
        if (imageBean==null){
            ToastShow("请选择头像");
            JudgeUtils.shakeAnimation(bing.head,3);
        }else if (!JudgeUtils.IsEmtry(name)){
            ToastShow("请输入您的姓名");
            JudgeUtils.shakeAnimation(bing.name,3);
        }else if (!JudgeUtils.IsEmtry(sex)){
            ToastShow("请确认您的性别");
            JudgeUtils.shakeAnimation(bing.sex,3);
        }else if (!JudgeUtils.IsEmtry(age)){
            ToastShow("请确认您的年龄");
            JudgeUtils.shakeAnimation(bing.age,3);
        }else if (mskill.size()<=0){
            ToastShow("请选择您的技能");
            JudgeUtils.shakeAnimation(bing.choiseskill,3);
        }
        else {
            // Titles and ids are sent as JSON array text in matching order. For titles "Sing" and
            // "Dance" with ids "3" and "7", skill is ["Sing","Dance"] and sids is ["3","7"].
            JSONArray arr=new JSONArray();
            JSONArray skill=new JSONArray();
            for (int n = 0; n <mskill.size() ; n++) {
                arr.put(mskill.get(n).title);
                skill.put(mskill.get(n).id);
            }
            // Sex is sent as "1" for 男 and "2" for any other text.
            Register(name,sex.equals("男")?"1":"2",age,arr.toString(),skill.toString(),imageBean.getImagePath(),adress);
        }
    }

    private void Register(String nickname, String sex, String age, String skillTitles, String skillIds, String cover, String address) {
        OkHttpUtils okHttpUtils=OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//auth/register")
                .Params("phone",phone)
                .Params("password",pass)
                .Params("repeat_password",ComFirmPass)
                .Params("nickname",nickname)
                .Params("sex",sex)
                .Params("age",age)
                .Params("skill",skillTitles)
                .Params("sids",skillIds)
                .Params("address",address)
                .FileParams("cover",cover);
        // tid is added only when the team field had text at submit time.
        if (JudgeUtils.IsEmtry(Team)){
            okHttpUtils.Params("tid",Team);
        }
        // The activity itself is passed as the callback, so OnSuccess handles the reply.
        okHttpUtils.StartPostProgress(this,"注册中.....",this);
    }

    public void Address(View v){
        new PermissionLocation(this, new PermissionCallback(this){
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                Intent intent=new Intent(RegisterAct2.this,MapViewAct.class);
                startActivityForResult(intent,OpenMap);
            }
            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                super.onFailed(requestCode, deniedPermissions);
                // The city dialog is built once, on the first denial, and reused after that; its
                // choice arrives in CityChoseistener.
                if (cityDialog==null){
                    cityDialog=new CityDialog(RegisterAct2.this);
                    cityDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
                    cityDialog.setCityChoseistener(RegisterAct2.this);
                }
                cityDialog.show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the launched screen finishes without setting a result, is ignored
        // for every request code.
        if (data!=null){
            if (requestCode==ImgrequestCode){
                List<ImageBean> imageBeans=data.getParcelableArrayListExtra("ImageBeans");
                if (imageBeans!=null&&imageBeans.size()>0){
                    // Only the first picked image is used; its path is later uploaded as cover.
                    imageBean=imageBeans.get(0);
                    ImgLoaderUtils.ShowCircleImg(bing.head,imageBean.getImagePath());
                }
            }else if (requestCode==TeamRequestCode){

            }else if (requestCode==Myskill){
                skilldata=(List<MySkillBean>) data.getSerializableExtra(MySkillAct.MySkillR);
                // A missing list becomes empty, so setData receives an empty list and Sumbit will
                // ask for skills again.
                if (skilldata==null)skilldata=new ArrayList<>();
                if (skilldata!=null) {
                    List<String> list=new ArrayList<>();
                    for (int n = 0; n <skilldata.size() ; n++) {
                        list.add(skilldata.get(n).title);
                    }
                    bing.myskill.setData(list);
                }
            }else if (requestCode==OpenMap){
               poiResultBean= data.getParcelableExtra("MapViewR");
                if (poiResultBean!=null){
                    // The parts present are joined with dashes. Province "P", cityName "C" and ad
                    // "D" give "P-C-D"; with no city it is "P-D"; with no ad it is "P-C"; province
                    // alone gives "P-".
                    String address="";
                    if (JudgeUtils.IsEmtry(poiResultBean.province)){
                        address+=poiResultBean.province+"-";
                    }
                    if (JudgeUtils.IsEmtry(poiResultBean.cityName)){
                        if (JudgeUtils.IsEmtry(poiResultBean.ad)){
                            address+=poiResultBean.cityName+"-"+poiResultBean.ad;
                        }else {
                            address+=poiResultBean.cityName;
                        }
                    }else {
                        if (JudgeUtils.IsEmtry(poiResultBean.ad)){
                            address+=poiResultBean.ad;
                        }
                    }
                    bing.address.setText(address);
                }
            }
        }
    }

    @Override
    public void OneWeelListener(int id, String age) {
        // Only the dialog created with id Age updates the age field.
        if (Age==id){
            bing.age.setText(age);
        }
    }

    @Override
    public void sexBack(String status) {
        // The dialog reports "1" for 男; any other status is shown as 女.
        bing.sex.setText(status.equals("1")?"男":"女");
    }

    @Override
    public void CityChoseistener(String city) {
        bing.address.setText(city);
    }
}
