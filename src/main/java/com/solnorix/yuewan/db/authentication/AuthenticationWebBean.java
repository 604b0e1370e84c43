/*
 * ORMLite entity for the AuthenticationWebBean table: a generated integer key `_id`, a separate
 * string `id` column and a boolean `isSee` flag.
 */
package com.solnorix.yuewan.db.authentication;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "AuthenticationWebBean")
public class AuthenticationWebBean {
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(columnName = "id")
    public String id;
    @DatabaseField(columnName = "isSee")
    public boolean isSee ;
}
