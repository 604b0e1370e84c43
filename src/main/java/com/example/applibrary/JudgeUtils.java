package com.example.applibrary;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class JudgeUtils {
    /**
     * Despite its name, true means the string is non-null and non-empty.
     */
    public static boolean IsEmtry(String str) {
        return str != null && !str.equals("");
    }

    /**
     * 手机号: 11 digits, 1 then 3-9.
     */
    public static boolean isMobileNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Any 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码: 6-18 characters.
     */
    public static boolean isPassNum(String pass) {
        return pass != null && pass.length() >= 6 && pass.length() <= 18;
    }

    /**
     * True when both strings are equal (and not null).
     */
    public static boolean getSomeNum(String str1, String str2) {
        return str1 != null && str1.equals(str2);
    }

    /**
     * Shakes the view sideways the given number of times.
     */
    public static void shakeAnimation(View view, int counts) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        view.startAnimation(animation);
    }
}
