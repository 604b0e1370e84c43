/*
 * Connects `UserBean` rows to `DaoHelp` under the table name UserBean, passing 4 where every other
 * DAO here passes 2.
 */
package com.solnorix.yuewan.db.user;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class UserDao extends DaoHelp<UserBean> {

    public UserDao(Context context) {
        super("UserBean", 4, context, UserBean.class);
    }
}
