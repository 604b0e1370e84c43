package com.example.applibrary.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Desc 描述：语言配置类
 */
@DatabaseTable(tableName = "LanguageBean_table")
public class LanguageBean {
    /**
     * 表记录id
     */
    @DatabaseField(generatedId = true)
    public int _id;

    /**
     * Single boolean column. The meaning of true and false is left to callers.
     */
    @DatabaseField(columnName = "Language")
    public boolean Language;

    public LanguageBean() {

    }
}
