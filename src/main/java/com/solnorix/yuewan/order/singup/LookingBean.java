/*
 * Plain holder that Gson fills from the detail reply's data object; every field, counts and flags
 * included, is kept as a String.
 */
package com.solnorix.yuewan.order.singup;

public class LookingBean {
    public String id;
    public String mid;
    public String created_at;
    public String class_id;
    public String phone;
    public String sex;
    public String age;
    public String age_min;
    public String age_max;
    public String appointment_time;
    public String des;
    public String appointment_address;
    public String sign_sum;
    public String is_sign;
    public String class_title;
    public String make_time;


}
