/*
 * Shows the public profile of one service provider whose id arrives as the "id" intent extra.
 * onCreate sends a detail request. OnSuccess then fills in the header, rating, recent dynamics,
 * visitors and comments, builds a skills fragment and a shop fragment, and loads the bookable
 * skills into the marking dialog. Login state decides whether the action bar and the more menu are
 * visible, and it is checked again whenever a "GetUserInfo" event is posted. The like state goes
 * to the home screen through event posts, once when the data loads and once on destroy.
 */
package com.solnorix.yuewan.witkeydetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.AppointmentAct;
import com.solnorix.yuewan.appointment.SKillBean;
import com.solnorix.yuewan.databinding.ActivityWitkeyDetailBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.dynamic.DynamicAct;
import com.solnorix.yuewan.evaluate.EvaluateAct;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.rong.RongBack;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.AddTeacherDialog;
import com.solnorix.yuewan.utils.Pop_More;
import com.solnorix.yuewan.utils.ReportDialog;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.TimeUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.mokhttp.HttpBaseCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WitkeyDetailAct extends ShowBingApp<ActivityWitkeyDetailBinding> implements View.OnClickListener, Pop_More.PopMoreLintener, RongBack, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra key under which callers pass the profile id. onCreate reads it into mid.
     */
    public static final String id = "id";
    /*用户id*/
    private String mid;
    /**
     * Filled from the detail reply's "id". Chat and the RongBack callback use it, so both are null
     * until the reply has been parsed.
     */
    private String userid;
    private String name;
    /**
     * The whole "data" object of the detail reply, serialized again, which Appointment passes on
     * to AppointmentAct.
     */
    private String datastr;
    /**
     * Stays null until FmWekiDetail runs. onCheckedChanged uses that null check to ignore radio
     * changes that come before the fragments exist.
     */
    private FragmentManager manager;
    private FmWekiShop fmWekiShop;
    private FmWekiSkill fmWekiSkill;
    /*是否有可预约的技能*/
    private boolean isHaveSkill;

    /**
     * Each popup and dialog below gets mid as its id in onCreate. addTeacherDialog also holds
     * pop_more.
     */
    private Pop_More pop_more;
    /*标记对象*/
    private AddTeacherDialog addTeacherDialog;

    /*是否点赞*/
    private boolean isthumbs;
    /*要传递到约签的bean对象*/
    public SKillBean sKillBean;

    private ReportDialog reportDialog;
    /*星评*/
    private String fractions;
    /*威客id*/
    private String wekiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The number of fragments depends on the detail reply, so FmWekiDetail is what builds
        // them.
        super.onCreate(null); // the fragments are added anew, not restored
        bing.setAct(this);
        mid = getIntent().getStringExtra(id);

        // The request goes out before the dialogs are built. They are built on this thread right
        // after, so they already exist when OnSuccess fills pop_more and addTeacherDialog.
        getData();

        reportDialog = new ReportDialog(this);
        reportDialog.setId(mid);

        pop_more = new Pop_More(this);
        pop_more.setPopMoreLintener(this);
        pop_more.setId(mid);

        addTeacherDialog = new AddTeacherDialog(this);
        addTeacherDialog.setId(mid);
        addTeacherDialog.setPop_more(pop_more);

        bing.radio.setOnCheckedChangeListener(this);

        // Reruns setLogin whenever a "GetUserInfo" event is posted, so the visible controls follow
        // a login made on another screen.
        getRxManager().add("GetUserInfo", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                setLogin();
            }
        });

        try {
            setLogin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Tells the home screen the final like state of this profile under "FmHomeChange",
        // including any toggles made with Thumbs.
        ThumbsChange thumbsChange = new ThumbsChange();
        thumbsChange.mid = mid;
        thumbsChange.status = isthumbs;
        getRxManager().post("FmHomeChange", thumbsChange);
        super.onDestroy();
    }

    /**
     * Picks what to show from the stored user. On the user's own profile, and when logged out,
     * both the action layout and the more icon are hidden. On anyone else's profile both are shown
     * and the icon opens the more menu.
     */
    private void setLogin() throws JSONException {
        UserBean userBean = UserUtils.getUserBean(this);
        if (userBean.isLogin) {

            JSONObject userobj = new JSONObject(userBean.data);
            // The stored user data must be JSON with an "id" key. Otherwise this throws
            // JSONException, which the caller in onCreate catches.
            String myid = userobj.getString("id");
            if (myid.equals(mid)) {
                /*本人详情*/
                bing.clicklayout.setVisibility(View.GONE);
                appbar.getRight_img().setVisibility(View.GONE);
            } else {
                appbar.getRight_img().setVisibility(View.VISIBLE);
                appbar.setRight_Image(R.mipmap.ic_more).setOnClickListener(this);
                /*非本人详情*/
                bing.clicklayout.setVisibility(View.VISIBLE);
            }

        } else if (!userBean.isLogin) {
            /*未登陆详情*/
            appbar.getRight_img().setVisibility(View.GONE);
            bing.clicklayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void getData() {
        // Passes the activity itself as the callback. OnSuccess receives the reply body.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://api.example/api/wiki/detail")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("id", mid)
                .Params("latitude", MyApp.latituude + "")
                .Params("accuracy", MyApp.longitude + "")
                .StartPost(this, this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_witkey_detail;
    }

    @Override
    public String setTitle() {
        return "威客详情";
    }

    /**
     * Nothing happens unless "code" is "0000". Any missing key or parse error ends parsing at that
     * point and is only printed, so sections after the failing key stay empty.
     */
    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
        try {
            JSONObject object = new JSONObject(str);
            if (object.getString("code").equals("0000")) {
                JSONObject dataobj = object.getJSONObject("data");

                // Both wekiid and userid come from the same "id" value, while mid stays the intent
                // extra.
                datastr = dataobj.toString();
                wekiid = dataobj.getString("id");
                ImgLoaderUtils.ShowCircleImg(bing.head, dataobj.getString("cover"));
                ImgLoaderUtils.ShowBlurImg(bing.cover, 20, dataobj.getString("cover"));
                this.name = dataobj.getString("nickname");
                this.userid = dataobj.getString("id");
                bing.nikename.setText("昵称：" + name);

                String sex = dataobj.getString("sex");
                // Sex "1" gets the girl icon on a blue background and "2" the boy icon on red. Any
                // other value leaves the layout's defaults.
                if (sex.equals("1")) {
                    /*女*/
                    bing.sexLayout.setBackgroundResource(R.drawable.app_blue_px5);
                    bing.sex.setImageResource(R.mipmap.ic_girl);
                } else if (sex.equals("2")) {
                    /*男*/
                    bing.sexLayout.setBackgroundResource(R.drawable.app_red_px5);
                    bing.sex.setImageResource(R.mipmap.ic_boy);
                }

                bing.age.setText(dataobj.getString("age"));

                String autograph = dataobj.getString("autograph");
                // The signature text is shown when IsEmtry returns true. Otherwise the placeholder
                // is shown.
                if (JudgeUtils.IsEmtry(autograph)) {
                    bing.autograph.setText(autograph);
                } else {
                    bing.autograph.setText("暂无");
                }

                pop_more.setAttention(dataobj.getString("is_follow").equals("1"));
                pop_more.setTeacher(dataobj.getString("is_tech").equals("1"));
                /*是否点赞*/
                isthumbs = dataobj.getString("is_thumbs").equals("1");
                /*通知主页当前查看的对象*/
                getRxManager().post("FmHomeView", this.mid);
                // Sets the like button from the flag read two lines above.
                setIsthumbs();
                /*距离*/
                bing.address.setText(TimeUtils.getjuli(dataobj.getString("juli")));
                /*最近一次登录时间*/
                bing.time.setText(TimeUtils.getAgoStr(Long.parseLong(dataobj.getString("lasttime") + "000")));
                /*威客星评*/
                this.fractions = dataobj.getString("fractions");
                bing.star.setText(fractions);
                // Parses the same "fractions" string again as a float. A value that is not a
                // number throws and ends OnSuccess here.
                bing.ratingBar.setStarRating(Float.parseFloat(dataobj.getString("fractions")));
                /*地区*/
                bing.city.setText(dataobj.getString("location"));
                /*店铺和技能*/
                FmWekiDetail(dataobj.getString("state").equals("1") ? true : false, dataobj.getString("address"),
                        dataobj.getString("mobie"), dataobj.getString("shops"), dataobj.getString("skill_imgs"), dataobj.getString("wiki_skill"));
                /*动态*/
                AddDynamic(dataobj);
                /*最近访客*/
                AddVisitor(dataobj);
                /*最近评论*/
                AddEvaluate(dataobj);

                /*可预约数据*/
                AddSkill(dataobj.getJSONArray("wiki_skill"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*点赞状态*/
    private void setIsthumbs() {
        // Liked shows a gray button with "已赞", not liked shows an orange one with "点赞".
        if (isthumbs) {
            bing.thumbs.setBackgroundResource(R.drawable.btn_gray);
            bing.thumbs.setText("已赞");
        } else {
            bing.thumbs.setBackgroundResource(R.drawable.btn_orange);
            bing.thumbs.setText("点赞");
        }
    }

    /**
     * A logged-out user is sent to login. Otherwise a like request for mid is posted.
     */
    public void Thumbs(View view) {
        if (!UserUtils.getUserBean(this).isLogin) {
            openActivity(LoginAct.class);
        } else {
            OkHttpUtils.getInit().InitClient()
                    .setUrl("https://api.example/api/member/thumbs")
                    .AddHead("Authorization", UserUtils.getBase64(this))
                    .Params("mid", mid)
                    .StartPostProgress(this, "点赞", new HttpBaseCallBack() {
                        @Override
                        public void Success(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // The local flag is flipped only when the server answers "0000".
                                // The server message is toasted either way.
                                if (object.getString("code").equals("0000")) {
                                    isthumbs = !isthumbs;
                                    setIsthumbs();
                                }
                                ToastShow(object.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed request changes nothing and shows nothing.
                        @Override
                        public void File() {

                        }
                    });
        }
    }

    /**
     * Turns every "wiki_skill" entry into a SKillBean with id, title, price, education and work.
     * The list goes to the marking dialog, so onPopMoreLintener sees an empty list when the array
     * is empty.
     */
    private void AddSkill(JSONArray array) throws JSONException {
        List<SKillBean> skilldata = new ArrayList<>();
        for (int n = 0; n < array.length(); n++) {
            JSONObject object = array.getJSONObject(n);
            SKillBean sKillBean = new SKillBean();
            sKillBean.id = object.getString("id");
            sKillBean.classstr = object.getString("title");
            sKillBean.price = object.getString("price");
            sKillBean.education = object.getString("education");
            sKillBean.work = object.getString("work");
            skilldata.add(sKillBean);
        }
        addTeacherDialog.setData(skilldata);
    }

    /*最近动态*/
    private void AddDynamic(JSONObject object) throws JSONException {
        JSONArray array = object.getJSONArray("dynamic");

        List<String> imglist = new ArrayList<>();
        // Only index 0 of each entry's "pictures" array is added. Later indices never add
        // anything, so the strip holds at most one image per dynamic, for example three dynamics
        // give three images.
        for (int n = 0; n < array.length(); n++) {
            JSONObject jsonObject = array.getJSONObject(n);
            String picarraystr = jsonObject.getString("pictures");
            // "pictures" is itself a JSON array held as a string, so it is parsed a second time.
            JSONArray picarray = new JSONArray(picarraystr);
            for (int i = 0; i < picarray.length(); i++) {
                if (i == 0){
                    String picstr = picarray.getString(i);
                    imglist.add(picstr);
                }else {
                    if (imglist.size() < 3){
                        break;
                    }
                }
            }
        }

        bing.imglist.setCanClick(false);
        bing.imglist.setProportion(0.7);
        bing.imglist.setWithsize(3);
        bing.imglist.setNewData(imglist);

        // With no dynamics, the row is not clickable and the more arrow is hidden.
        if (array.length() <= 0) {
            bing.wekidynamic.setClickable(false);
            bing.imglistmore.setVisibility(View.GONE);
        } else {
            bing.wekidynamic.setClickable(true);
            bing.imglistmore.setVisibility(View.VISIBLE);
        }
    }

    /*最近访客*/
    private void AddVisitor(JSONObject object) throws JSONException {
        JSONArray array = object.getJSONArray("visitor");
        List<VisitorListBean> imglist = new ArrayList<>();
        for (int n = 0; n < array.length(); n++) {
            JSONObject dynamicobj = array.getJSONObject(n);
            VisitorListBean visitorListBean = new VisitorListBean();
            visitorListBean.cover = dynamicobj.getString("cover");
            visitorListBean.nickname = dynamicobj.getString("nickname");
            visitorListBean.created_at = dynamicobj.getString("created_at");
            visitorListBean.id = dynamicobj.getString("id");
            // The break comes only after eight visitors have been added, so the list holds at most
            // eight, which matches setWithsize(8). With ten visitors the ninth causes the break.
            if (imglist.size() > 7) {
                break;
            } else {
                imglist.add(visitorListBean);
            }

        }

        bing.visitorlist.setItempadding(15);
        bing.visitorlist.setWithsize(8);
        bing.visitorlist.setNewData(imglist);

        /*最近访客数值*/
        int num = Integer.parseInt(object.getString("visitor_sum"));
        // A sum of 150 shows "最近访客(99+)" and a sum of 42 shows "最近访客(42)".
        if (num > 99) {
            bing.visitor.setText("最近访客(99+)");
        } else {
            bing.visitor.setText("最近访客(" + num + ")");
        }

    }

    /*最近评论*/
    private void AddEvaluate(JSONObject object) throws JSONException {
        JSONArray evaluatearray = object.getJSONArray("evaluate");

        // Each pass overwrites the same text view, so only the last comment in the array ends up
        // visible.
        for (int n = 0; n < evaluatearray.length(); n++) {
            JSONObject evaluateobj = evaluatearray.getJSONObject(n);
            String content = evaluateobj.getString("content");
            bing.evaluatecontent.setText(content);
        }

        // With no comments, the row is not clickable and its more arrow is hidden. The title below
        // still shows "evaluate_sum" as given.
        if (evaluatearray.length() <= 0) {
            bing.evaluatecontentlayout.setClickable(false);
            bing.evaluatecontentmore.setVisibility(View.GONE);
        } else {
            bing.evaluatecontentlayout.setClickable(true);
            bing.evaluatecontentmore.setVisibility(View.VISIBLE);
        }

        /*总共评论条数*/
        bing.evaluatecontenttitle.setText("最近评论(" + object.getString("evaluate_sum") + ")");

    }


    /*约-签*/
    public void Appointment(View view) {
        if (!UserUtils.getUserBean(this).isLogin) {
            openActivity(LoginAct.class);
        } else {
            // isHaveSkill is set in FmWekiDetail, so before the detail reply it is false and the
            // toast is shown.
            if (!isHaveSkill) {
                /*没有可预约技能*/
                ToastShow("当前威客未发布任何技能");
            } else {
                Intent intent = new Intent(this, AppointmentAct.class);
                // Both extras are read by AppointmentAct. sKillBean is the public field, not a
                // bean from AddSkill.
                intent.putExtra("AppointmentActI", datastr);
                intent.putExtra("SkillStr", sKillBean);
                openActivity(intent);
            }
        }
    }

    /*查看更多动态*/
    public void DynamicDetail(View view) {
        Intent intent = new Intent(this, DynamicAct.class);
        // Passes wekiid from the reply, which is null if the row is tapped before the data
        // arrives.
        intent.putExtra("Wekiid",wekiid);
        openActivity(intent);
    }

    /*更多技能评论*/
    public void Eveluate(View view) {
        Intent intent = new Intent(this, EvaluateAct.class);
        // Unlike DynamicDetail, this passes mid, the intent id, together with the star value from
        // the reply.
        intent.putExtra("WekiId", mid);
        intent.putExtra("fraction", fractions);
        openActivity(intent);
    }

    /*在线聊天*/
    public void Chat(View view) {
        if (!UserUtils.getUserBean(this).isLogin) {
            openActivity(LoginAct.class);
        } else {
            // userid and name come from the detail reply.
            RongUtils.startPrivateChat(this, userid, name);
        }
    }

    /*威客店铺和技能*/
    private void FmWekiDetail(boolean state, String address, String mobile, String wekishopstr, String imgs, String skills) throws JSONException {
        // Each fragment gets its raw JSON strings plus mid as arguments and does its own parsing.
        fmWekiShop = new FmWekiShop();
        Bundle fmshopbundle = new Bundle();
        fmshopbundle.putString("WekilShopStr", wekishopstr);
        fmshopbundle.putString("WekilShopaddress", address);
        fmshopbundle.putString("WekilShopMobile", mobile);
        fmshopbundle.putBoolean("WekilShopState", state);
        fmshopbundle.putString("WekilShopid", mid);
        fmWekiShop.setArguments(fmshopbundle);

        fmWekiSkill = new FmWekiSkill();
        Bundle fmskillbundle = new Bundle();
        fmskillbundle.putString("FmWekiSkillImgs", imgs);
        fmskillbundle.putString("FmWekiSkillSkill", skills);
        fmskillbundle.putString("FmWekiSkillid", mid);
        fmWekiSkill.setArguments(fmskillbundle);


        // Setting manager here is what lets onCheckedChanged start switching fragments.
        manager = getSupportFragmentManager();

        // Both fragments share one container. The skills fragment is shown first and the shop
        // fragment stays added but hidden.
        manager.beginTransaction()
                .add(R.id.fragment, fmWekiSkill)
                .add(R.id.fragment, fmWekiShop)
                .show(fmWekiSkill)
                .hide(fmWekiShop)
                .commitAllowingStateLoss();

        ((RadioButton) bing.radio.getChildAt(0)).setChecked(true);


            /*是否有可预约的技能*/
        try {
            // The result is true at the first skill whose "type" is not "3". It is false only when
            // the last index is reached with every type "3". For example types ["3","1"] give true
            // and ["3","3"] give false. An empty array runs no pass, which leaves the flag and the
            // button background unchanged.
            JSONArray array = new JSONArray(skills);
            for (int n = 0; n < array.length(); n++) {
                if (!array.getJSONObject(n).getString("type").equals("3")) {
                    isHaveSkill = true;
                    bing.appointment.setBackgroundResource(R.drawable.btn_red);
                    break;
                }
                if (n == array.length() - 1) {
                    isHaveSkill = false;
                    bing.appointment.setBackgroundResource(R.drawable.btn_gray);
                }
            }
        } catch (Exception e) {
            // A bad skills string, or an entry without "type", counts as having no bookable skill.
            isHaveSkill = false;
            bing.appointment.setBackgroundResource(R.drawable.btn_gray);
        }
    }


    /*更多菜单*/
    @Override
    public void onClick(View v) {
        // Only the more icon registers this listener, so any click opens the menu below it.
        pop_more.showAsDropDown(appbar.getRight_img(), AutoUtils.getWidth(this, -200), 0);
    }

    @Override
    public void onPopMoreLintener(int type) {
        // TeacherInt opens the skill-marking dialog and ReportInt opens the report dialog. Other
        // values are ignored.
        if (type == Pop_More.TeacherInt) {
            /*标记对象*/
            if (addTeacherDialog.getData() == null) {
                // getData is null until AddSkill has run on a successful reply. Both a null list
                // and an empty list give the same toast.
                ToastShow(name + "无技能添加");
            } else if (addTeacherDialog.getData().size() <= 0) {
                ToastShow(name + "无技能添加");
            } else {
                addTeacherDialog.show();
            }

        } else if (type == Pop_More.ReportInt) {
            /*举报*/
            reportDialog.show();
        }

    }


    /**
     * RongBack callback. It opens the same private chat as Chat, with the id and nickname from the
     * reply.
     */
    @Override
    public void onSuccess(String result) {
        RongUtils.startPrivateChat(this, userid, name);
    }

    /**
     * Works out the checked child by its position rather than by checkedId. Position 0 shows
     * skills and position 2 shows the shop. Any other position changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (manager != null) {
            for (int n = 0; n < group.getChildCount(); n++) {
                View v = group.getChildAt(n);
                if (v instanceof RadioButton && ((RadioButton) v).isChecked()) {
                    if (n == 0) {
                        manager.beginTransaction().hide(fmWekiShop).show(fmWekiSkill).commitAllowingStateLoss();
                    }
                    if (n == 2) {
                        manager.beginTransaction().hide(fmWekiSkill).show(fmWekiShop).commitAllowingStateLoss();
                    }
                }
            }
        }
    }
}
