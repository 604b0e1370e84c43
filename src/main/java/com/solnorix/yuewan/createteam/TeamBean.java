package com.solnorix.yuewan.createteam;

import com.example.applibrary.bean.MuiltBean;

import java.io.Serializable;

/**
 * Holds a team record that Gson parses from the team list. It travels between screens as a
 * Serializable extra. state decides the status label and the screen opened on tap.
 */
public class TeamBean implements Serializable,MuiltBean {

    public String id;
    public String title;
    public String mobile;
    public String address;
    /**
     * 0未审核
     */
    public String state;

    public String members;
    public String orders;

    public String created_at;

    public String order_number;

    public String morney;
    public int type;

    public String mid;
    @Override
    public int ViewType() {
        return type;
    }
}
