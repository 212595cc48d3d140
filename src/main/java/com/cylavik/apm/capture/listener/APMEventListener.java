/*
 * Measures each OkHttp call phase by phase. FACTORY gives every Call its own listener, whose
 * callbacks stamp wall-clock start and end times and add header and body byte counts to sent and
 * received totals. Reporting happens in two cases: on callEnd when isNotCached passes, and on
 * callFailed when the call was not canceled and a network is available. Either case turns the
 * stamps into phase durations, reduces the URL to an API name, and hands a NetTrack to APMManager.
 * No track is added when the host is in a fixed list or the "net" task is not running, and both
 * reporting paths then zero the timestamps.
 */
package com.cylavik.apm.capture.listener;

import android.text.TextUtils;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.NetTrack;
import com.cylavik.apm.util.LogX;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 统计 OkHttp 请求各阶段耗时及流量
 */
public class APMEventListener extends EventListener {

    //不能缓存
    public static final String CACHE_CONTROL = "Cache-Control";
    /**
     * isNotCached matches this as a substring of the request's Cache-Control header.
     */
    public static final String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";

    /**
     * These hold System.currentTimeMillis() values; 0 means the phase has not fired since the last
     * report reset them.
     */
    private long callStart;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long sslStart;
    private long sslEnd;
    private long connectEnd;
    private long requestHeaderStart;
    private long requestHeaderEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeaderStart;
    private long responseHeaderEnd;
    private long responseBodyStart;
    private long responseBodyEnd;

    private String mDomain;
    private String mMethod;
    /**
     * These defaults are kept until responseHeadersEnd overwrites them, so a success report with
     * no response headers carries 200 and "".
     */
    private int mRespsoneCode = 200;
    private String mResponseMsg = "";
    /**
     * These are running totals of header plus body bytes, summed over every header and body end
     * callback this call fires.
     */
    private long mSendByte;
    private long mReceiveByte;

    // API /Xxx/123/CCC 此类API,需要将参数 123 移除
    private Pattern numberPattern = Pattern.compile("^[0-9]+$");
    /**
     * A new listener per Call keeps timestamps from concurrent calls apart; OkHttp3Aspect installs
     * this factory on woven builders.
     */
    public static final Factory FACTORY = new Factory() {
        @Override
        public EventListener create(Call call) {
            return new APMEventListener();
        }
    };

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStart = System.currentTimeMillis();
        if (call != null) {
            mMethod = call.request().method();
            // Both report methods compute method and domain again from the call they receive.
            mDomain = getDomain(call);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // OkHttp skips DNS and connect events when it reuses a pooled connection, so those fields
        // stay 0 and their durations come out 0.
        dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        dnsEnd = System.currentTimeMillis();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        // These are stamped only when a TLS handshake runs; for plain HTTP both stay 0 and sslTime
        // is 0.
        sslStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        sslEnd = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(
            Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        connectEnd = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(
            Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy,
            Protocol protocol,
            IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt also stamps connectEnd; if OkHttp tries another route, its connectStart
        // and connectEnd overwrite these values.
        connectEnd = System.currentTimeMillis();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        requestHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        requestHeaderEnd = System.currentTimeMillis();
        // Header bytes go into the send total here, and body bytes are added in requestBodyEnd.
        mSendByte += request.headers().byteCount();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        requestBodyStart = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        requestBodyEnd = System.currentTimeMillis();
        mSendByte += byteCount;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        responseHeaderEnd = System.currentTimeMillis();
        mReceiveByte += response.headers().byteCount();
        mRespsoneCode = response.code();
        // A null message is stored as "" so that NetTrack never receives null from this path.
        mResponseMsg = response.message() == null ? "" : response.message();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        responseBodyStart = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        responseBodyEnd = System.currentTimeMillis();
        mReceiveByte += byteCount;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Successful calls whose Cache-Control allows cached responses are not reported; failures
        // reach callFailed whatever their headers.
        if (isNotCached(call.request())) {
            trackNetSuccess(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Besides canceled calls, failures while APMManager reports no network are dropped and are
        // not reported.
        if (!call.isCanceled() && APMManager.getInstance().hasNetWork()) {  //注意排除掉自己取消的事件
            trackNetError(call, ioe);
        }
    }

    private void trackNetSuccess(final Call call) {
        if (call != null) {
            mMethod = call.request().method();
            mDomain = getDomain(call);
        }
        long time = System.currentTimeMillis();
        // Each phase lasts from its end stamp minus its start stamp, and a phase that never fired
        // has both stamps at 0 and counts 0. For example, headers at 1000..1004 and a body at
        // 1004..1010 give requestTime 4 + 6 = 10.
        long totalTime = time - callStart;
        long dnsTime = dnsEnd - dnsStart;
        long connectTime = connectEnd - connectStart;
        long sslTime = sslEnd - sslStart;
        long requestHeaderTime = requestHeaderEnd - requestHeaderStart;
        long requestBodyTime = requestBodyEnd - requestBodyStart;
        long responeHeaderTime = responseHeaderEnd - responseHeaderStart;
        long responseBodyTime = responseBodyEnd - responseBodyStart;
        long requestTime = requestHeaderTime + requestBodyTime;
        String apiName = getApiName(call.request());
        long responseTime = responeHeaderTime + responseBodyTime;

        String path = "";
        if (!TextUtils.isEmpty(mDomain) && !TextUtils.isEmpty(apiName)) {
            path = apiName.substring(apiName.indexOf(mDomain) + mDomain.length());
        }
        LogX.d("cylavik_apm", "mDomain, mMethod, path, totalTime, dnsTime, connectTime, sslTime, requestHeaderTime, requestBodyTime,"
                + "requestTime, responseHeaderTime, responseBodyTime, responseTime: "
                + mDomain + ", " + mMethod + ", " + path + ", " + totalTime + ", " + dnsTime + ", " + connectTime + ", " + sslTime
                + ", " + requestHeaderTime + ", " + requestBodyTime + ", " + requestTime + ", " + responeHeaderTime + ", "
                + responseBodyTime + ", " + responseTime);

        // Calls to these fixed hosts are logged above but never become a NetTrack.
        if (!(mDomain.equals("dev-telemetry.example")
                || mDomain.equals("telemetry-apps.example")
                || mDomain.equals("mobile-test.example")
                || mDomain.equals("mobile.example")
                || mDomain.equals("telemetry.example")
        )) {
            // This applies the same gate as the error path: a TaskManager with a working "net"
            // task, and APM enabled in the config.
            if (isNetworkTaskRunning()) {
                NetTrack track = new NetTrack(apiName, mResponseMsg, mRespsoneCode,
                        totalTime, dnsTime, connectTime, sslTime, requestTime, responseTime, mDomain,
                        path, mMethod, mReceiveByte, mSendByte);
                APMManager.getInstance().addTrack(track);
            }
        }

        // Zeroing the stamps keeps one report's phases out of a later report from this listener;
        // byte totals, method, domain and response fields are not reset.
        this.responseBodyStart = 0;
        this.responseBodyEnd = 0;
        this.responseHeaderStart = 0;
        this.responseHeaderEnd = 0;
        this.requestBodyStart = 0;
        this.requestBodyEnd = 0;
        this.requestHeaderStart = 0;
        this.requestHeaderEnd = 0;
        this.sslStart = 0;
        this.sslEnd = 0;
        this.connectStart = 0;
        this.connectEnd = 0;
        this.dnsStart = 0;
        this.dnsEnd = 0;
        this.callStart = 0;
    }

    private void trackNetError(Call call, final Exception exception) {
        if (call != null) {
            mMethod = call.request().method();
            mDomain = getDomain(call);
        }
        long time = System.currentTimeMillis();
        // totalTime runs from callStart to the moment of failure.
        long totalTime = time - callStart;
        // A phase the call failed in has no end after its start and counts 0, like one that never
        // started.
        long dnsTime = dnsEnd < dnsStart ? 0 : dnsEnd - dnsStart;
        // For example, connectStart 1500 with connectEnd still 0 gives 0 instead of -1500.
        long connectTime = connectEnd < connectStart ? 0 : connectEnd - connectStart;
        long sslTime = sslEnd < sslStart ? 0 : sslEnd - sslStart;
        long requestTime =
                (requestHeaderEnd < requestHeaderStart ? 0 : requestHeaderEnd - requestHeaderStart)
                        + (requestBodyEnd < requestBodyStart ? 0 : requestBodyEnd - requestBodyStart);
        long responseTime =
                (responseHeaderEnd < responseHeaderStart ? 0 : responseHeaderEnd - responseHeaderStart)
                        + (responseBodyEnd < responseBodyStart ? 0 : responseBodyEnd - responseBodyStart);
        String apiName = getApiName(call.request());

        String path = "";
        if (!TextUtils.isEmpty(mDomain) && !TextUtils.isEmpty(apiName)) {
            path = apiName.substring(apiName.indexOf(mDomain) + mDomain.length());
        }
        if (!(mDomain.equals("dev-telemetry.example")
                || mDomain.equals("telemetry-apps.example")
                || mDomain.equals("mobile-test.example")
                || mDomain.equals("mobile.example")
                || mDomain.equals("telemetry.example")
        )) {
            if (isNetworkTaskRunning()) {
                // -1 stands where an HTTP status would go, and the exception message, which
                // Throwable allows to be null, replaces the response message.
                NetTrack track = new NetTrack(apiName, exception.getMessage(), -1, totalTime, dnsTime, connectTime,
                        sslTime, requestTime, responseTime, mDomain, path,
                        mMethod, mReceiveByte, mSendByte);
                APMManager.getInstance().addTrack(track);
            }
        }

        this.responseBodyStart = 0;
        this.responseBodyEnd = 0;
        this.responseHeaderStart = 0;
        this.responseHeaderEnd = 0;
        this.requestBodyStart = 0;
        this.requestBodyEnd = 0;
        this.requestHeaderStart = 0;
        this.requestHeaderEnd = 0;
        this.sslStart = 0;
        this.sslEnd = 0;
        this.connectStart = 0;
        this.connectEnd = 0;
        this.dnsStart = 0;
        this.dnsEnd = 0;
        this.callStart = 0;
    }

    /**
     * Returns true when the request exists and the request asks for no-cache, has no Cache-Control
     * header, or has a header containing "public, max-age=0". For example, "max-age=60" returns
     * false, so the call is not reported.
     */
    private boolean isNotCached(Request request) {
        return request != null
                && request.headers() != null
                && (request.cacheControl().noCache()
                || request.headers().get(CACHE_CONTROL) == null
                || request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO));
    }

    /**
     * The host is read through java.net.URL; a null call, request or URL gives "".
     */
    private String getDomain(Call call) {
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                HttpUrl url = request.url();
                if (url != null) {
                    return url.url().getHost();
                }
            }
        }
        return "";
    }

    public String getApiName(Request request) {
        StringBuilder builder = new StringBuilder();
        String path = request.url().toString();
        int index = path.indexOf("?");
        // Everything from the first "?" is dropped, and a URL with no "?" is kept whole.
        if (index > 0) {
            path = path.substring(0, index);
        }

        if (!TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex)
                && !TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target)) {
            Pattern regexP = Pattern.compile(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex);
            Matcher matcher = regexP.matcher(path);
            boolean isFound = matcher.find();
            if (isFound) {
                // replaceAll treats target as a replacement string, so "$1"-style references in it
                // refer to groups of the configured regex.
                path = regexP.matcher(path).replaceAll(CylavikApmConfigManager.getInstance()
                        .getCylavikApmConfigData().configCollection.mNet.target);
            }
        } else {
            // 路径中纯数字的段（ID）替换为 {id}
            for (String seg : request.url().pathSegments()) {
                // Only segments made entirely of digits match; "v2" and "12a" are left alone.
                if (numberPattern.matcher(seg).matches()) {
                    // Only whole path segments are replaced, never the host or part of another
                    // segment; for example segment "12" leaves "a12b" as it is.
                    path = path.replaceAll("(?<=[^/]/)" + seg + "(?=/|$)", "{id}");
                }
            }
        }
        builder.append(path);

        return builder.toString();
    }

    /**
     * Returns true only when a TaskManager exists, its "net" task exists and can work, and the APM
     * config has isApmEnable set.
     */
    public static boolean isNetworkTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask trackTask = taskManager.getTask("net");
        if (trackTask != null
                && trackTask.isCanWork()
                && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            return true;
        }
        return false;
    }

    /**
     * 网络事件是否有效
     */
    private boolean isValid() {
        // The result is true when callStart is set and the start and end stamps of each listed
        // phase are either both set or both 0. For example, dnsStart 1000 with dnsEnd 0 gives
        // false.
        return this.callStart != 0
                && !(0 == this.dnsStart && 0 != this.dnsEnd)
                && !(0 == this.dnsEnd && 0 != this.dnsStart)
                && !(0 == this.connectStart && 0 != this.connectEnd)
                && !(0 == this.connectEnd && 0 != this.connectStart)
                && !(0 == this.sslStart && 0 != this.sslEnd)
                && !(0 == this.sslEnd && 0 != this.sslStart)
                && !(0 == this.requestHeaderStart && 0 != this.requestHeaderEnd)
                && !(0 == this.requestHeaderEnd && 0 != this.requestHeaderStart)
                && !(0 == this.requestBodyStart && 0 != this.requestBodyEnd)
                && !(0 == this.requestBodyEnd && 0 != this.requestBodyStart)
                && !(0 == this.responseHeaderStart && 0 != this.responseBodyEnd)
                && !(0 == this.responseBodyEnd && 0 != this.responseBodyStart)
                && !(0 == this.responseBodyStart && 0 != this.responseBodyEnd)
                && !(0 == this.responseBodyEnd && 0 != this.responseBodyStart);
    }
}
