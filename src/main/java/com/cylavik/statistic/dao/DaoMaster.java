package com.cylavik.statistic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the statistic database (schema version 1: table NOTE) and hands out sessions.
 */
public class DaoMaster {
    /**
     * Raising this runs onUpgrade, which drops and recreates NOTE and loses every stored record.
     */
    public static final int SCHEMA_VERSION = 1;
    private final SQLiteDatabase db;

    public DaoMaster(SQLiteDatabase db) {
        this.db = db;
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NoteDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NoteDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        return new DaoSession(db);
    }

    /** Creates the tables; an upgrade drops and recreates them (records are only a queue). */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // No IF NOT EXISTS: onCreate runs only on a fresh database.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // IF EXISTS, so an upgrade succeeds even when the table was never created.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
