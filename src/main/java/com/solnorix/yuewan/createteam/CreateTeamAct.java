/*
 * Collects a team name, location and phone, shows the creation fee, and pays for the team with the
 * user's payment password. Pay validates the form and checks that a payment password exists before
 * showing the password dialog; PayPass stores the password, and UserPay posts the request, whose
 * answer arrives in OnSuccess. On success it opens CreateOverAct with the returned team and posts
 * to the team list. On an insufficient-balance reply it opens the recharge screen with an Rx key,
 * so that a later post on that key retries the same request.
 */
package com.solnorix.yuewan.createteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityCreateTeamBinding;
import com.solnorix.yuewan.db.confims.Cofims;
import com.solnorix.yuewan.db.confims.CofimsDao;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.CityDialog;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.StrUtils2;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：创建团队
 */
public class CreateTeamAct extends ShowNotBingApp<ActivityCreateTeamBinding> implements CityDialog.CityChoseistener, PassDialog.DialogPassBack {

    private CityDialog cityDialog;
    private String title;
    private String address;
    private String mobie;
    /**
     * Rx key shared with the recharge screen; the consumer registered in onCreate listens on it.
     */
    private String CreateTeamKey="CreateTeamKey";
    private PassDialog passDialog;
    /**
     * Holds the last password entered, so a retry after recharging can resend it without asking
     * again.
     */
    private String userpass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        cityDialog=new CityDialog(this);
        cityDialog.setCityChoseistener(this);
        passDialog=new PassDialog(this);
        passDialog.setDialogPassBack(this);
        cityDialog.setBtnBg(R.drawable.btn_delbg,R.drawable.btn_surebg);
        // The default location is MyApp.province, MyApp.cityName and MyApp.ad joined with dashes.
        bing.address.setText(MyApp.province+"-"+MyApp.cityName+"-"+MyApp.ad);

        JSONObject object= null;
        try {
            // The phone is prefilled from the stored user JSON; if that cannot be parsed, the
            // field stays as laid out.
            object = new JSONObject(UserUtils.getUserData(this));
            bing.phoneNumber.setText(object.getString("phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CofimsDao cofimsDao=UserUtils.getCofimsDao(this);
        // The fee comes from nin_team_cost in the data JSON of the first stored Cofims row,
        // formatted by StrUtils2 for display.
        Cofims cofims= cofimsDao.queryForFirst();
        try {
            JSONObject jsonObject=new JSONObject(cofims.data);
            bing.pay.setText(StrUtils2.setMoneyFromYuan(jsonObject.getString("nin_team_cost")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any post on CreateTeamKey re-sends the create request, using the saved password and the
        // form values read in Pay.
        getRxManager().add(CreateTeamKey, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                UserPay(userpass);
            }
        });
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * 付款创建团队
     * @param view
     */
    public void Pay(View view){
        // Values are copied into fields here because UserPay reads them later, including on a
        // retry.
        title= bing.teamName.getText().toString();
        address= bing.address.getText().toString();
        mobie= bing.phoneNumber.getText().toString();
        if(!JudgeUtils.IsEmtry(title)){
            ToastShow("请输入团队名");
            JudgeUtils.shakeAnimation(bing.teamName,3);
        }else if(!JudgeUtils.IsEmtry(address)){
            ToastShow("请选择团队位置");
            JudgeUtils.shakeAnimation(bing.teamName,3);
        }else{
            // The dialog opens only if the user data has a pay_pass that IsEmtry accepts;
            // otherwise the user is sent to set one. If the user JSON fails to parse, the dialog
            // still opens.
            try {
                JSONObject object=new JSONObject(UserUtils.getUserData(this));
                String paypass=object.getString("pay_pass");
                if(!JudgeUtils.IsEmtry(paypass)){
                    ToastShow("请设置支付密码");
                    openActivity(FindPayPassAct.class);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            passDialog.show();
        }
    }

    /**
     * 选择城市
     * @param view
     */
    public void CheseAddress(View view){
        cityDialog.show();
        // The dialog is seeded with the current address text after it is shown; a pick comes back
        // through CityChoseistener.
        String city= bing.address.getText().toString();
        cityDialog.setCity(city);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_create_team;
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject object=new JSONObject(str);
            if(object.getString("code").equals("0000")){
                // On success, the returned data becomes a TeamBean passed to CreateOverAct, a post
                // goes out on Team_ListActStr, and this form closes.
                TeamBean teamBean=gson.fromJson(object.getString("data"),TeamBean.class);
                Intent intent=new Intent(this, CreateOverAct.class);
                intent.putExtra(CreateOverAct.CreateTeamOver,teamBean);
                openActivity(intent);
                passDialog.dismiss();

                getRxManager().post(Team_ListAct.Team_ListActStr);
                ToastShow(object.getString("msg"));
                closeActivity();
            }else if(object.getString("msg").equals("余额不足")){
                //余额不足，去充值
                Intent intent=new Intent(this, ChoicePayModeAct.class);
                // The fee label, with the yuan sign stripped, is parsed as the recharge amount;
                // for example "¥30.00" gives 30.0. CreateTeamKey is passed along so that a post on
                // it can retry the payment.
                intent.putExtra("RechargeMoneny",Double.parseDouble(bing.pay.getText().toString().replace("¥","")));
                intent.putExtra("ChoicePayModeActRxKey",CreateTeamKey);
                openActivity(intent);
            }else{
                ToastShow(object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "创建团队";
    }

    @Override
    public void CityChoseistener(String str) {
        bing.address.setText(str);
    }

    @Override
    public void PayPass(String pass) {
        userpass=pass;
        UserPay(pass);
    }

    /**
     * Sends the create request with the form fields read in Pay and the given password; the reply
     * arrives in OnSuccess.
     */
    private void UserPay(String pass){
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app-server.example/api/teams/create")
                .AddHead("Authorization", UserUtils.getBase64(this))
                .Params("title",title)
                .Params("mobile",mobie)
                .Params("address",address)
                .Params("pass",pass)
                .StartPostProgress(this,"创建团队",this);
    }
}
