/*
 * Carries one battery reading and the page it was taken on, and turns them into a BatteryEvent at
 * NORMAL level with the shared header from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

public class BatteryTrack extends BaseTrack {

    private int mBatteryUsage;
    private String mCurrentPage;

    public BatteryTrack(int batteryUsage, String currentPage) {
        super();
        mBatteryUsage = batteryUsage;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_BATTERY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // The header is built during this call, so its timestamp is the time createEvent runs; the
        // reading and page pass through unchanged.
        BaseParams.BatteryEvent batteryEvent = BaseParams.BatteryEvent.newBuilder()
                .setDeviceBattery(mBatteryUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
        return batteryEvent;
    }
}
