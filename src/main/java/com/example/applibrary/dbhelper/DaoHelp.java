package com.example.applibrary.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * One database per bean class; a new version drops the table and creates it again.
 */
public class DaoHelp<T> extends OrmLiteSqliteOpenHelper {
    private Class<T> clazz;
    private Dao<T, Integer> dao;

    public DaoHelp(String dbName, int version, Context context, Class<T> clazz) {
        super(context, dbName, null, version);
        this.clazz = clazz;
        try {
            dao = getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, clazz, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }

    /**
     * Inserts a new row, or updates the row with the same id.
     */
    public void save(T t) {
        try {
            dao.createOrUpdate(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first row, or null when the table is empty or cannot be read.
     */
    public T queryForFirst() {
        try {
            return dao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rows whose columns equal all the given values (bound as arguments); null on error.
     */
    public List<T> queryDataEqByClause(HashMap<String, Object> clause) {
        try {
            return dao.queryForFieldValuesArgs(clause);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
