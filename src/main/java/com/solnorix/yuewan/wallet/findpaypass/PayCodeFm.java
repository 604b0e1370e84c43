/*
 * Collects the verification code on a custom keypad and checks it against the code held by the
 * host FindPayPassAct. A match is posted under ChangePayPassstr, which moves the flow on to the
 * password screen. A mismatch shows a toast.
 */
package com.solnorix.yuewan.wallet.findpaypass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmChangepasscodeBinding;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.fm.BingFm;

import java.util.ArrayList;
import java.util.List;

public class PayCodeFm extends BingFm<FmChangepasscodeBinding> {

    /**
     * Twelve keypad labels in grid order: nine digits, a "<<" key, zero and a finish key.
     */
    private static final String[] KEY = new String[]{"1", "2", "3",
            "4", "5", "6", "7", "8", "9",
            "<<", "0", "完成"};


    private FindPayPassAct findPayPassAct;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_changepasscode;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        bing.setFm(this);
        bing.KeyboardViewPay.setKeyboardKeys(KEY);

        // The cast needs the host to be FindPayPassAct. Next reads that activity's code field
        // through this reference.
        findPayPassAct = (FindPayPassAct) getActivity();


        Bundle bundle = getArguments();
        if (bundle != null){
            String phone = bundle.getString(FindPayPassAct.Phone);

            // Keeps the first three and last four characters around four asterisks, e.g.
            // 13812345678 gives 138****5678. The phone must have at least four characters or
            // substring throws.
            String phone_start = phone.substring(0,3);
            String phone_end = phone.substring(phone.length()-4,phone.length());
            bing.title.setText("请输入手机号为"+phone_start+"****"+phone_end+"收到的验证码");
        }


        // The keypad fills these four boxes in list order, and getTextString reads the entry back.
        List<TextView> data = new ArrayList<>();
        data.add(bing.num1);
        data.add(bing.num2);
        data.add(bing.num3);
        data.add(bing.num4);
        bing.KeyboardViewPay.setPayEditText(data);


    }

    public void Next(View view){
        String code = bing.KeyboardViewPay.getTextString();

        // Compares the typed code with the one CodeUtils reported to the activity.
        boolean someNum = JudgeUtils.getSomeNum(findPayPassAct.code, code);
        if (someNum){
            // The activity's subscriber on this key shows the password fragment and passes it this
            // code.
            getRxManager().post(FindPayPassAct.ChangePayPassstr,code);
        }else {
            ToastShow("请输入正确验证码");
        }

    }


}
