/*
 * ORMLite entity for the UserBean table, keyed by a generated integer `_id`. It holds `phone`,
 * `pass`, `token` and `data` strings plus an `isLogin` flag, each in a column of the same name.
 */
package com.solnorix.yuewan.db.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UserBean")
public class UserBean {
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(columnName = "pass")
    public String pass;
    @DatabaseField(columnName = "phone")
    public String phone;
    @DatabaseField(columnName = "isLogin")
    public boolean isLogin;
    @DatabaseField(columnName = "data")
    public String data;
    @DatabaseField(columnName = "token")
    public String token;
}
