/*
 * Holds a frame-rate value for a named page and builds an FPSEvent at NORMAL level with the shared
 * header from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

/**
 * 功能描述: 帧率track
 *
 */
public class FPSTrack extends BaseTrack {
    private String mPageName;
    private long mFPS;

    public FPSTrack(String pageName, long fps) {
        super();
        // The page name goes through Utils.getNotNullStr before it is stored, so the builder later
        // receives that result rather than the raw argument.
        this.mPageName = Utils.getNotNullStr(pageName);
        mFPS = fps;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_FPS;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        BaseParams.FPSEvent fpsEvent = BaseParams.FPSEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setFps(mFPS)
                .setFpsPageName(mPageName)
                .build();
        return fpsEvent;
    }

}
