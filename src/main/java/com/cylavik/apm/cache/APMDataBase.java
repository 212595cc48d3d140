/*
 * Room database over the one TrackCache table: the migration adds a column to version 1 files, and
 * clearAllTables deletes every row and then shrinks the file.
 */
package com.cylavik.apm.cache;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room database of the cached tracks (schema 2; APMDataBase_Impl is its generated code).
 */
@Database(entities = {TrackCache.class}, version = 2, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class APMDataBase extends RoomDatabase {

    /** Version 1 had no appStartTime column. */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `TrackCache` ADD COLUMN `appStartTime` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public abstract TrackDao trackDao();

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `TrackCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it runs only when none is active; the
            // FULL checkpoint before it moves the write-ahead log into the main file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
