/*
 * Base for the DAO classes, giving static access to the writable and readable databases of the
 * shared DatabaseHelper singleton.
 */
package com.alvotra.common.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alvotra.common.db.DatabaseHelper;

public class ICarDao {


    public static SQLiteDatabase getWritableDatabase(){
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    public static SQLiteDatabase getReadableDatabase(){
        return DatabaseHelper.getInstance().getReadableDatabase();
    }
}
