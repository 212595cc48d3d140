/*
 * Records a WebView page load (URL, error message and code, and four timing values) and reports it
 * as a WebViewEvent at NORMAL level. Domain and path are not stored. Instead, they are parsed from
 * the URL with java.net.URL each time createEvent runs.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述: webview节点数据
 */
public class WebViewTrack extends BaseTrack {

    private String mUrl;
    private String mMsg; // 错误信息
    private int mCode;   // 错误代码

    private long mTotalTime;
    private long mWhiteScreenTime;
    private long mFirstScreenTime;
    private long mDomTimeTime;

    public WebViewTrack(String url, String msg, int code, long totalTime, long whiteScreenTime,
                        long firstScreenTime, long domTimeTime) {
        super();
        mUrl = Utils.getNotNullStr(url);
        mMsg = Utils.getNotNullStr(msg);
        mCode = code;
        mTotalTime = totalTime;
        mWhiteScreenTime = whiteScreenTime;
        mFirstScreenTime = firstScreenTime;
        mDomTimeTime = domTimeTime;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_H5_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // Each helper parses the URL on its own. If parsing fails, that helper returns its empty
        // default and the event is still built.
        String webviewDomain = getDomain(mUrl);
        String webviewPath = getPath(mUrl);
        BaseParams.WebViewEvent webViewEvent = BaseParams.WebViewEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setWebviewUrl(mUrl)
                .setWebviewErrMessage(mMsg)
                .setWebviewRetCode(mCode)
                .setWebviewTime(mTotalTime)
                .setWebviewWhiteScreenTime(mWhiteScreenTime)
                .setWebviewFirstScreenTime(mFirstScreenTime)
                .setWebviewDomTime(mDomTimeTime)
                .setWebviewDomain(webviewDomain)
                .setWebviewPath(webviewPath)
                .build();
        return webViewEvent;
    }

    /**
     * 描述: 获取域名
     */
    private String getDomain(String url) {
        String result = "";
        URL urlBuilder = null;
        try {
            urlBuilder = new URL(url);
            result = urlBuilder.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 描述: 获取路径
     */
    private String getPath(String url) {
        String result = "";
        URL urlBuilder = null;
        try {
            urlBuilder = new URL(url);
            result = urlBuilder.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return result;
    }
}
