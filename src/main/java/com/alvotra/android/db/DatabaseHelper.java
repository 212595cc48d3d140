package com.alvotra.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvotra.android.db.columns.DatabaseColumns;
import com.alvotra.common.utils.ContextUtil;

/**
 * Open helper for the tables listed in DatabaseColumns. The file is shared with
 * com.alvotra.common.db.DatabaseHelper, so tables missing when the file is opened are created then.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper sInstance;

    /**
     * synchronized, so concurrent first calls build only one instance.
     */
    public synchronized static DatabaseHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(ContextUtil.getApplicationContext());
        }
        return sInstance;
    }

    public DatabaseHelper(Context context) {
        super(context, DatabaseColumns.DATABASE_NAME, null, DatabaseColumns.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createMissingTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // CREATE needs write access. A read-only open skips the check and leaves missing tables
        // for the next writable open.
        if (!db.isReadOnly()) {
            createMissingTables(db);
        }
    }

    /** Any version change drops this helper's tables and builds them again. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tables listed through DatabaseColumns are dropped, and their rows are lost. Other
        // tables in the shared file stay as they are.
        for (DatabaseColumns table : tables()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
        }
        createMissingTables(db);
    }

    private void createMissingTables(SQLiteDatabase db) {
        for (DatabaseColumns table : tables()) {
            // Checks existence by name only, so a table already there with an older column layout
            // is kept unchanged.
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{table.getTableName()})) {
                if (!c.moveToFirst()) {
                    db.execSQL(table.getTableCreateor());
                }
            } catch (Exception ignored) {
                // A table that cannot be built is skipped; the others still are.
            }
        }
    }

    private static java.util.List<DatabaseColumns> tables() {
        java.util.List<DatabaseColumns> list = new java.util.ArrayList<>();
        // A subclass without an accessible no-arg constructor is silently left out of both create
        // and drop.
        for (Class<? extends DatabaseColumns> clazz : DatabaseColumns.getSubClasses()) {
            try {
                list.add(clazz.newInstance());
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}
