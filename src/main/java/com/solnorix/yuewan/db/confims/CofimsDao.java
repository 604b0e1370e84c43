/*
 * Gives `DaoHelp` access to `Cofims` rows under the table name Cofims, with the constant 2.
 */
package com.solnorix.yuewan.db.confims;

import android.content.Context;

import com.example.applibrary.dbhelper.DaoHelp;

public class CofimsDao extends DaoHelp<Cofims>{
    public CofimsDao(Context context) {
        super("Cofims", 2, context, Cofims.class);
    }
}
