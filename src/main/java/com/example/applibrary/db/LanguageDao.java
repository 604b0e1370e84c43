/*
 * Data access for LanguageBean rows; all behavior comes from DaoHelp, given a name string, a
 * number and this entity class.
 */
package com.example.applibrary.db;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class LanguageDao extends DaoHelp<LanguageBean> {

    public LanguageDao(Context context) {
        super("bankbean", 1, context, LanguageBean.class);
    }


}
