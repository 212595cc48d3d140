/*
 * Gives the DAOs static access to the writable and readable databases of the single DatabaseHelper
 * instance, asking the helper again on every call.
 */
package com.alvotra.android.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alvotra.android.db.DatabaseHelper;

public class IcarDao {
        public static SQLiteDatabase getWritableDatabase() {

            return DatabaseHelper.getInstance().getWritableDatabase();
        }

        public static SQLiteDatabase getReadableDatabase() {
            return DatabaseHelper.getInstance().getReadableDatabase();
        }

}
