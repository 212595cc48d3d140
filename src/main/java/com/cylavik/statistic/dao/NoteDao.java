/*
 * Gives SQL access to one table of id and text rows. Static calls create and drop the table for
 * the schema helper, and an instance wraps one open database for inserts and deletes. Column names
 * come from the Properties entries, so the queries and the schema share one set of names.
 */
package com.cylavik.statistic.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Table "NOTE" of the statistic records (in the style of a greenDAO DAO, on plain SQLite).
 */
public class NoteDao {
    public static final String TABLENAME = "NOTE";

    /** The columns. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public static class Property {
        public final int ordinal;
        public final Class<?> type;
        public final String name;
        public final boolean primaryKey;
        public final String columnName;

        public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
            this.ordinal = ordinal;
            this.type = type;
            this.name = name;
            this.primaryKey = primaryKey;
            this.columnName = columnName;
        }
    }

    private static final String[] ALL_COLUMNS = {Properties.Id.columnName, Properties.Text.columnName};

    private final SQLiteDatabase db;

    public NoteDao(SQLiteDatabase db) {
        this.db = db;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The _id column is AUTOINCREMENT, so ids of deleted rows are not handed out again; TEXT
        // is NOT NULL, so inserting a note without text throws.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TEXT\" TEXT NOT NULL );");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    public String getTablename() {
        return TABLENAME;
    }

    public String[] getAllColumns() {
        // Returns a copy, so a caller changing the array cannot alter the shared column list.
        return ALL_COLUMNS.clone();
    }

    /** Inserts the note and returns its row id (also set on the note). */
    public long insert(Note note) {
        ContentValues values = new ContentValues();
        // A null id leaves _id out and SQLite picks the next key; a set id is written as given,
        // and a duplicate makes insertOrThrow throw.
        if (note.getId() != null) {
            values.put(Properties.Id.columnName, note.getId());
        }
        values.put(Properties.Text.columnName, note.getText());
        long id = db.insertOrThrow(TABLENAME, null, values);
        // Writes the new row id back, so the caller's note holds its key after the insert.
        note.setId(id);
        return id;
    }

    public void deleteByKey(Long key) {
        // A null key deletes nothing.
        if (key != null) {
            db.delete(TABLENAME, Properties.Id.columnName + "=?", new String[]{String.valueOf(key)});
        }
    }

    public void deleteByKeyInTx(Iterable<Long> keys) {
        // All deletes run in one transaction: they commit only if the loop finishes without
        // throwing; otherwise endTransaction rolls them all back.
        db.beginTransaction();
        try {
            for (Long key : keys) {
                deleteByKey(key);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        db.delete(TABLENAME, null, null);
    }
}
