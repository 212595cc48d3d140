/*
 * Captures the timings, status code, byte counts and addressing of one network request, and maps
 * them field by field into an ApiEvent at NORMAL level with the shared header. Only the url and
 * message go through Utils.getNotNullStr. The method string is turned into a HttpMethod value only
 * when the event is built.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

/**
 * 功能描述: 网络请求track
 */
public class NetTrack extends BaseTrack {
    private String mUrl;
    private String mMsg;// 错误信息
    private int mCode;
    private long mTotalTime;
    private long mDNSTime;
    private long mSocketTime;
    private long mSSLTime;
    private long mRequestTime;
    private long mResponseTime;
    private String mDomain;
    private String mPath;
    private String mMethod;
    private long mReceiveByte;
    private long mSendByte;

    /**
     * No explicit super() is written; Java still calls the no-argument BaseTrack constructor
     * implicitly.
     */
    public NetTrack(String url, String msg, int code, long totalTime, long dnsTime, long socketTime,
                    long sslTime, long requestTime, long responseTime, String domain,
                    String path, String method, long receiveByte, long sendByte) {
        mUrl = url;
        mUrl = Utils.getNotNullStr(mUrl);
        mMsg = msg;
        mMsg = Utils.getNotNullStr(mMsg);
        mCode = code;
        mTotalTime = totalTime;
        mDNSTime = dnsTime;
        mSocketTime = socketTime;
        mSSLTime = sslTime;
        mRequestTime = requestTime;
        mResponseTime = responseTime;
        mDomain = domain;
        mPath = path;
        mMethod = method;
        mReceiveByte = receiveByte;
        mSendByte = sendByte;
    }


    @Override
    public EventID getEventId() {
        return EventID.EVENT_NET_WORK;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // The header is created here, so its timestamp marks when the event is built, which can be
        // later than when the request finished.
        BaseParams.ApiEvent apiEvent = BaseParams.ApiEvent.newBuilder()
                .setApiName(mUrl)
                .setApiErrMessage(mMsg)
                .setApiRetCode(mCode)
                .setApiTime(mTotalTime)
                .setApiDnsTime(mDNSTime)
                .setApiSocketTime(mSocketTime)
                .setApiSslTime(mSSLTime)
                .setApiRequestTime(mRequestTime)
                .setApiResponseTime(mResponseTime)
                .setApiDomain(mDomain)
                .setApiPath(mPath)
                .setApiMethod(convertMethod(mMethod))
                .setApiReceiveByte(mReceiveByte)
                .setApiSendByte(mSendByte)
                .setEventParams(getEventCommParams())
                .build();
        return apiEvent;
    }

    /**
     * 描述: http请求方法转换
     */
    private BaseParams.HttpMethod convertMethod(String method) {
        // Matching ignores case through toUpperCase, so "get" and "Get" both give GET. Any name
        // outside the eight listed, such as "PATCH", falls to the default.
        switch (method.toUpperCase()) {
            case "GET":
                return BaseParams.HttpMethod.GET;
            case "HEAD":
                return BaseParams.HttpMethod.HEAD;
            case "POST":
                return BaseParams.HttpMethod.POST;
            case "PUT":
                return BaseParams.HttpMethod.PUT;

            case "DELETE":
                return BaseParams.HttpMethod.DELETE;
            case "CONNECT":
                return BaseParams.HttpMethod.CONNECT;
            case "OPTIONS":
                return BaseParams.HttpMethod.OPTIONS;
            case "TRACE":
                return BaseParams.HttpMethod.TRACE;

            // The fallback keeps the event buildable for any other method name instead of failing
            // the build.
            default:
                return BaseParams.HttpMethod.UNKNOWN_METHOD;
        }
    }
}
