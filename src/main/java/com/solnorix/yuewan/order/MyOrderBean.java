/*
 * Plain data holder for one order row. Every field is a public String, including numbers, flags
 * and timestamps. The adapters compare fields against string codes such as "1", parse price,
 * damage_price and fractions as numbers, and parse appointment_address as a JSON object.
 */
package com.solnorix.yuewan.order;

public class MyOrderBean{

    public String id;
    public String longstr;
    public String class_id;
    public String skill_id;
    public String mid;
    public String price;
    public String title;
    public String fractions;
    public String cover;
    public String state;
    public String created_at;
    public String revert_price;
    public String damage_price;
    public String skill_title;
    public String appointment_state;
    public String appointment_address;
    public String appointment_time;
    public String nickname;
    public String wiki_id;
    public String phone;
    public String sex;
    public String age;
    public String is_reward;
    public String is_new;
    public String is_sign;
    public String is_overtime;
    public String appointment_sum;
    public String is_evaluate;

}
