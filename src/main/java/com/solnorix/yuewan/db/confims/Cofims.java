/*
 * ORMLite entity for the Cofims table: a generated integer key plus one string `data` column.
 */
package com.solnorix.yuewan.db.confims;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Cofims")
public class Cofims {

    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(columnName = "data")
    public String data;
}
