/*
 * Builds the "publish demand" form from dialogs and picker activities, then posts it to the
 * appointment endpoint. Sex, age and both time parts come from dialogs that call back into this
 * fragment; the skill and the address come back through onActivityResult and are kept as skillid
 * and poiResultBean. Submit validates the on-screen texts in a fixed order and shows a toast for
 * the first failure only. Otherwise it converts the date and time into epoch seconds and sends the
 * request, and OnSuccess closes the screen when the server code is "0000".
 */
package com.solnorix.yuewan.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.databinding.ActivityPublishDemandBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.home.GroupBean;
import com.solnorix.yuewan.map.MapViewAct;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.dialog.SexDialog;
import com.example.applibrary.dialog.data.DataBaseDilog;
import com.example.applibrary.dialog.data.DataDialog;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Publish_Demand_Fm extends AppBingFm<ActivityPublishDemandBinding> implements SexDialog.SexBack,
        One_Weel_Dialog.OneWeelListener, DataBaseDilog.DataChoseListener {
    /**
     * Age and Skill are ids for the wheel dialog callback, and DataStatus and MintStatus are ids
     * telling the two DataDialog callbacks apart. ChoiseSkill and ChoiseMap are request codes for
     * the picker activities.
     */
    private static final int Age = 1;
    private static final int Skill = 2;
    private static final int DataStatus = 3;
    private static final int MintStatus = 4;
    private static final int ChoiseSkill = 5;
    private static final int ChoiseMap = 6;
    private One_Weel_Dialog ageDilog;
    private SexDialog sexDialog;
    /**
     * Parses the meet date and see time joined by a space, so both texts must keep the
     * "yyyy-MM-dd" and "HH:mm" shapes written by the callbacks below.
     */
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private DataDialog dataDilog;
    private DataDialog mindialog;
    private String skillid;

    /**
     * Sent as the age parameter: "" for the unlimited entry, otherwise the entry's index in
     * agelist as text, and null until an age is picked.
     */
    private String agepostion;
    private List<String> agelist=new ArrayList<>();
    /**
     * Holds the location returned by MapViewAct; Submit reads its coordinates, so the address
     * check also requires it to be non-null.
     */
    private PoiResultBean poiResultBean;
    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setAct(this);
        init();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void init(){
        ageDilog = new One_Weel_Dialog(Age, getActivity());
        ageDilog.setBtnBg(R.drawable.btn_delbg, R.drawable.btn_surebg);
        ageDilog.setStr("年龄选择");
        ageDilog.setOnWeelListener(this);
        // The cached config must contain "nin_search_age" as a JSON array string of objects with
        // min and max; on any parse error the wheel gets no list.
        String data = UserUtils.CofimsData(getActivity());
        try {
            String arraystr = new JSONObject(data).getString("nin_search_age");
            JSONArray array=new JSONArray(arraystr);
            agelist.clear();
            // The unlimited entry is fixed at index 0, so configured ranges start at index 1,
            // which OneWeelListener depends on.
            agelist.add("不限");
            for (int n=0;n<array.length();n++){
                JSONObject ageobj=array.getJSONObject(n);
                // A range with min 18 and max 25 becomes the label "18到25岁".
                agelist.add(ageobj.getString("min")+"到"+ageobj.getString("max")+"岁");
            }
            ageDilog.setList(agelist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sexDialog = new SexDialog(getActivity());
        sexDialog.setBtnBg(R.drawable.btn_delbg, R.drawable.btn_surebg, getResources().getColorStateList(R.color.radio_color));
        sexDialog.setSexBack(this);
        dataDilog = new DataDialog(DataStatus, getActivity());
        dataDilog.setBtnBg(R.drawable.btn_delbg, R.drawable.btn_surebg);
        dataDilog.setTitlestr("预约时间选择");
        dataDilog.setListener(this);
        mindialog = new DataDialog(MintStatus, getActivity());
        mindialog.setBtnBg(R.drawable.btn_delbg, R.drawable.btn_surebg);
        mindialog.setTitlestr("约见时间选择");
        mindialog.setListener(this);
        UserBean userBean = UserUtils.getUserBean(getContext());
        bing.phone.setText(userBean.phone);

        // Pre-fills today's date with zero padding, so month 3 and day 7 give "-03-" and "-07" and
        // the text still parses with simpleDateFormat.
        Calendar cal = Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH)+1;
        int day=cal.get(Calendar.DAY_OF_MONTH);
        bing.meetTime.setText(year+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day));
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_publish__demand_;
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject object=new JSONObject(str);
            // The server message is shown whether or not the code is "0000"; only success closes
            // the screen.
            if (object.getString("code").equals("0000")){
                closeActivity();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "发布需求";
    }

    @Override
    public void sexBack(String status) {
        // "1" shows 男, "2" shows 女, and any other status shows 不限; Submit maps these texts back to
        // 1, 2 and 3.
        bing.sex.setText(status.equals("1")?"男":status.equals("2")?"女":"不限");
    }

    @Override
    public void DataChoseTimeListener(int status, long time) {

    }

    @Override
    public void OneWeelListener(int id, String value) {
        // The selected label is found in agelist to recover its index. Picking "18到25岁" when it
        // sits at index 1 sets agepostion to "1", and picking "不限" sets it to "".
        if (id==Age){
            bing.age.setText(value);
            for (int n=0;n<agelist.size();n++){
                if (value.equals(agelist.get(n))){
                    if (n==0)agepostion="";
                    else agepostion=n+"";
                    return;
                }
            }
        }else if (id==Skill){
            bing.skill.setText(value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns no data, and the earlier choice is kept.
        if (data==null)return;
        if (ChoiseMap==requestCode){
            poiResultBean = data.getParcelableExtra("MapViewR");
            // The shown address is the POI's ad and snippet joined; Submit sends the same joined
            // text.
            bing.address.setText(poiResultBean.ad+poiResultBean.snippet);
        }else if (ChoiseSkill==requestCode){
            GroupBean groupBean = data.getParcelableExtra("ChosieSkillR");
            if (groupBean!=null) {
                bing.skill.setText(groupBean.title);
                // Only a result carrying a GroupBean sets skillid, which Submit requires alongside
                // the skill text.
                skillid = groupBean.id;
            }
        }
    }

    @Override
    public void DataChoseListener(int staus, String year, String moth, String day, String hour, String mint) {
        if (staus==DataStatus){
            // The date dialog fills only the date field, and the minute dialog fills only the time
            // field; both must be set for the timestamp to parse.
            bing.meetTime.setText(year+"-"+moth+"-"+day);
        }else if (staus==MintStatus){
            bing.seeTime.setText(hour+":"+mint);
        }
    }

    public void ChoseSex(View view){
        sexDialog.showNo();
    }


    public void ChoseAge(View view){
        ageDilog.show();
    }

    public void ChoseSkill(View view){
        Intent intent=new Intent(getContext(), AllClassifyAct.class);
        intent.putExtra("ChosieSkillI",true);
        startActivityForResult(intent,ChoiseSkill);
    }

    /**
     * After showing the dialog, the hour and minute setters are called; this dialog's result only
     * contributes year, month and day.
     */
    public void ChoseMeetTime(View view){
        dataDilog.show();
        dataDilog.setHourVisiabe();
        dataDilog.setMintVisiabe();
    }


    public void ChoseSeeTime(View view){
        mindialog.show();
        mindialog.setYearVisiabe();
        mindialog.setDayVisiabe();
        mindialog.setMothVisiabe();
    }

    public void ChoseAddress(View view){
        Intent intent=new Intent(getActivity(), MapViewAct.class);
        startActivityForResult(intent,ChoiseMap);
    }

    public void Submit(View view){
        String skill = bing.skill.getText().toString();
        String sex = bing.sex.getText().toString();
        // Any text other than 男 or 女, including 不限, is sent as "3".
        sex=sex.equals("男")?"1":sex.equals("女")?"2":"3";
        String age = bing.age.getText().toString();
        String meettime=bing.meetTime.getText().toString();
        String seetime=bing.seeTime.getText().toString();
        String address=bing.address.getText().toString();
        String phone=bing.phone.getText().toString();
        String des=bing.des.getText().toString();
        // The checks run in form order and stop at the first failing field, which shakes three
        // times.
        if (!JudgeUtils.IsEmtry(skill)||skillid==null){
            ToastShow("请选择技能分类");
            JudgeUtils.shakeAnimation(bing.skill,3);
        }else if (!JudgeUtils.IsEmtry(bing.sex.getText().toString())){
            ToastShow("请选择性别");
            JudgeUtils.shakeAnimation(bing.sex,3);
        }else if (!JudgeUtils.IsEmtry(age)){
            ToastShow("请选择年龄");
            JudgeUtils.shakeAnimation(bing.age,3);
        }else if (!JudgeUtils.IsEmtry(meettime)){
            ToastShow("请选择预约时间");
            JudgeUtils.shakeAnimation(bing.meetTime,3);
        }else if (!JudgeUtils.IsEmtry(seetime)){
            ToastShow("请选择约见时间");
            JudgeUtils.shakeAnimation(bing.seeTime,3);
        }else if (!JudgeUtils.IsEmtry(address)||poiResultBean==null){
            ToastShow("请选择地址");
            JudgeUtils.shakeAnimation(bing.address,3);
        }else if (!JudgeUtils.isMobileNo(phone)){
            ToastShow("请输入正确的手机号");
            JudgeUtils.shakeAnimation(bing.phone,3);
        }else {
            try {
                JSONObject object=new JSONObject();
                object.put("address",poiResultBean.ad+poiResultBean.snippet);
                object.put("latitude",poiResultBean.point.getLatitude()+"");
                object.put("longitude",poiResultBean.point.getLongitude()+"");
                // A missing or malformed time part throws here, and the catch block logs it
                // without sending anything.
                Date date = simpleDateFormat.parse(meettime+" "+seetime);
                // seconds since the epoch
                long ts = date.getTime()/1000;

                 // The same epoch-seconds value is sent as both make_time and time, and the
                 // address parameter is a JSON string with the address, latitude and longitude.
                 Submit(sex,agepostion,phone,ts+"",skillid,ts+"",object.toString(),des);
            } catch (Exception e) {
               e.printStackTrace();
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * Posts the form with the user's Base64 Authorization header. The progress request reports
     * back to this fragment, whose OnSuccess handles the reply.
     */
    private void Submit(String sex, String age, String phone, String make_time, String class_id, String time, String address, String des){
        OkHttpUtils.getInit().InitClient().setUrl("https://api.demo.example/api/appointment/send")
                .AddHead("Authorization", UserUtils.getBase64(getActivity()))
                .Params("sex", sex)
                .Params("age", age)
                .Params("phone", phone)
                .Params("make_time", make_time)
                .Params("time", time)
                .Params("class_id", class_id)
                .Params("address", address)
                .Params("des", des)
                .StartPostProgress(getActivity(), "发布需求", this);
    }
}
