/*
 * Data access for PayBean rows; all behavior comes from DaoHelp, given a name string, a number and
 * this entity class.
 */
package com.example.applibrary.db;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class PayDao extends DaoHelp<PayBean> {

    public PayDao(Context context) {
        super("PayBean", 1, context, PayBean.class);
    }

}
