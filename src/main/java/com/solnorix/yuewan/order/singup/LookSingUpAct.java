/*
 * Loads one appointment's detail by the intent's id, fills the screen from it and drives a single
 * button whose meaning depends on who is viewing. onCreate reads the logged-in user's id, then
 * getData posts the request; OnSuccess parses the reply into the shared bean, setData fills the
 * fields and setState labels the button. When the bean's mid matches the user id, the button opens
 * LookingDetailAct. Otherwise it sends a sign or cancel request, and HttpBack flips is_sign,
 * adjusts sign_sum, posts the bean under OrderChangeState and relabels the button.
 */
package com.solnorix.yuewan.order.singup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityLookSingUpBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.mokhttp.HttpBaseCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LookSingUpAct extends ShowBingApp<ActivityLookSingUpBinding> {
    /**
     * Stays null until a detail reply with code "0000" arrives, and LookingDetail returns early
     * while it is null.
     */
    private LookingBean bean;
    private String id;
    /**
     * The logged-in user's id, compared with bean.mid to decide whether the viewer owns the
     * appointment.
     */
    private String mid;
    private Gson gson = new Gson();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static int sign_sum;
    /**
     * Event key under which HttpBack posts the updated bean through the RxManager after a
     * successful sign or cancel.
     */
    public static final String OrderChangeState = "OrderChangeState";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        id = getIntent().getStringExtra("id");
        try {
            // If the stored user data is not valid JSON or lacks id, mid stays null;
            // String.equals(null) is false, so the viewer is then treated as not the owner.
            JSONObject userData = new JSONObject(UserUtils.getUserData(this));
            mid = userData.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData();

    }

    private void getData() {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api/appointment/detail").
                AddHead("Authorization", UserUtils.getBase64(this))
                .Params("id", id)
                .StartPost(this, this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_look_sing_up;
    }


    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public void OnSuccess(String data) {
        try {
            endPreLoading();
            JSONObject json = new JSONObject(data);
            // endPreLoading has already run, so loading ends whatever the code; any code other
            // than "0000" leaves bean null.
            if (json.getString("code").equals("0000")) {
                bean = gson.fromJson(json.getString("data"), LookingBean.class);
                setData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setData() throws JSONException {
        bing.wekiclass.setText(bean.class_title);
        // "1" shows male, "2" shows female, and any other value shows the no-restriction label.
        bing.sex.setText(bean.sex.equals("1") ? "男" : bean.sex.equals("2") ? "女" : "不限");
        bing.age.setText(bean.age_min + "到" + bean.age_max + "岁");
        bing.creattime.setText(formatTime(bean.created_at));
        bing.meetTime.setText(formatTime(bean.appointment_time));
        // appointment_address holds a JSON string of its own; if it cannot be parsed, the
        // exception leaves setData, so description, phone and button are not set.
        bing.address.setText(new JSONObject(bean.appointment_address).getString("address"));
        if (JudgeUtils.IsEmtry(bean.des)) {
            bing.des.setText(bean.des);
        } else {
            bing.des.setText("没有需要特别说明");
        }
        // Keeps the first three and last four characters, e.g. "12345678901" becomes
        // "123****8901"; four characters or fewer show nothing.
        if (bean.phone.length() > 4) {
            bing.phone.setText(bean.phone.substring(0, 3) + "****" + bean.phone.substring(bean.phone.length() - 4, bean.phone.length()));
        } else {
            bing.phone.setText("");
        }

        setState();
    }

    private void setState() {
        // The owner sees a fixed label; otherwise the label carries the sign count and depends on
        // is_sign, and a value other than "0" or "1" leaves the text as it was.
        if (bean.mid.equals(mid)) {
            bing.btn.setText("查看报名");
        } else {
            if (bean.is_sign.equals("0")) {
                bing.btn.setText("报名(" + bean.sign_sum + ")");
            } else if (bean.is_sign.equals("1")) {
                bing.btn.setText("取消报名(" + bean.sign_sum + ")");
            }

        }


    }

    private String formatTime(String timer) {
        String times = "";
        try {
            // The server time is taken as seconds: appending "000" turns "10" into 10000
            // milliseconds, while null or non-numeric text throws and the result stays empty.
            long longs = new Long(timer + "000");
            Date d = new Date(longs);
            times = simpleDateFormat.format(d);
        } catch (Exception e) {
            // an unparsable time leaves the text empty
        }
        return times;
    }

    @Override
    public String setTitle() {
        return "需求详情";
    }

    public void LookingDetail(View view) {
        if (bean == null) return;
        if (bean.mid.equals(mid)) {
            Intent intent = new Intent(this, LookingDetailAct.class);
            intent.putExtra("id", id);
            openActivity(intent);
        } else {
            // Sign and cancel post the same id to the same sign endpoint and differ only in the
            // progress text; an is_sign outside "0"/"1" sends nothing.
            OkHttpUtils okHttpUtils = OkHttpUtils.getInit().setUrl("https://app.example/api/appointment/sign").
                    AddHead("Authorization", UserUtils.getBase64(this))
                    .Params("id", id);
            if (bean.is_sign.equals("0")) {
                okHttpUtils = OkHttpUtils.getInit().setUrl("https://app.example/api/appointment/sign").
                        AddHead("Authorization", UserUtils.getBase64(this))
                        .Params("id", id);
                okHttpUtils.StartPostProgress(this, "订单报名", new HttpBack());
            } else if (bean.is_sign.equals("1")) {
                okHttpUtils.StartPostProgress(this, "取消报名", new HttpBack());
            }
        }
    }

    private class HttpBack extends HttpBaseCallBack {

        @Override
        public void Success(String data) {
            try {
                JSONObject json = new JSONObject(data);
                // Local state changes only on "0000", e.g. is_sign "0" with sign_sum "5" becomes
                // "1" and "6"; the server message is shown either way.
                if (json.getString("code").equals("0000")) {
                    if (bean.is_sign.equals("0")) {
                        bean.is_sign = "1";
                        bean.sign_sum = (Integer.parseInt(bean.sign_sum) + 1) + "";

                    } else if (bean.is_sign.equals("1")) {
                        bean.is_sign = "0";
                        bean.sign_sum = (Integer.parseInt(bean.sign_sum) - 1) + "";
                    }
                    // The bean is posted after its fields are updated, so receivers of
                    // OrderChangeState see the new is_sign and sign_sum.
                    getRxManager().post(OrderChangeState, bean);
                    setState();
                }
                ToastShow(json.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void File() {

        }
    }
}
