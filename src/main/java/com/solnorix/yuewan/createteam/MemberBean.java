package com.solnorix.yuewan.createteam;

import com.example.applibrary.bean.MuiltBean;

/**
 * Holds a team member row that Gson fills from the member response. type is set by the caller and
 * picks the adapter layout through ViewType.
 */
public class MemberBean implements MuiltBean {

    public String cover;

    public String nickname;

    public String id;

    public String follows;

    public int type;
    public String orders;

    @Override
    public int ViewType() {
        return type;
    }
}
