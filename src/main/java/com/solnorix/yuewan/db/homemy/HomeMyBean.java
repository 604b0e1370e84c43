/*
 * ORMLite entity for the HomeMyBean table holding a generated key, a string `id` and a long
 * `time`.
 */
package com.solnorix.yuewan.db.homemy;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "HomeMyBean")
public class HomeMyBean {
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(columnName = "id")
    public String id;
    /**
     * The long `time` value is stored under the column name isSee.
     */
    @DatabaseField(columnName = "isSee")
    public long time;
}
