/*
 * Runs a two-step pay-password change inside one container. FindPayPassFm is shown first. When it
 * posts the old password on the ChangePayPassstr channel, the activity hides it, shows PayPassFm
 * and hands that password over. Both fragments live for the whole activity, so switching between
 * them only toggles their visibility. The title comes from the pay_pass field of the stored user
 * JSON.
 */
package com.solnorix.yuewan.wallet.changepaypass;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityChangePayPassBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.PayPassFm;
import com.example.applibrary.JudgeUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePayPassAct extends ShowNotBingApp<ActivityChangePayPassBinding> {
    /**
     * Channel key that this activity subscribes to and FindPayPassFm posts to, so both must use
     * this same constant.
     */
    public static final String ChangePayPassstr="ChangePayPassstr";
    private FragmentManager manager;
    private  FindPayPassFm findPayPassFm;
    private PayPassFm payPassFm;

    @Override
    public int ViewCreate() {
        return R.layout.activity_change_pay_pass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the fragments are added anew, not restored
        bing.setAct(this);
        manager = getSupportFragmentManager();
        findPayPassFm = new FindPayPassFm();
        payPassFm = new PayPassFm();
        Bundle bundle = new Bundle();
        // PayPassFm reads this argument, and the value 2 is passed to it as is.
        bundle.putInt("PayPassState",2);
        payPassFm.setArguments(bundle);
        // Both fragments go into the same container, with only the verification one visible.
        // Swapping later by show and hide keeps both instances and whatever they already hold.
        manager.beginTransaction().add(R.id.fragment,findPayPassFm)
                .add(R.id.fragment,payPassFm)
                .show(findPayPassFm).hide(payPassFm).commitAllowingStateLoss();
        getRxManager().add(ChangePayPassstr, new Consumer<String>() {
            @Override
            public void accept(String oldpass) throws Exception {
                // The entry fragment is made visible before it is given the old password, so each
                // post switches the screen and refreshes the value it will use.
                manager.beginTransaction().show(payPassFm).hide(findPayPassFm).commitAllowingStateLoss();
                payPassFm.setOldPass(oldpass);
            }
        });
    }

    @Override
    public void OnSuccess(String str) {

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public String setTitle() {
        // The default text is kept when JudgeUtils.IsEmtry(pay_pass) returns true. It is also kept
        // when the JSON has no pay_pass key, because getString then throws JSONException.
        String titile ="修改支付密码";
        try {
            String userData = UserUtils.getUserData(this);
            JSONObject jsonObject = new JSONObject(userData);
            String pay_pass = jsonObject.getString("pay_pass");
            if (!JudgeUtils.IsEmtry(pay_pass)){
                 titile = "设置支付密码";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titile;
    }
}
