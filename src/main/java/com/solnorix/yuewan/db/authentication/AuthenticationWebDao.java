/*
 * Connects `AuthenticationWebBean` rows to the `DaoHelp` helper, passing the table name, the
 * constant 2, the context and the entity class.
 */
package com.solnorix.yuewan.db.authentication;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class AuthenticationWebDao extends DaoHelp<AuthenticationWebBean>{
    public AuthenticationWebDao(Context context) {
        super("AuthenticationWebBean", 2, context, AuthenticationWebBean.class);
    }
}
