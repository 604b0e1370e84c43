/*
 * Connects `HomeMyBean` rows to `DaoHelp` under the table name HomeMyBean with the constant 2.
 */
package com.solnorix.yuewan.db.homemy;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class HomeMyDao  extends DaoHelp<HomeMyBean>{
    public HomeMyDao(Context context) {
        super("HomeMyBean", 2, context, HomeMyBean.class);
    }
}
