/*
 * Verifies the current pay password with a custom keypad that fills six digit boxes. Next hashes
 * the typed text with MD5 and compares it with the stored pay_pass. On a match it posts the plain
 * typed text to ChangePayPassAct, and on a mismatch it shows a toast.
 */
package com.solnorix.yuewan.wallet.changepaypass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmFindPassBinding;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.fm.BingFm;
import com.example.applibrary.utils.MD5Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPayPassFm extends BingFm<FmFindPassBinding> {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_find_pass;
    }

    /**
     * Key labels passed to the keypad in this order, with two non-digit keys among the ten digits.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "<<", "0", "完成"};

    @Override
    public void CreateView(Bundle savedInstanceState) {
        bing.setFm(this);
        // The six boxes are handed to the keyboard view in this order.
        List<TextView> data = new ArrayList<>();
        data.add(bing.num1);
        data.add(bing.num2);
        data.add(bing.num3);
        data.add(bing.num4);
        data.add(bing.num5);
        data.add(bing.num6);
        bing.KeyboardViewPay.setKeyboardKeys(KEY);
        bing.KeyboardViewPay.setPayEditText(data);
    }

    /**
     * Takes a View so the layout can bind it as a click handler through the fragment set on the
     * binding.
     */
    public void Next(View v){
        String password = bing.KeyboardViewPay.getTextString();
        try {
            String userData = UserUtils.getUserData(getContext());
            JSONObject jsonObject = new JSONObject(userData);
            String pay_pass = jsonObject.getString("pay_pass");
            // Only the hash is compared. The unhashed password is what gets posted, because the
            // next fragment receives it as the old password.
            boolean passright = JudgeUtils.getSomeNum(pay_pass, MD5Utils.getMd5(password));
            if (passright){
                getRxManager().post(ChangePayPassAct.ChangePayPassstr,password);
            }else {
                ToastShow("请输入正确密码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
