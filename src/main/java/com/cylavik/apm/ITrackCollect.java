/*
 * Collecting contract: queue tracks, cache rows by app start time, clear rows, upload.
 */
package com.cylavik.apm;

import com.cylavik.apm.track.BaseTrack;

public interface ITrackCollect {
    void addTrack(BaseTrack track);

    void saveTrackCache(BaseTrack emptyTrack, long appStartTime);

    void removeTrackCaches();

    void upload();

    int removeTrackCaches(long appStartTime);
}
