/*
 * Carries one CPU reading and the current page, and builds a CpuEvent at NORMAL level with the
 * shared header from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

public class CPUTrack extends BaseTrack {

    private int mCPUUsage;
    private String mCurrentPage;

    public CPUTrack(int cpuUsage, String currentPage) {
        super();
        this.mCPUUsage = cpuUsage;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_CPU;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // Only the header is computed here, with the current time; the reading and page are copied
        // in unchanged.
        BaseParams.CpuEvent cpuEvent = BaseParams.CpuEvent.newBuilder()
                .setDeviceCpu(mCPUUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
        return cpuEvent;
    }
}
