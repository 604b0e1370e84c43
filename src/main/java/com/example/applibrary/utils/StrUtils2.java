package com.example.applibrary.utils;

public class StrUtils2 {

    /**
     * Formats with the default locale, so the decimal separator may not be a dot.
     */
    public static String setMoeny(Double str){
        return "¥"+String.format("%.2f",str);
    }

    public static String getTwo(Double str){
        return String.format("%.2f",str);
    }

    /**
     * The input is in hundredths: "1234" gives ¥12.34. Input that cannot be parsed, or null,
     * yields "".
     */
    public static  String setMoney(String str){
        String morney = "";
        try {
         double  str2=Double.parseDouble(str)/100;
            morney = setMoeny(str2);
        } catch (Exception e) {

        }
        return  morney;
    }
    public static  String setMoney2(String str){
        String morney = "";
        try {
            double  str2=Double.parseDouble(str);
            morney = setMoeny(str2);
        } catch (Exception e) {
        }
        return  morney;
    }


}
