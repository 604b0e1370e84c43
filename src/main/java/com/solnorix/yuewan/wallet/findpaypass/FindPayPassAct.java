/*
 * Runs the find-pay-password flow from the logged-in user's phone number. Two fragments, PayCodeFm
 * for code entry and PayPassFm for the new password, share one container, and onCreate asks
 * CodeUtils to send a verification code. CodeUtils returns the code through CodeBackListener,
 * which stores it in the public code field and shows the code screen. PayCodeFm checks the typed
 * code against that field and posts a match under ChangePayPassstr. The subscriber registered in
 * onCreate then swaps to PayPassFm and hands it the code.
 */
package com.solnorix.yuewan.wallet.findpaypass;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityFindPassBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.utils.CodeUtils;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.PayPassFm;
import com.example.applibrary.JudgeUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证  (找回支付密码)
 */

public class FindPayPassAct extends ShowBingApp<ActivityFindPassBinding> implements CodeUtils.CodeBackListener {

    private PayCodeFm payCodeFm;
    private PayPassFm payPassFm;
    private FragmentManager manager;

    /**
     * Event key shared with PayCodeFm: a verified code posted under it triggers the switch to
     * payPassFm.
     */
    public static final String ChangePayPassstr ="ChangePayPassstr";

    private CodeUtils codeUtils;

    /**
     * Argument key under which the phone number reaches PayCodeFm, which masks it for its prompt.
     */
    public static final String Phone ="Phone";

    public String phone;
    /**
     * Set only by CodeBackListener. PayCodeFm reads it directly to check the typed code, so it
     * stays null until a code has been reported.
     */
    public String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the fragments are added anew, not restored
        bing.setAct(this);

        manager = getSupportFragmentManager();

        UserBean userBean = UserUtils.getUserBean(this);
        phone = userBean.phone;


        payCodeFm = new PayCodeFm();
        Bundle bundle = new Bundle();
        bundle.putString(Phone,phone);
        payCodeFm.setArguments(bundle);

        payPassFm = new PayPassFm();

        Bundle paypassbundle = new Bundle();
        paypassbundle.putInt("PayPassState",3);
        payPassFm.setArguments(paypassbundle);


        // Both fragments are added up front and shown or hidden in turn, so each instance keeps
        // its state across the switch. Only the code screen is visible at first.
        manager.beginTransaction()
                .add(R.id.fragment,payCodeFm)
                .add(R.id.fragment,payPassFm)
                .hide(payPassFm)
                .hide(payPassFm)
                .commitAllowingStateLoss();


        getRxManager().add(ChangePayPassstr, new Consumer<String>() {
            @Override
            public void accept(String code) throws Exception {
                manager.beginTransaction()
                        .show(payPassFm)
                        .hide(payCodeFm)
                        .commitAllowingStateLoss();
                // Runs after the show is queued, so the password screen holds the code that
                // PayCodeFm accepted.
                payPassFm.setCode(code);
            }
        });


        codeUtils = new CodeUtils(null);
        codeUtils.setListener(this);
        // Starts the send-code request for the user's phone, with this activity as the listener.
        // The result arrives in CodeBackListener.
        codeUtils.StartTime(phone,this,"",true);

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_find_pass;
    }

    @Override
    public void OnSuccess(String result) {

    }

    @Override
    public String setTitle() {
        String title ="找回支付密码";
        String userData = UserUtils.getUserData(this);

        // If the stored user JSON fails to parse, or has no pay_pass key (getString throws), the
        // default title is kept.
        try {
            JSONObject jsonObject = new JSONObject(userData);
            String pay_pass = jsonObject.getString("pay_pass");
            if (!JudgeUtils.IsEmtry(pay_pass)){
                title = "设置支付密码";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public void CodeBackListener(String code) {
        // Stored before the code screen is shown, so Next in PayCodeFm always compares against the
        // latest sent code.
        this.code = code;

        endPreLoading();

        manager.beginTransaction()
                .show(payCodeFm)
                .hide(payPassFm)
                .commitAllowingStateLoss();

    }
}
