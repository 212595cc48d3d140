/*
 * Room entity for one cached track: its event type, the event as protobuf bytes, and the app start
 * time that groups rows for reading and deletion.
 */
package com.cylavik.apm.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.protobuf.GeneratedMessageLite;
import com.cylavik.apm.EventID;
import com.cylavik.apm.track.BaseTrack;

/**
 * @desc 轨迹信息缓存实体类
 */
@Entity
public class TrackCache {

    @PrimaryKey
    @NonNull
    public String id;

    public EventID type;

    public long appStartTime;

    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    public byte[] data;

    public TrackCache() {
    }

    public TrackCache(@NonNull BaseTrack track, long appStartTime) {
        // Millis and hashCode are concatenated: millis 1000 with hashCode 77 gives "100077".
        this.id = System.currentTimeMillis() + "" + hashCode();
        this.type = track.getEventId();
        this.data = ((GeneratedMessageLite)track.createEvent()).toByteArray();
        this.appStartTime = appStartTime;
    }

}
