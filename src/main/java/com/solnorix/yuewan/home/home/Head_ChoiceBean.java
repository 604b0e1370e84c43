/*
 * Sort bar row whose view type is its type field, set to BodyHead by FmBaseHome.
 */
package com.solnorix.yuewan.home.home;

import com.example.applibrary.bean.MuiltBean;

//筛选类型
public class Head_ChoiceBean implements MuiltBean{
    public int stauts;
    public int type;
    @Override
    public int ViewType() {
        return type;
    }
}
