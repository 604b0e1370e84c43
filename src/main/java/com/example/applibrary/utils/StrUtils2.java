/*
 * Formats money amounts to two decimals, optionally prefixed with ¥; the string variants parse
 * their input first.
 */
package com.example.applibrary.utils;

public class StrUtils2 {

    public static String setMoeny(Double str){
        return "¥"+String.format("%.2f",str);
    }

    public static String getTwo(Double str){
        return String.format("%.2f",str);
    }

    /**
     * The input is divided by 100, so "1234" becomes "¥12.34". Unparseable input returns an empty
     * string.
     */
    public static  String setMoneyFromFen(String str){
        String morney = "";
        try {
            morney = setMoeny(Double.parseDouble(str)/100);
        } catch (Exception e) {

        }
        return  morney;
    }
    public static  String setMoneyFromYuan(String str){
        String morney = "";
        try {
            morney = setMoeny(Double.parseDouble(str));
        } catch (Exception e) {
        }
        return  morney;
    }


}
