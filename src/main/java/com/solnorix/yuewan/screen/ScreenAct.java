/*
 * Collects advanced search filters (age, sex, distance, online time and category) and opens
 * ChoiseAct with them packed into a ChoiseInputBean. The age, sex, distance and time values come
 * from dialogs built in ScreenBaseAct; the category comes from a picker activity. Dialog picks
 * arrive through OneWeelListener and sexBack and are written into the bound text views. Find later
 * reads those views back, so besides the category held in groupBean, the displayed label text is
 * the only state that carries each choice.
 */
package com.solnorix.yuewan.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.choisedetail.ChoiseAct;
import com.solnorix.yuewan.choisedetail.ChoiseInputBean;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.databinding.ActivityScreenBinding;
import com.solnorix.yuewan.home.home.GroupBean;
import com.example.applibrary.JudgeUtils;

import org.json.JSONArray;

public class ScreenAct extends ScreenBaseAct<ActivityScreenBinding> {
    private GroupBean groupBean;
    /**
     * Request code for the category picker; onActivityResult does not compare it, so any returned
     * intent carrying ChosieSkillR sets the category.
     */
    private static final int ChoiseSkill = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_screen;
    }

    public void Classify(View view){
        Intent intent=new Intent(ScreenAct.this, AllClassifyAct.class);
        intent.putExtra("ChosieSkillI",true);
        // The picked category comes back in onActivityResult under the ChosieSkillR extra.
        startActivityForResult(intent,ChoiseSkill);
    }

    public void Sex(View v){

        sexDialog.show();
    }
    public void Age(View view){
        ageDilog.show();
    }
    public void Time(View view){
        TimeDialog.show();
    }

    public void Distense(View view){
        DistenseDailog.show();
    }

    public void Find(View view){
        ChoiseInputBean bean=new ChoiseInputBean();
        bean.age=bing.age.getText().toString();
        String  sex=bing.sex.getText().toString();
        // An empty label means no filter (null); otherwise the male label maps to "1" and anything
        // else to "2", the inverse of sexBack.
        bean.sex= sex.equals("")?null: sex.equals("男")?"1":"2";
        if (groupBean!=null){
            JSONArray array=new JSONArray();
            // The single picked category id is sent as a one-element JSON array string, e.g. [12].
            array.put(groupBean.id);
            bean.classify=array.toString();
        }
        String dis=bing.distense.getText().toString();
        // ScreenBaseAct builds distance labels as kilometres plus a fixed suffix, so "1.5千米以内"
        // becomes "1.5"; an empty field sends null.
        bean.juli=dis.equals("")?null:(""+Double.parseDouble(dis.replace("千米以内","")));

        // Time labels have the form value + unit + 以内; once the suffix is stripped, e.g. to "2周",
        // the unit character picks the multiplier.
        String timesrt=bing.time.getText().toString().replace("以内","");
        if (JudgeUtils.IsEmtry(timesrt)){
            int n=0;
            if (timesrt.indexOf("周")!=-1){
                // Removing all non-digits also removes the unit, so the later indexOf checks fail
                // and only one branch runs per label. Example: "2周" gives online = now - 2 *
                // 604800000 ms, a cutoff timestamp in milliseconds.
                timesrt=timesrt.replaceAll("\\D","");
                n=Integer.parseInt(timesrt);
                bean.online=(System.currentTimeMillis()-n*1000L*60*60*24*7  )+"";
            }
            if (timesrt.indexOf("天")!=-1){
                timesrt=timesrt.replaceAll("\\D","");
                n=Integer.parseInt(timesrt);
                bean.online=(System.currentTimeMillis()-n*1000L*60*60*24)+"";
            }
            // 日 and 天 are both treated as days.
            if (timesrt.indexOf("日")!=-1){
                timesrt=timesrt.replaceAll("\\D","");
                n=Integer.parseInt(timesrt);
                bean.online=(System.currentTimeMillis()-n*1000L*60*60*24)+"";
            }
            if (timesrt.indexOf("时")!=-1){
                timesrt=timesrt.replaceAll("\\D","");
                n=Integer.parseInt(timesrt);
                bean.online=(System.currentTimeMillis()-n*1000L*60*60)+"";
            }
        }

        bean.isAdvancedSelection= true;
        Intent intent=new Intent(ScreenAct.this,ChoiseAct.class);
        intent.putExtra("ChoiseI",bean);
        openActivity(intent);

    }

    @Override
    public void OnSuccess(String str) {

    }

    @Override
    public String setTitle() {
        return "筛选";
    }

    @Override
    public void sexBack(String status) {
        // Any status other than "1" shows the female label.
        bing.sex.setText(status.equals("1")?"男":"女");
    }


    @Override
    public void OneWeelListener(int tag, String datastr) {
        // Tags are the Age, Distense and Time constants each dialog was constructed with in
        // ScreenBaseAct.
        switch (tag){

            case Age:
                // The no-limit entry, which ScreenBaseAct puts first in every list, clears the
                // field so Find treats this filter as unset.
                if (datastr.equals("不限")){
                    bing.age.setText("");
                }else {
                    bing.age.setText(datastr);
                }
                break;

            case Distense:
                if (datastr.equals("不限")){
                    bing.distense.setText("");
                }else {
                    bing.distense.setText(datastr);
                }
                break;
            case Time:
                if (datastr.equals("不限")){
                    bing.time.setText("");
                }else {
                    bing.time.setText(datastr);
                }
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            // A null extra leaves the previously picked category in place.
            groupBean=data.getParcelableExtra("ChosieSkillR");
            if (groupBean!=null){
                bing.calss.setText(groupBean.title);
            }
        }
    }
}
