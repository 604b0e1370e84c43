/*
 * Connects `CreateTeamWebBean` rows to `DaoHelp` under the table name CreateTeamWebBean, passing
 * the constant 2.
 */
package com.solnorix.yuewan.db.createteam;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class CreateTeamWebDao extends DaoHelp<CreateTeamWebBean>{
    public CreateTeamWebDao(Context context) {
        super("CreateTeamWebBean", 2, context, CreateTeamWebBean.class);
    }
}
