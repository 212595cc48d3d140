/*
 * Acts as the object page script calls through the "apm" bridge name. The client sets the url on
 * each page start. Script then sends either timing JSON or error text, and the object turns it
 * into a WebViewTrack upload. handleResource records navigationStart so that a later firstScreen
 * call can log its time relative to the start.
 */
package com.cylavik.apm.webview;

import android.webkit.JavascriptInterface;

import com.cylavik.apm.track.WebViewTrack;
import com.cylavik.apm.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js与android的交互对象
 */
public class AndroidObject {

    /**
     * webview 的 url
     * */
    private String url = "";

    /**
     * Url的起始加载时间
     * */
    private long mNavigationStart = 0;

    /**
     * 设置url,在{@link APMWebViewClient#onPageStarted(WebView, String, Bitmap)} 被调用
     * */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 网页资源加载时，如果有js错误则会回调此接口
     * */
    @JavascriptInterface
    public void sendError(String errorStr) {
        handleError(errorStr);
    }

    /**
     * 在Html脚本中注入，通过Html中的js时间触发回调，将网页加载时间信息通过该回调返回给原生
     * @param timingStr Timing时间信息
     * */
    @JavascriptInterface
    public void sendResource(String timingStr) {
        handleResource(timingStr);
    }

    /**
     * 首屏时间回调
     * @param firstScreenTs 首屏时间
     * */
    @JavascriptInterface
    public void firstScreen(long firstScreenTs) {
        Logger.d("firstScreenLoaded: " + firstScreenTs);
        // If firstScreen arrives before any timing has been handled, mNavigationStart is still 0,
        // so the logged difference equals the raw timestamp.
        Logger.d("首屏时间： " + (firstScreenTs - mNavigationStart));
    }

    /**
     * 处理 WebView 加载过程中发生的错误
     * @param errorMessage Webview加载过程中发生的错误信息
     * */
    public void handleError(String errorMessage) {
        Logger.d("AndroidObject,错误信息:" + errorMessage);
        // Errors are uploaded with status -1 and every duration 0, under whatever url was last
        // set, which is "" if no page has started.
        new WebViewTrack(url,
                errorMessage,
                -1,
                0,
                0,
                0,
                0).upload();
    }

    /**
     * 处理Html页面解析时间
     * @param timing 页面解析时间，js转字符串
     * */
    public void handleResource(String timing) {
        Logger.d("AndroidObject,Timing信息:" + timing);
        JSONObject timingInfo = null;
        try {
            // Example: navigationStart 1000, responseStart 1300, domInteractive 1500, domComplete
            // 1900 and loadEventEnd 2500 give a white screen of 300, a DOM parse of 400 and a
            // total of 1500, uploaded as "ok" with 200.
            timingInfo = new JSONObject(timing);
            long navigationStart = timingInfo.getLong("navigationStart");
            mNavigationStart = navigationStart;
            //白屏时间，responseStart - navigationStart
            long whiteScreenTime = timingInfo.getLong("responseStart") - navigationStart;
            Logger.d("白屏时间： " + whiteScreenTime);

            //dom 树解析时间
            long domParseTime = timingInfo.getLong("domComplete") - timingInfo.getLong("domInteractive");
            Logger.d("dom树解析时间： " + domParseTime);

            //页面总加载时间
            long totalLoadTime = timingInfo.getLong("loadEventEnd") - navigationStart;
            Logger.d("整页时间: " + totalLoadTime);

            //上传信息
            WebViewTrack track = new WebViewTrack(url,
                    "ok",
                    200,
                    totalLoadTime,
                    whiteScreenTime,
                    0,
                    domParseTime);
            track.upload();
        } catch (JSONException e) {
            // A malformed string or a missing key skips the upload. If the failure comes after
            // navigationStart was read, mNavigationStart has already been updated.
            e.printStackTrace();
        }
    }
}
