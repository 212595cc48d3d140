/*
 * Holds a memory reading and the current page, and builds a MemoryEvent at NORMAL level with the
 * shared header.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

public class MemoryTrack extends BaseTrack {

    private int mMemory;
    private String mCurrentPage;

    public MemoryTrack(int memory, String currentPage) {
        super();
        this.mMemory = memory;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_MEMORY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // Integer division by 1024 truncates, so a stored 2048 is sent as 2, 1500 as 1, and any
        // reading below 1024 as 0; the stored field itself is left unchanged.
        BaseParams.MemoryEvent memoryEvent = BaseParams.MemoryEvent.newBuilder()
                .setDeviceMemory(mMemory / 1024)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
        return memoryEvent;
    }

}
