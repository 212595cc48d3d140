/*
 * Times each OkHttp call phase by phase and turns the finished call into a statistic track. Every
 * callback looks up, or lazily creates, the call's TrackTime record in a SparseArray keyed by its
 * hash code and stamps one wall-clock field. When the call ends or fails, trackEnd removes the
 * record. A success for a request treated as uncached becomes a NetCostMonitorTrack, and a failure
 * becomes a NetErrorMonitorTrack. Both are handed to StatisticHelper's asyncAdd. The map methods
 * are synchronized because callbacks for different calls can run on different threads.
 */
package com.cylavik.statistic.statistictrack.common;

import android.util.Log;
import android.util.SparseArray;

import com.cylavik.statistic.StatisticHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TrackEventListener extends EventListener {

    /**
     * Header name and value checked by isNotCached; a header containing this value still counts as
     * uncached.
     */
    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";
    private static final String TAG = "trackNet";
    /**
     * One timing record per in-flight call, keyed by call.hashCode(); entries are added by
     * getTrackTime and removed only in trackEnd.
     */
    private SparseArray<TrackTime> mSparseArray = new SparseArray<>();
    /**
     * Used with matches(), so only a whole segment of digits counts: "123" matches, while "v2" and
     * an empty segment do not.
     */
    private Pattern numberPattern = Pattern.compile("[0-9]+");

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        TrackTime trackTime = getTrackTime(call);
        trackTime.callStart = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        TrackTime trackTime = getTrackTime(call);
        trackTime.dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        TrackTime trackTime = getTrackTime(call);
        // A call that reuses a pooled connection fires no DNS events, so both stamps stay 0 and
        // dnsTime comes out 0.
        trackTime.dnsEnd = System.currentTimeMillis();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        TrackTime trackTime = getTrackTime(call);
        trackTime.connectStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        TrackTime trackTime = getTrackTime(call);
        // sslStart also ends the socket-connect interval, which trackNetSuccess measures as
        // sslStart minus connectStart.
        trackTime.sslStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        TrackTime trackTime = getTrackTime(call);
        trackTime.sslEnd = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TrackTime trackTime = getTrackTime(call);
        trackTime.connectEnd = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        TrackTime trackTime = getTrackTime(call);
        // A failed attempt still closes the connect interval; if another route is tried, its
        // connectStart and connectEnd overwrite these, so the last attempt wins.
        trackTime.connectEnd = System.currentTimeMillis();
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
        TrackTime trackTime = getTrackTime(call);
        trackTime.requestHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        TrackTime trackTime = getTrackTime(call);
        trackTime.requestHeaderEnd = System.currentTimeMillis();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        TrackTime trackTime = getTrackTime(call);
        trackTime.requestBodyStart = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        TrackTime trackTime = getTrackTime(call);
        trackTime.requestBodyEnd = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        TrackTime trackTime = getTrackTime(call);
        trackTime.responseHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        TrackTime trackTime = getTrackTime(call);
        trackTime.responseHeaderEnd = System.currentTimeMillis();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        TrackTime trackTime = getTrackTime(call);
        trackTime.responseBodyStart = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        TrackTime trackTime = getTrackTime(call);
        trackTime.responseBodyEnd = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A null exception marks success for trackEnd, while failures are reported whatever the
        // request's cache headers are.
        trackEnd(call, null);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        trackEnd(call, ioe);
    }


    /**
     * Creating the record on first use lets any callback arrive first; the same Call object always
     * yields the same key, so all its stamps land in one record.
     */
    private synchronized TrackTime getTrackTime(Call call) {
        int hashCode = call.hashCode();
        TrackTime trackTime = mSparseArray.get(hashCode);
        if (trackTime == null) {
            trackTime = new TrackTime();
            mSparseArray.put(hashCode, trackTime);
        }
        return trackTime;
    }

    /**
     * The entry is removed before reporting, so a second end or failure callback for the same call
     * finds nothing and reports nothing; a call with no record is ignored.
     */
    private synchronized void trackEnd(Call call, IOException e) {
        if (call != null) {
            int hashCode = call.hashCode();

            final TrackTime trackTime = mSparseArray.get(hashCode);
            if (trackTime != null) {
                mSparseArray.delete(hashCode);
                if (e == null) {
                    // Successful requests that isNotCached rejects are dropped without any track
                    // or log.
                    if (isNotCached(call.request())) {
                        trackNetSuccess(trackTime, call);
                    }
                } else {
                    trackNetError(call, e);
                }
            }
        }

    }

    private void trackNetSuccess(TrackTime trackTime, Call call) {

        // Each duration is end minus start of the same phase; a phase whose events never fired has
        // both stamps at 0 and yields 0.
        long total = System.currentTimeMillis() - trackTime.callStart;
        long dnsTime = trackTime.dnsEnd - trackTime.dnsStart;
        long connectTime = trackTime.connectEnd - trackTime.connectStart;
        // Socket connect is measured up to the TLS start; connectTime is only logged and is not
        // sent in the track.
        long socketConnectTime = trackTime.sslStart - trackTime.connectStart;
        long sslTime = trackTime.sslEnd - trackTime.sslStart;
        long requestTime = trackTime.requestHeaderEnd - trackTime.requestHeaderStart;
        long requestBodyTime = trackTime.requestBodyEnd - trackTime.requestBodyStart;
        long latency = trackTime.responseHeaderEnd - trackTime.responseHeaderStart;
        long responseTime = trackTime.responseBodyEnd - trackTime.responseBodyStart;

        // Header and body write times are summed, so 3 ms of headers plus 5 ms of body give
        // requestTime 8; the header wait goes in as latency and the body read as responseTime.
        NetCostMonitorTrack netCostMonitorTrack = new NetCostMonitorTrack(getApiName(call.request()), total, "",
                dnsTime, socketConnectTime, sslTime, requestTime + requestBodyTime, responseTime, latency);

        StatisticHelper.getInstance().asyncAdd(netCostMonitorTrack);

        // The breakdown is logged only when StatisticHelper reports logging enabled.
        if (StatisticHelper.getInstance().isEnableLog()) {
            Log.d(TAG,
                    String.format("call %s end, dns time: %d, connect time: %d, socketConnectTime time: %d, ssl time: %d, request header time: %d, " +
                                    "request body time: %d, latency time: %d, response time: %d, total time: %d",
                            getApiName(call.request()), dnsTime, connectTime, socketConnectTime, sslTime,
                            requestTime, requestBodyTime, latency, responseTime, total
                    )
            );
        }

    }

    private void trackNetError(Call call, Exception e) {

        // Errors use code -1 and text built as SimpleName:message, so an IOException with no
        // message yields "IOException:null".
        NetErrorMonitorTrack monitorTrack = new NetErrorMonitorTrack(getApiName(call.request()), -1, e.getClass().getSimpleName() + ":" + e.getMessage());

        StatisticHelper.getInstance().asyncAdd(monitorTrack);

    }


    /**
     * True when the request opts out of caching via no-cache or no-store, has no Cache-Control
     * header at all, or has a header containing "public, max-age=0"; a header such as "max-age=60"
     * gives false.
     */
    private boolean isNotCached(Request request) {
        return request.cacheControl().noCache()
                || request.cacheControl().noStore()
                || request.headers().get(CACHE_CONTROL) == null
                || request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO);
    }

    /**
     * Builds a stable name from the method, a dash, and the URL without its query, with numeric
     * segments replaced, so a GET to path /user/42/orders ends in "GET-.../user/{id}/orders".
     */
    private String getApiName(Request request) {

        StringBuilder sb = new StringBuilder()
                .append(request.method())
                .append("-");

        String urlString = request.url().toString();

        int indexOfQuestionMark = urlString.indexOf("?");

        if (indexOfQuestionMark > 0)
            urlString = urlString.substring(0, indexOfQuestionMark);

        List<String> pathSegments = request.url().pathSegments();

        // numeric path segments are collapsed so that requests to the same API share one name
        for (String pathSegment : pathSegments) {
            // only whole path segments are replaced, never the host or part of another segment
            if (numberPattern.matcher(pathSegment).matches()) {
                // Each digit-only segment is used as a literal pattern, and replaceAll swaps every
                // whole-segment occurrence, so /a/7/b/7 becomes /a/{id}/b/{id}.
                urlString = urlString.replaceAll("(?<=[^/]/)" + pathSegment + "(?=/|$)", "{id}");
            }

        }

        sb.append(urlString);

        return sb.toString();
    }

    /**
     * Wall-clock millisecond stamps for one call, each 0 until its event fires; read only by
     * trackNetSuccess after the record leaves the map.
     */
    private class TrackTime {
        private long callStart;
        private long dnsStart;
        private long dnsEnd;
        private long connectStart;
        private long connectEnd;
        private long sslStart;
        private long sslEnd;
        private long requestHeaderStart;
        private long requestHeaderEnd;
        private long requestBodyStart;
        private long requestBodyEnd;
        private long responseHeaderStart;
        private long responseHeaderEnd;
        private long responseBodyStart;
        private long responseBodyEnd;
    }

}
