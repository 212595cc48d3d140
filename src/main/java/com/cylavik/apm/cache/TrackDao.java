/*
 * Room DAO for TrackCache: insert one row, delete given rows by key or all rows of one
 * appStartTime, and read all rows, the distinct start times or one start time's rows.
 */
package com.cylavik.apm.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackDao {

    @Insert
    long insert(TrackCache trackCache);

    @Delete
    void deleteAll(List<TrackCache> trackCaches);

    @Query("DELETE FROM TrackCache WHERE appStartTime = :appStartTime")
    int deleteTracks(long appStartTime);

    @Query("SELECT * FROM TrackCache")
    List<TrackCache> getAll();

    @Query("SELECT DISTINCT appStartTime FROM TrackCache")
    List<Long> getAppStartTime();

    @Query("SELECT * FROM TrackCache WHERE appStartTime = :time")
    List<TrackCache> getTracks(long time);


}
