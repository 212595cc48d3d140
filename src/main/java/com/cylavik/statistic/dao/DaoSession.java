/*
 * Builds one NoteDao on the given database and hands that same instance to every caller.
 */
package com.cylavik.statistic.dao;

import android.database.sqlite.SQLiteDatabase;

public class DaoSession {
    private final NoteDao noteDao;

    DaoSession(SQLiteDatabase db) {
        noteDao = new NoteDao(db);
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }
}
