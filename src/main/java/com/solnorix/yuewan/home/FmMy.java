/*
 * Profile tab: it fills its views from the stored config and user record, and opens the account's
 * other screens. setUserInform runs at creation and again on each "GetUserInfo" or
 * "OtherGetUserInfo" RxManager event, while "MSGNUMSTR" events carry the unread count to setNum.
 * Most click handlers act only when CheckLogin passes, but the help, complaint, message and phone
 * entries also work when logged out. The service phone number flows from setUserInform into the
 * confirmation dialog and, through its RightBtn callback, into the dialer.
 */
package com.solnorix.yuewan.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.WebAct;
import com.solnorix.yuewan.attention.MyAttentionAct;
import com.solnorix.yuewan.authentication.AuthenticationAct;
import com.solnorix.yuewan.authentication.AuthenticationWebAct;
import com.solnorix.yuewan.createteam.CreateTeamWebAct;
import com.solnorix.yuewan.createteam.Team_ListAct;
import com.solnorix.yuewan.databinding.FmMyBinding;
import com.solnorix.yuewan.db.authentication.AuthenticationWebBean;
import com.solnorix.yuewan.db.authentication.AuthenticationWebDao;
import com.solnorix.yuewan.db.createteam.CreateTeamWebBean;
import com.solnorix.yuewan.db.createteam.CreateTeamWebDao;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.footback.FootBackAct;
import com.solnorix.yuewan.info.MyInfoAct;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.order.myorder.MyOrderAct;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.rong.list.SysTemAct;
import com.solnorix.yuewan.skilladmin.SkillAdminAct;
import com.solnorix.yuewan.technician.TechnicianAct;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.MyWalletAct;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.utils.StrUtils2;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FmMy extends AppBingFm<FmMyBinding> implements HintDilog.HintDialogListener{
    /**
     * Both values are read from the config in setUserInform; they keep whatever the last read that
     * reached them stored, and stay null until a read does.
     */
    private String phone,nin_help_des;
    /**
     * Local tables queried by user id; the isSee flag of the first matching row decides between
     * the intro web page and the main screen in Aunthentication and CreateTeam.
     */
    private AuthenticationWebDao authenticationWebDao;
    private CreateTeamWebDao createTeamWebDao;
    private HintDilog hintDilog;

    @Override
    public int ViewCreate() {
        return R.layout.fm_my;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);
        authenticationWebDao = new AuthenticationWebDao(getContext());
        createTeamWebDao = new CreateTeamWebDao(getContext());
        // The dialog asks for confirmation before dialing; its confirm button reaches RightBtn
        // through this listener.
        hintDilog = new HintDilog(getActivity());
        hintDilog.setListener(this);
        hintDilog.setBg(R.drawable.dialog_left,R.drawable.dialog_right);
        // The count badge starts hidden until a "MSGNUMSTR" event reports a count.
        setNum(0);

        // Both events redraw the whole view from stored data; LoginOut posts "GetUserInfo" to show
        // the logged-out state.
        getRxManager().add("GetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setUserInform();
            }
        });

        getRxManager().add("OtherGetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setUserInform();
            }
        });

        // Draws once now, because the events only arrive later.
        setUserInform();

        getRxManager().add("MSGNUMSTR", new Consumer<Integer>() {
            @Override
            public void accept(Integer s) throws Exception {
                setNum(s);
            }
        });

    }

    /**
     * Writes the count as text and shows the badge only for positive values: 3 shows "3", while 0
     * or a negative count hides the badge.
     */
    private void setNum(int s) {
        bing.msgNum.setText(s+"");
        if (s>0){
            bing.msgNum.setVisibility(View.VISIBLE);
        }else {
            bing.msgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users get the RongUtils conversation list; otherwise SysTemAct opens instead.
     */
    public void ToMsg(View view) {
        if (CheckLogin()) {
            RongUtils.startConversationList(getContext());
        }else{
            openActivity(SysTemAct.class);
        }
    }

    private void setUserInform() {
        try {
            // The service phone and help page come from the config, logged in or not.
            String cofims = UserUtils.CofimsData(getContext());
            JSONObject object = new JSONObject(cofims);
            phone = object.getString("nin_phone");
            nin_help_des = object.getString("nin_help_des");
            bing.servicePhone.setText(phone);
            String mstr = "确认拨打客服电话" + phone + "?";

            // 8 is the length of the fixed prompt before the number, so the range from 8 to
            // mstr.length() covers exactly the phone number in the dialog text.
            hintDilog.setStr(mstr,getResources().getColor(R.color.barbackground),8,mstr.length());

            // When logged out, every field falls back to a placeholder, and the badge is hidden
            // whatever the last count was.
            if (!Islogin()) {
                bing.loginout.setVisibility(View.GONE);
                bing.nikename.setText("未登录");
                bing.canmoneny.setText("¥0.00");
                bing.neednum.setText("0");
                bing.overnum.setText("0");
                bing.authentication.setText("未认证");
                bing.status.setText("待完善");
                bing.cover.setImageResource(R.mipmap.ic_notlogin_bg);
                bing.head.setImageResource(R.mipmap.ic_app_logo);
                bing.msgNum.setVisibility(View.GONE);
            } else {
                bing.authentication.setText("已认证");
                // 退出登录按钮显示
                bing.loginout.setVisibility(View.VISIBLE);
                UserBean userBean = UserUtils.getUserBean(getContext());
                JSONObject userobj = new JSONObject(userBean.data);
                // remaining_sum is stored in hundredths: "12345" becomes 123.45 before
                // StrUtils2.setMoeny formats it.
                bing.canmoneny.setText(StrUtils2.setMoeny(Double.valueOf(Double.parseDouble(userobj.getString("remaining_sum")) / 100)));
                // Only state "1" counts as complete and is shown in gray; any other value shows
                // the pending text in red.
                if (userobj.getString("state").equals("1")) {
                    bing.status.setText("已完善");
                    bing.status.setTextColor(getResources().getColor(R.color.text_gray6));
                } else {
                    bing.status.setText("待完善");
                    bing.status.setTextColor(getResources().getColor(R.color.apptextRed));
                }
                // A demand or deal count that is missing or JSON null shows as "0".
                if (!userobj.isNull("demand")) {
                    bing.neednum.setText(userobj.getString("demand"));
                } else {
                    bing.neednum.setText("0");
                }
                if (!userobj.isNull("deal")) {
                    bing.overnum.setText(userobj.getString("deal"));
                } else {
                    bing.overnum.setText("0");
                }
                bing.nikename.setText("昵称:" + userobj.getString("nickname"));
                ImgLoaderUtils.ShowCircleImg(bing.head, userobj.getString("cover"));
                ImgLoaderUtils.ShowBlurImg(bing.cover, 20, userobj.getString("cover"));
            }
        } catch (JSONException e) {
            // Any JSONException, such as a missing config or user key, stops the update at that
            // point and leaves the remaining views as they were.
            e.printStackTrace();
        }
    }

    public void MyAttention(View view) {
        if (CheckLogin())
            openActivity(MyAttentionAct.class);
    }

    /**
     * Opens the help page even when logged out; the URL is whatever the last config read stored.
     */
    public void Help(View view) {
        Intent intent = new Intent(getContext(), WebAct.class);
        intent.putExtra("WebUrl",nin_help_des);
        openActivity(intent);
    }

    public void MyInfo(View view) {
        if (CheckLogin())
            openActivity(MyInfoAct.class);

    }

    /**
     * The complaint screen opens without a login check.
     */
    public void FootBack(View view) {
        openActivity(FootBackAct.class);

    }

    /**
     * Only shows the confirmation; the dialing happens in RightBtn.
     */
    public void CallServicePhone(View view) {
        hintDilog.show();
    }

    public void MyWallet(View view) {
        if (CheckLogin())
            openActivity(MyWalletAct.class);
    }

    /**
     * Looks up the local record for the user id taken from the stored user data. AuthenticationAct
     * opens only when the first matching row has isSee set; a null or empty result, a false flag
     * or any exception opens AuthenticationWebAct instead.
     */
    public void Aunthentication(View view) {
        if (CheckLogin()){
            try {
                JSONObject object = new JSONObject(UserUtils.getUserData(getContext()));
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id",object.getString("id"));
                List<AuthenticationWebBean> webBeans = authenticationWebDao.queryDataEqByClause(hashMap);
                if (webBeans==null) {
                    openActivity(AuthenticationWebAct.class);
                }else {
                    if (webBeans.size()>0){
                        if (webBeans.get(0).isSee){
                            openActivity(AuthenticationAct.class);
                        }else {
                            openActivity(AuthenticationWebAct.class);
                        }
                    }else {
                        openActivity(AuthenticationWebAct.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                openActivity(AuthenticationWebAct.class);

            }
        }
    }

    /**
     * Runs the same lookup as Aunthentication, but on the team table: Team_ListAct opens when the
     * first row has isSee set, and CreateTeamWebAct opens in every other case, including errors.
     */
    public void CreateTeam(View view) {
        if (CheckLogin()) {
            try {
                JSONObject object = new JSONObject(UserUtils.getUserData(getContext()));
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id",object.getString("id"));
                List<CreateTeamWebBean> webBeans = createTeamWebDao.queryDataEqByClause(hashMap);
                if (webBeans==null) {
                    openActivity(CreateTeamWebAct.class);
                }else {
                    if (webBeans.size()>0){
                        if (webBeans.get(0).isSee){
                            openActivity(Team_ListAct.class);
                        }else {
                            openActivity(CreateTeamWebAct.class);
                        }
                    }else {
                        openActivity(CreateTeamWebAct.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                openActivity(CreateTeamWebAct.class);

            }
        }
    }

    public void TecherAttention(View view) {
        if (CheckLogin())
            openActivity(TechnicianAct.class);
    }

    public void SkillAdmin(View view) {
        if (CheckLogin())
            openActivity(SkillAdminAct.class);
    }

    public void Demand(View view) {
        if (CheckLogin()) {
            // 需求
            Intent intent = new Intent(getContext(), MyOrderAct.class);
            // The OrderStart extra set to true is what separates this entry from Sheet, which
            // opens MyOrderAct without it.
            intent.putExtra("OrderStart", true);
            openActivity(intent);
        }
    }

    public void Sheet(View view) {
        if (CheckLogin()) {
            openActivity(MyOrderAct.class);
        }
    }

    /**
     * The stored user is saved with isLogin false before "GetUserInfo" is posted, so the redraw
     * that event triggers in setUserInform runs after the record has changed. The messaging
     * session and the push setting are cleared afterwards.
     */
    public void LoginOut(View view) {
        // 先修改app内部的值
        UserBean userBean = UserUtils.getUserBean(getContext());
        userBean.isLogin = false;
        UserUtils.getUserDao(getContext()).save(userBean);
        getRxManager().post("GetUserInfo");
        RongUtils.LoginOut();
        UserUtils.setPush(getContext(), "");

    }

    /**
     * Opens WitkeyDetailAct for the current user's own id, read from the stored user data; if that
     * data fails to parse, nothing opens.
     */
    public void Personal(View view) {
        if (CheckLogin()) {
            try {
                JSONObject object = new JSONObject(UserUtils.getUserData(getContext()));
                Intent intent = new Intent(getContext(), WitkeyDetailAct.class);
                intent.putExtra("id", object.getString("id"));
                openActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Class setLoginClass() {
        return LoginAct.class;
    }

    @Override
    public String setTitle() {
        return "个人中心";
    }

    /**
     * Confirm callback of the dialog: ACTION_DIAL opens the dialer with the service number filled
     * in, but does not place the call.
     */
    @Override
    public void RightBtn() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void OnSuccess(String result) {

    }
}
