/*
 * Base class for filter screens: it builds age, distance and online-time wheel dialogs and a sex
 * dialog. Each wheel list is filled from the cached config JSON returned by UserUtils.CofimsData.
 * Every list starts with a no-limit entry, followed by the options from the config. Picks reach
 * subclasses through the OneWeelListener and SexBack callbacks, which this class registers on the
 * dialogs but leaves to subclasses to handle.
 */
package com.solnorix.yuewan.screen;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.dialog.SexDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class   ScreenBaseAct<T extends ViewDataBinding> extends ShowNotBingApp<T>   implements
        One_Weel_Dialog.OneWeelListener , SexDialog.SexBack{

    public One_Weel_Dialog ageDilog, DistenseDailog,TimeDialog;
    public SexDialog sexDialog;
    /**
     * Parsed online-time options; index i matches wheel entry i+1 because the no-limit entry comes
     * first.
     */
    public List<TimeBean> timeBeans=new ArrayList<>();

    /**
     * Tags passed to each One_Weel_Dialog so the shared OneWeelListener callback can tell which
     * dialog fired.
     */
    public final int Age = 1;
    public final int Distense = 3;
    public final int Time=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The init calls must come before the setBtnBg and listener calls below, which dereference
        // the dialogs these calls create.
        initSex();
        initAge();
        initDistense();
        initTime();

        ageDilog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        sexDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg, getResources().getColorStateList(R.color.radio_color));
        DistenseDailog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        TimeDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);



        ageDilog.setOnWeelListener(this);
        sexDialog.setSexBack(this);
        DistenseDailog.setOnWeelListener(this);
        TimeDialog.setOnWeelListener(this);
    }

    private void initSex() {
        sexDialog=new SexDialog(this);

    }
    private void initAge(){
        ageDilog=new One_Weel_Dialog(Age,this);
        ageDilog.setStr("年龄筛选");
        String data=UserUtils.CofimsData(this);
        try {
            JSONObject object=new JSONObject(data);
            // The config stores the array as a JSON string, hence the second parse; each element
            // gives min and max, e.g. min 18 and max 25 become "18到25岁".
            String s=object.getString("nin_search_age");
            JSONArray array=new JSONArray(s);
            List<String> list=new ArrayList<>();
            list.add("不限");
            for (int n=0;n<array.length();n++){
                JSONObject ageObject=array.getJSONObject(n);
                list.add(ageObject.getString("min")+"到"+ageObject.getString("max")+"岁");
                }
            ageDilog.setList(list);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initDistense(){
        DistenseDailog =new One_Weel_Dialog(Distense,this);
        DistenseDailog.setStr("距离选择");
        String data= UserUtils.CofimsData(this);
        try {
            JSONObject object=new JSONObject(data);
            String s=object.getString("nin_search_juli");
            JSONArray array=new JSONArray(s);
            List<String> list=new ArrayList<>();
            list.add("不限");
            for (int n=0;n<array.length();n++){
                // Values are in metres; dividing by 1000 gives kilometres, e.g. "1500" becomes
                // "1.5千米以内", which ScreenAct.Find parses back.
                list.add( Double.parseDouble(array.getString(n))/1000+"千米以内");
            }

            DistenseDailog.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTime(){
        TimeDialog =new One_Weel_Dialog(Time,this);
        TimeDialog.setStr("上线时间选择");
        String data=UserUtils.CofimsData(this);
        try {
            JSONObject object=new JSONObject(data);
            String  s=object.getString("nin_search_online");
            JSONArray array=new JSONArray(s);
            List<String> list=new ArrayList<>();
            // Cleared so repeated calls don't duplicate entries and indices stay aligned with the
            // wheel list.
            timeBeans.clear();
            list.add("不限");
            for (int n=0;n<array.length();n++){
                // Each element is parsed with gson into a TimeBean; the label val + company_str +
                // 以内 is what ScreenAct.Find later splits by its unit character.
                TimeBean bean=gson.fromJson(array.getString(n),TimeBean.class);
                timeBeans.add(bean);
                list.add(bean.val+bean.company_str+"以内");
            }

            TimeDialog.setList(list);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
