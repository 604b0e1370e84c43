/*
 * Holds one user row from the server, with every profile field kept as a string. ViewType returns
 * the int type, so a multi-layout list adapter can choose the row layout; AppBeseAdapter renders
 * only type 100.
 */
package com.solnorix.yuewan;

import com.example.applibrary.bean.MuiltBean;

import java.io.Serializable;

public class AppBeanBasics implements Serializable,MuiltBean{
  public   String id;
    public String nickname;
    public String cover;
    public String sex;
    public String age;
    public String thumbs;
    public String evaluate;
    public String latitude;
    public String is_thumbs;
    public String skill;
    public String skill_imgs;
    public String thumbs_state;
    public String is_follow;
    public String lasttime;
    public String juli;
    public String accuracy;
    public String apart;
    public String view;
    public String autograph;
    public int type;
    public String sign_sum;
    @Override
    public int ViewType() {
        return type;
    }
}
