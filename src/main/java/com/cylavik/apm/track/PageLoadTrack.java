/*
 * Records how long a named page took to load and reports it as a NativeEvent under the native-page
 * event ID, setting only the name and time fields.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

/**
 * 描述: 页面加载耗时
 */
public class PageLoadTrack extends BaseTrack {
    private String mPageName;
    private long mTime;

    public PageLoadTrack(String pageName, long loadTime) {
        mPageName = pageName;
        mPageName = Utils.getNotNullStr(mPageName);
        mTime = loadTime;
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
        // Unlike NativeTrack, neither the lifecycle nor the lifecycle time is set, so those fields
        // keep whatever the builder holds by default.
        BaseParams.NativeEvent pageEvent =  BaseParams.NativeEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setNativePageName(mPageName)
                .setNativeTime(mTime)
                .build();
        return pageEvent;
    }
}
