/*
 * Wraps the Room database "apmdb" as a cache of tracks: saveData serialises a BaseTrack into a row
 * tagged with the app start time, and the readers return all rows, the distinct start times or one
 * start time's rows. All data methods catch SQLiteException and print it; query methods then
 * return null and removeDataByStartTime returns 0.
 */
package com.cylavik.apm.cache;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import androidx.room.Room;

import com.cylavik.apm.track.BaseTrack;

import java.util.List;

public class DBManager {

    private APMDataBase mDB;

    private static final String DB_NAME = "apmdb";

    public DBManager(Context context) {
        // MIGRATION_1_2 lets an existing version 1 file be upgraded.
        mDB = Room.databaseBuilder(context, APMDataBase.class, DB_NAME).addMigrations(
                APMDataBase.MIGRATION_1_2).build();
    }

    public void saveData(BaseTrack track, long appStartTime) {
        try {
            TrackCache data = new TrackCache(track, appStartTime);
            mDB.trackDao().insert(data);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public List<TrackCache> getData() {
        try {
            return mDB.trackDao().getAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearData() {
        try {
            // Deletes by key the rows just read; a failed read returns null and skips deletion.
            List<TrackCache> allData = getData();
            if (allData != null) {
                mDB.trackDao().deleteAll(allData);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public List<Long> getAppStartTime() {
        try {
            return mDB.trackDao().getAppStartTime();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TrackCache> getTracks(long time) {
        try {
            return mDB.trackDao().getTracks(time);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int removeDataByStartTime(long appStartTime) {
        try {
            // A null read skips the delete; otherwise the number of rows with that appStartTime
            // removed is returned.
            List<TrackCache> caches = getData();
            if (caches != null) {
                return mDB.trackDao().deleteTracks(appStartTime);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
