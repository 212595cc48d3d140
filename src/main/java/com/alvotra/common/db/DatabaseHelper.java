/*
 * Keeps one process-wide SQLiteOpenHelper for the "alvotra.db" file and builds its tables from the
 * DatabaseColumns subclasses. onCreate and onUpgrade both go through operateTable, which either
 * runs each table's create statement or puts an SQL command before each table name. Upgrades move
 * no rows: every path drops and recreates all tables.
 */
package com.alvotra.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvotra.common.db.columns.DatabaseColumns;
import com.alvotra.common.utils.ContextUtil;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper mDatabaseHelper;

    /**
     * Synchronized so that concurrent first calls create only one helper.
     */
    public synchronized static DatabaseHelper getInstance() {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new DatabaseHelper(ContextUtil.getApplicationContext());
        }
        return mDatabaseHelper;
    }

    /**
     * 创建全局的Sqlite对象
     *
     * @param context context
     */
    public DatabaseHelper (Context context) {
        // 24 is the schema version; opening a file stored with a lower version makes
        // SQLiteOpenHelper call onUpgrade.
        super(context, "alvotra.db", null, 24);
    }

    /**
     * 全局初始化后，创建数据表
     *
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate (SQLiteDatabase db) {
        try {
            operateTable(db, "");
        } catch (Exception e) {
        }
    }

    /**
     * 版本升级之后、根据版本自动升级数据库表
     *
     * @param db         SQLiteDatabase
     * @param oldVersion old version
     * @param newVersion new version
     */
    @Override
    public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            // There are no breaks: from version 16 everything is dropped and created, then the
            // default branch does it again; any other old version, such as 23, is dropped and
            // recreated once.
            switch (oldVersion) {
                case 16:
                    operateTable(db, "DROP TABLE IF EXISTS ");
                    operateTable(db, "");
                case 17:
                default: // 清空,重建
                    operateTable(db, "DROP TABLE IF EXISTS ");
                    operateTable(db, "");
            }
        }
    }

    /**
     * 增删改数据库表的公共方法
     *
     * @param db     SQLiteDatabase
     * @param option 操作符
     */
    public void operateTable (SQLiteDatabase db, String option) {
        // A class that fails to instantiate, or whose SQL fails, is skipped without stopping the
        // rest.
        for (Class clazz : DatabaseColumns.getSubClasses()) {
            try {
                DatabaseColumns tableCls = (DatabaseColumns) clazz.newInstance();
                // The option goes directly before the table name, so it must end with a space;
                // null or "" selects the create statement.
                if (!"".equals(option) && option != null) {
                    db.execSQL(option + tableCls.getTableName());
                } else {
                    db.execSQL(tableCls.getTableCreateor());
                }
            } catch (Exception e) {
            }
        }
    }
}
