/*
 * Header row holding the hot groups: children are the GroupBean entries the header bar shows, and
 * type is returned as its view type.
 */
package com.solnorix.yuewan.home.home;

import com.example.applibrary.bean.MuiltBean;

import java.util.ArrayList;
import java.util.List;

/**
 * item_home_head类型
 *
 */
public class Group implements MuiltBean{
    public String id;
    public String pid;
    public String title;
    public String icon;
    public String click;
    public int iconRecuse;
    public List<GroupBean> children = new ArrayList<>();
    public int type;
    public boolean Choised;
    @Override
    public int ViewType() {
        return type;
    }

}
