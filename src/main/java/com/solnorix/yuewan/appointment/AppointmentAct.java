/*
 * Lets the user book a paid appointment with a provider: it loads the provider's profile and skill
 * list, either from an intent extra or by a POST to the detail endpoint, then lets the user pick
 * skill, date, time, duration and a map address while the cost is recomputed. Appointment
 * validates the form and shows a payment password dialog, and UserPay posts the booking. init must
 * run before Appointment, since it creates the password dialog and the skill wheel. PayPass and
 * the RxManager event under AppointPay both lead to UserPay, which reads the fields Appointment
 * copied from the form. On a balance shortage it opens the recharge screen and hands it the
 * AppointPay key that this screen's subscription listens on.
 */
package com.solnorix.yuewan.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityAppointmentBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.map.MapViewAct;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.dialog.data.DataBaseDilog;
import com.example.applibrary.dialog.data.DataDialog;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.rx.RxManager;
import com.example.applibrary.utils.StrUtils2;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentAct extends ShowNotBingApp<ActivityAppointmentBinding> implements DataBaseDilog.DataChoseListener,
        One_Weel_Dialog.OneWeelPositionListener, PassDialog.DialogPassBack {
    /**
     * Intent extra keys: a serialized SKillBean to preselect, the provider id used for fetching,
     * and the raw profile JSON that skips fetching.
     */
    public static final String SkillStr="SkillStr";
    public static final String AppointmentActID="AppointmentActID";
    public static final String AppointmentActI="AppointmentActI";
    /**
     * Request code for the map picker; moth_day and hour_mint are the status codes given to the
     * two DataDialogs and echoed back in DataChoseListener.
     */
    private static final int OpenMap=101;
    private static final int moth_day=102;
    private static final int hour_mint=103;
    /**
     * Skills kept from the server list, with type "3" left out, in the same order as the wheel's
     * strings, so a wheel position indexes this list.
     */
    private List<SKillBean> sKillBeans=new ArrayList<>();
    private DataDialog dataDialog,hour_mintdialog;
    private One_Weel_Dialog skilldilog;//选择技能
    private String id,nikename;
    private String phone,longstr,skill,meet_time,see_time,des,skillid;
    private PoiResultBean poiResultBean;
    /**
     * Hourly price in currency units: the server's price string divided by 100.
     */
    private double price;
    private PassDialog passDialog;
    /**
     * Matches meetTime and seeTime joined with a space in UserPay.
     */
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * RxManager key subscribed in init and passed to ChoicePayModeAct when the balance is short.
     */
    private String AppointPay="AppointPay";

    /**
     * True when no profile JSON was passed in, so the screen keeps its preloading state until the
     * detail request succeeds and calls endPreLoading.
     */
    @Override
    public boolean ShowPre() {
        return getIntent().getStringExtra(AppointmentActI)==null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        initTime();
        // A preselected skill sets the price before the profile loads; initsetSkill parses
        // bing.time, so the layout's initial duration text must be an integer.
        if (getIntent().getSerializableExtra(SkillStr)!=null){
            initsetSkill((SKillBean) getIntent().getSerializableExtra(SkillStr));
        }
        if (getIntent().getStringExtra(AppointmentActI)!=null){
            init(getIntent().getStringExtra(AppointmentActI));
        }else {
            // Without profile JSON the profile is fetched by provider id; only code "0000" clears
            // preloading and fills the screen, otherwise the server message is toasted.
            OkHttpUtils.getInit()
            .InitClient()
            .setUrl("https://app.example/api/wiki/detail")
            .AddHead("Authorization", UserUtils.getBase64(this))
            .Params("id",getIntent().getStringExtra(AppointmentActID))
            .Params("latitude",MyApp.latituude+"")
            .Params("accuracy",MyApp.longitude+"")
            .StartPost(this, new HttpCallBack() {
                @Override
                public void Success(String str) {
                    super.Success(str);
                    try {
                        JSONObject object=new JSONObject(str);
                        if (object.getString("code").equals("0000")){
                            endPreLoading();
                            init(object.getString("data"));
                        }else {
                            ToastShow(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Defaults the appointment date to today; this runs synchronously, before any detail
        // response arrives.
        initsetTime();
    }

    /**
     * Zero-pads month and day, e.g. month 3 and day 7 give "-03-07", matching the date part
     * UserPay parses; Calendar.MONTH is zero-based, hence the +1.
     */
    private void initsetTime() {
        Calendar cal= Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH)+1;
        int day=cal.get(Calendar.DATE);
        bing.meetTime.setText(new StringBuilder().append(year).append("-")
        .append(month<10?"0"+month:month).append("-")
        .append(day<10?"0"+day:day));
    }
    /**
     * Example: price "5000" gives 50.0 per hour, and with a duration of 2 the total shown is the
     * formatted 100.0.
     */
    private void initsetSkill(SKillBean sKillBean){
        skillid=sKillBean.id;
        bing.skill.setText(sKillBean.classstr);
        skillid=sKillBean.id;
        price=Double.parseDouble(sKillBean.price)/100;
        String time=bing.time.getText().toString();
        int timeint=Integer.parseInt(time);
        bing.moneny.setText(StrUtils2.setMoeny(timeint*price));
        bing.monenyTime.setText("¥"+price+"/h");
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * Builds the password dialog and skill wheel, so nothing that shows them works until this has
     * run with non-null data. A JSON error stops filling the remaining fields, but the AppointPay
     * subscription is still registered.
     */
    private void init(String datastr){
        if (datastr!=null){
            try {
                final JSONObject object=new JSONObject(datastr);
                passDialog=new PassDialog(this);
                passDialog.setDialogPassBack(this);
                ImgLoaderUtils.ShowCircleImg(bing.head,object.getString("cover"));
                String sex=object.getString("sex");
                id=object.getString("id");
                if (sex.equals("1")){
                    bing.sexLayout.setBackgroundResource(R.drawable.app_blue_px5);
                    bing.sexImg.setImageResource(R.mipmap.ic_girl);
                }else if (sex.equals("2")){
                    bing.sexLayout.setBackgroundResource(R.drawable.app_red_px5);
                    bing.sexImg.setImageResource(R.mipmap.ic_boy);
                }
                nikename=object.getString("nickname");
                bing.name.setText(nikename);
                bing.age.setText(object.getString("age"));
                String addressstr=object.getString("address");
                // The nested address JSON is parsed only when IsEmtry accepts the outer string;
                // the label is hidden when IsEmtry rejects the inner address.
                if (JudgeUtils.IsEmtry(addressstr)){
                    JSONObject object2=new JSONObject(addressstr);
                    String address=object2.getString("address");
                    if (!JudgeUtils.IsEmtry(address)){
                        bing.maddress.setVisibility(View.GONE);
                    }else {
                        bing.maddress.setVisibility(View.VISIBLE);
                        bing.maddress.setText(address);
                    }
                }
                // The phone field starts with the logged-in user's number, not the provider's.
                UserBean userBean= UserUtils.getUserBean(this);
                bing.phone.setText(userBean.phone);
                bing.number.setText(object.getString("appointment_sum"));
                JSONArray array=object.getJSONArray("wiki_skill");
                initskill(array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Re-sends the booking with the last password entered in PayPass whenever an event is
            // posted under AppointPay.
            getRxManager().add(AppointPay, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    UserPay(userpaypass);
                }
            });
        }
    }

    private void initskill(JSONArray array) throws JSONException {
        skilldilog=new One_Weel_Dialog(this);
        skilldilog.setOneWeelPositionListener(this);
        skilldilog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        skilldilog.setStr("选择技能");
        List<String> sKillBeaninput=new ArrayList<>();
        for (int n=0;n<array.length();n++){
            JSONObject object=array.getJSONObject(n);
            SKillBean sKillBean=new SKillBean();
            sKillBean.id=object.getString("id");
            sKillBean.classstr=object.getString("title");
            sKillBean.price=object.getString("price");
            sKillBean.education=object.getString("education");
            sKillBean.work=object.getString("work");
            sKillBean.type=object.getString("type");
            // Type "3" skills are left out of both lists together, keeping wheel positions and
            // sKillBeans indexes aligned.
            if (!sKillBean.type.equals("3")){
                sKillBeans.add(sKillBean);
                sKillBeaninput.add(sKillBean.classstr);
            }
        }
        skilldilog.setList(sKillBeaninput);
    }

    /**
     * Both pickers share this activity as listener; the status code given to each constructor
     * tells their results apart in DataChoseListener.
     */
    private void initTime() {
        dataDialog=new DataDialog(moth_day,this);
        dataDialog.setLeftOrRight(0,1);
        dataDialog.setListener(this);
        hour_mintdialog=new DataDialog(hour_mint,this);
        hour_mintdialog.setListener(this);
        hour_mintdialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        dataDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        dataDialog.setTitlestr("预约时间");
        hour_mintdialog.setTitlestr("约见时间");
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_appointment;
    }

    @Override
    public String setTitle() {
        return "基本资料";
    }
    //选择技能
    public void ChoseSkill(View view){
        // The wheel exists only after init, and an empty list, with no skills or only type "3"
        // ones, shows a toast instead.
        if (skilldilog!=null&&skilldilog.getList()!=null&&skilldilog.getList().size()>0){
            skilldilog.show();
        }else {
            ToastShow("当前威客未发布技能");
        }
    }
    //选择预约时间
    public void ChoseMeetTime(View view){
        // Picks the date; the result returns through DataChoseListener with status moth_day.
        dataDialog.show();
        dataDialog.setHourVisiabe();
        dataDialog.setMintVisiabe();
    }
    //提前沟通
    public void Chat(View view) {
        RongUtils.startPrivateChat(this,id,nikename);
    }
    //选择约见时间时间
    public void ChoseTime(View view){
        // Picks hour and minute; the result returns with status hour_mint.
        hour_mintdialog.show();
        hour_mintdialog.setYearVisiabe();
        hour_mintdialog.setDayVisiabe();
        hour_mintdialog.setMothVisiabe();
    }
    //选择预约时长 减
    public void Reduce(View view){
        setTime(false);
    }
    //选择预约时长 加
    public void AddTime(View view){
        setTime(true);
    }
    /**
     * Duration never drops below 1 hour and has no upper bound; e.g. 3 plus one gives 4 and a
     * total of 4 × price, while Reduce at 1 leaves 1.
     */
    private void setTime(boolean isAdd){
        String time=bing.time.getText().toString();
        int timeint=Integer.parseInt(time);
        if (isAdd){
            timeint++;
        }else {
            if (timeint>1){
                timeint--;
            }
        }
        bing.time.setText(timeint+"");
        bing.moneny.setText(StrUtils2.setMoeny(timeint*price));
    }
    //选择地址
    public void ChoseAddress(View view){
        Intent intent=new Intent(this,MapViewAct.class);
        startActivityForResult(intent,OpenMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map request with returned data is handled; a cancelled pick leaves any earlier
        // address and poiResultBean in place.
        if (data!=null&&requestCode==OpenMap){
            poiResultBean=data.getParcelableExtra("MapViewR");
            if (poiResultBean!=null){
                bing.address.setText(poiResultBean.ad+poiResultBean.snippet);
            }
        }
    }

    @Override
    public void DataChoseTimeListener(int status,long time) {

    }

    /**
     * moth_day results set the date as year-month-day and hour_mint results set hour:minute, the
     * two halves UserPay joins and parses.
     */
    @Override
    public void DataChoseListener(int staus,String year, String moth, String day, String hour, String mint) {
        if (moth_day==staus){
            bing.meetTime.setText(year+"-"+moth+"-"+day);
        }else if (hour_mint==staus){
            bing.seeTime.setText(hour+":"+mint);
        }
    }
    @Override
    public void OnSuccess(String str) {
    }
    /**
     * Copies form values into fields that UserPay later reads, then checks them in order, stopping
     * at the first failure with a toast and a shake. Each text check prompts when IsEmtry returns
     * false; skill also needs skillid, and address also needs poiResultBean from the map.
     */
    public void Appointment(View view){
        phone=bing.phone.getText().toString();
        longstr=bing.time.getText().toString();
        skill=bing.skill.getText().toString();
        meet_time=bing.meetTime.getText().toString();
        see_time=bing.seeTime.getText().toString();
        String address=bing.address.getText().toString();
        des=bing.des.getText().toString();
        if (!JudgeUtils.IsEmtry(skill)||skillid==null){
            ToastShow("请选择技能分类");
            JudgeUtils.shakeAnimation(bing.skill, 3);
            return;
        }
        if (!JudgeUtils.IsEmtry(meet_time)){
            ToastShow("请选择预约时间");
            JudgeUtils.shakeAnimation(bing.meetTime, 3);
            return;
        }
        if (!JudgeUtils.IsEmtry(see_time)){
            ToastShow("请选择约见时间");
            JudgeUtils.shakeAnimation(bing.seeTime, 3);
            return;
        }
        if (!JudgeUtils.IsEmtry(address)||poiResultBean==null){
            ToastShow("请选择地址");
            JudgeUtils.shakeAnimation(bing.address, 3);
            return;
        }
        if (!JudgeUtils.isMobileNo(phone)){
            ToastShow("请输入正确的手机号");
            JudgeUtils.shakeAnimation(bing.phone, 3);
            return;
        }
        try {
            // When the stored user data has no usable pay_pass, the user is sent to set one
            // instead of seeing the password dialog; a JSON parse error skips this check.
            JSONObject jsonObject=new JSONObject(UserUtils.getUserData(this));
            String paypss=jsonObject.getString("pay_pass");
            if (!JudgeUtils.IsEmtry(paypss)){
                ToastShow("请设置支付密码");
                openActivity(FindPayPassAct.class);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog's PayPass callback continues with UserPay.
        passDialog.show();
    }

    @Override
    public void OneWeelListener(int id, String value, int postion) {
        bing.skill.setText(value);
        // Positions past sKillBeans still change the label, but skillid and price keep their
        // previous values.
        if (postion<sKillBeans.size()){
            SKillBean sKillBean=sKillBeans.get(postion);
            skillid=sKillBean.id;
            price=Double.parseDouble(sKillBean.price)/100;
            String time=bing.time.getText().toString();
            int timeint=Integer.parseInt(time);
            bing.moneny.setText(StrUtils2.setMoeny(timeint*price));
            bing.monenyTime.setText("¥"+price+"/h");
        }
    }
    //支付密码
    private String userpaypass;
    @Override
    public void PayPass(String pass) {
        userpaypass=pass;
        UserPay(pass);
    }
    private void UserPay(String pass){
        try {
            // A parse failure of the joined date and time falls to the outer catch and nothing is
            // sent; the booking time goes up in whole seconds.
            Date date=simpleDateFormat.parse(meet_time+" "+see_time);
            long ts=date.getTime()/1000;
            JSONObject object=new JSONObject();
            // The address goes up as a JSON string holding the text and coordinates of the picked
            // point.
            object.put("address",poiResultBean.ad+poiResultBean.snippet);
            object.put("latitude",poiResultBean.point.getLatitude()+"");
            object.put("longitude",poiResultBean.point.getLongitude()+"");
            OkHttpUtils.getInit()
            .InitClient()
            .setUrl("https://app.example/api/appointment/index")
            .AddHead("Authorization", UserUtils.getBase64(this))
            .Params("phone",phone)
            .Params("long",longstr)
            .Params("skill_id",skillid)
            .Params("time",ts+"")
            .Params("address",object.toString())
            .Params("des",des)
            .Params("wid",id)
            .Params("pass",pass)
            .StartPostProgress(this, "立即预约", new HttpListener() {
                @Override
                public void OnSuccess(String str) {
                    try {
                        JSONObject object=new JSONObject(str);
                        // Success refreshes user info and posts "AddOrder" before closing. The
                        // short-balance case is chosen by matching the server message text, and
                        // its recharge amount is the displayed total with the ¥ sign removed.
                        if (object.getString("code").equals("0000")){
                            UserUtils.getUserInfo(AppointmentAct.this);
                            new RxManager().post("AddOrder");
                            Toast.makeText(AppointmentAct.this,object.getString("msg"),Toast.LENGTH_LONG).show();
                            closeActivity();
                        }else if(object.getString("msg").equals("余额不足")){
                            Intent intent= new Intent(AppointmentAct.this,ChoicePayModeAct.class);
                            intent.putExtra("RechargeMoneny",Double.parseDouble(bing.moneny.getText().toString().replace("¥","")));
                            intent.putExtra("ChoicePayModeActRxKey",AppointPay);
                            openActivity(intent);
                        } else {
                            Toast.makeText(AppointmentAct.this,object.getString("msg"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void OnFial() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
