/*
 * Records one image load (URL, size, time, domain, path, result code and error text) and reports
 * it as a PicEvent at NORMAL level with the shared header from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

/**
 * 描述: 图片加载
 */
public class PicLoadTrack extends BaseTrack {
    private String mUrl;
    private long mSize;
    private long mTime;
    private String mDomain;
    private String mPath;
    private int mCode;
    private String mErrMsg;

    /**
     * Code and error message describe a failed load; a null errMsg becomes "", while url,
     * domain and path are null-guarded.
     */
    public PicLoadTrack(String url, long size, long time, String domain, String path, int code, String errMsg) {
        super();

        mUrl = url;
        mUrl = Utils.getNotNullStr(mUrl);
        mSize = size;
        mTime = time;
        mDomain = domain;
        mDomain = Utils.getNotNullStr(mDomain);
        mPath = path;
        mPath = Utils.getNotNullStr(mPath);
        mCode = code;
        // The error message is defaulted inline with a conditional instead of going through
        // Utils.getNotNullStr like the other three strings.
        mErrMsg = errMsg == null ? "" : errMsg;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_PIC_LOAD;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // All seven stored fields are passed in unchanged; only the header is computed at build
        // time, with the current timestamp.
        BaseParams.PicEvent picEvent = BaseParams.PicEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setPicLoadUrl(mUrl)
                .setPicLoadSize(mSize)
                .setPicLoadTime(mTime)
                .setPicLoadDomain(mDomain)
                .setPicLoadPath(mPath)
                .setPicRetCode(mCode)
                .setPicErrMessage(mErrMsg)
                .build();
        return picEvent;
    }
}
