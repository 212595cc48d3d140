/*
 * Base for event tracks: builds the common event header from the subclass's level and APMManager's
 * network status, and hands the track to APMManager to upload.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.APMManager;

public abstract class BaseTrack implements ITrack {
    public BaseTrack() {
    }

    public BaseParams.EventCommParams getEventCommParams() {
        // The timestamp is taken each time a header is built, so it marks when the event is
        // created, not when the track object was made.
        long ts = System.currentTimeMillis();
        return BaseParams.EventCommParams.newBuilder()
                .setEventLevel(getEventLevel())
                .setNet(getNetStatus())
                .setTimestamp(ts).build();
    }

    @Override
    public BaseParams.NetworkStatus getNetStatus() {
        return APMManager.getInstance().getNetworkStatus();
    }


    /**
     * 将数据上传到监控平台
     */
    public void upload() {
        APMManager.getInstance().addTrack(this);
    }
}
