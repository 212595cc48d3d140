/*
 * Describes a native page: its name, a time value, one lifecycle stage and that stage's time. All
 * four are passed straight into a NativeEvent at NORMAL level with the shared header.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

/**
 * 描述: 页面加载、页面生命周期
 */
public class NativeTrack extends BaseTrack {

    private String nativePageName;
    private long nativeTime;
    private BaseParams.NativeLifecycle nativeLifecycle;
    private long nativeLifecycleTime;

    /**
     * No argument goes through Utils.getNotNullStr here, so the page name and lifecycle reach the
     * builder exactly as given.
     */
    public NativeTrack(String nativePageName, long nativeTime, BaseParams.NativeLifecycle nativeLifecycle, long nativeLifecycleTime) {
        super();
        this.nativePageName = nativePageName;
        this.nativeTime = nativeTime;
        this.nativeLifecycle = nativeLifecycle;
        this.nativeLifecycleTime = nativeLifecycleTime;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NATIVE_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        BaseParams.NativeEvent nativeEvent =  BaseParams.NativeEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setNativePageName(nativePageName)
                .setNativeTime(nativeTime)
                .setNativeLifecycle(nativeLifecycle)
                .setNativeLifecycleTime(nativeLifecycleTime)
                .build();
        return nativeEvent;
    }
}
