/*
 * Records a cold-start duration and reports it as a ColdStartEvent at NORMAL level with the shared
 * header.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

public class LaunchTrack extends BaseTrack {

    /**
     * Public and not final, so other code may change the duration before createEvent reads it.
     */
    public long mTime;

    @Override
    public EventID getEventId() {
        return EventID.EVENT_COLD_START;
    }

    public LaunchTrack(long coldStartTime) {
        super();
        mTime = coldStartTime;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        BaseParams.ColdStartEvent initEvent = BaseParams.ColdStartEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setColdStart(mTime)
                .build();
        return initEvent;
    }
}
