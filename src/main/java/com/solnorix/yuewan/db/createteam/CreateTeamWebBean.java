/*
 * ORMLite entity for the CreateTeamWebBean table, with the same shape as the authentication
 * entity: generated key, string `id` and boolean `isSee`.
 */
package com.solnorix.yuewan.db.createteam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CreateTeamWebBean")
public class CreateTeamWebBean {
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(columnName = "id")
    public String id;
    @DatabaseField(columnName = "isSee")
    public boolean isSee ;
}
