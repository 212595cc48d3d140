/*
 * Times each OkHttp call phase by phase and turns finished calls into NetTrack records handed to
 * APMManager. callStart creates a TrackTime stored in mSparseArray under the call's hashCode. Each
 * later event looks that entry up, checks that the stored call equals the given one, then records
 * a wall-clock time or adds to a byte counter. callEnd and callFailed go through trackEnd, which
 * removes the entry and builds either a success record, only for requests isNotCached accepts, or
 * an error record. Both kinds carry an API name from getApiName and are dropped when
 * isNetworkTaskRunning is false or the domain is one of four listed hosts.
 */
package com.cylavik.apm.capture.listener;

import android.text.TextUtils;
import android.util.SparseArray;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.NetTrack;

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
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetRequestListener extends EventListener {

    /**
     * Header name and value checked by isNotCached; a request whose Cache-Control header contains
     * this text still counts as not cached.
     */
    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";

    /**
     * 临时保存打点数据数组
     */
    private SparseArray<TrackTime> mSparseArray = new SparseArray<>();
    /**
     * Matches a segment made only of ASCII digits, such as "42" but not "v2" or an empty string;
     * getApiName uses it only when no config regex is set.
     */
    private Pattern numberPattern;

    public NetRequestListener() {
        super();
        // Compiled once per listener and reused for every segment of every call.
        numberPattern = Pattern.compile("^[0-9]+$");
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        TrackTime bean = new TrackTime();
        bean.call = call;
        bean.callStart = System.currentTimeMillis();
        // An entry is removed in trackEnd, or in callFailed when a call is cancelled or fails
        // without network.
        bean.mDomain = call.request().url().host();
        bean.mMethod = call.request().method();
        // The key is only the hash, so two live calls with equal hashes share one slot: the later
        // put replaces the earlier entry, and the equals checks in the other methods then ignore
        // the displaced call's events.
        mSparseArray.put(call.hashCode(), bean);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        TrackTime bean = mSparseArray.get(call.hashCode());
        // Events for a call with no entry, because it already ended or was displaced, are ignored;
        // every event method below uses the same guard.
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.dnsStart = System.currentTimeMillis();
        // Overrides the host set in callStart with the name that DNS resolves. A pooled connection
        // skips DNS and keeps the host from callStart.
        bean.mDomain = domainName;
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.dnsEnd = System.currentTimeMillis();
    }


    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.connectStart = System.currentTimeMillis();
        // The method is also set in callStart, so a reused connection still has it.
        bean.mMethod = call.request().method();
    }


    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        // Stays 0 for plain HTTP and for reused connections, so costSsl in trackNetSuccess is then
        // 0 - 0 = 0.
        bean.sslStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.sslEnd = System.currentTimeMillis();
    }


    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress
            , Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.connectEnd = System.currentTimeMillis();
    }


    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress
            , Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        // A failed attempt also closes the connect phase; a later attempt overwrites connectStart
        // and connectEnd, so the connect cost covers the last attempt only.
        bean.connectEnd = System.currentTimeMillis();
    }


    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // These two callbacks only delegate to the base class; acquiring and releasing a
        // connection are not timed.
        super.connectionAcquired(call, connection);
    }


    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);

    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.requestHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.requestHeaderEnd = System.currentTimeMillis();
        // Adds rather than assigns, so if this event fires more than once for one call the header
        // sizes sum up.
        bean.mSendByte += request.headers().byteCount();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.requestBodyStart = System.currentTimeMillis();
    }


    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.requestBodyEnd = System.currentTimeMillis();
        // byteCount is the request body length OkHttp reports; it is added to the header bytes
        // counted above.
        bean.mSendByte += byteCount;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.responseHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.responseHeaderEnd = System.currentTimeMillis();
        // Received bytes are response header size plus the body byteCount added in
        // responseBodyEnd.
        bean.mReceiveByte += response.headers().byteCount();
        // The default "ok"/200 stays if no response headers arrive before callEnd.
        bean.mResponseCode = response.code();
        bean.mResponseMsg = response.message() == null ? "" : response.message();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.responseBodyStart = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        TrackTime bean = mSparseArray.get(call.hashCode());
        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        bean.responseBodyEnd = System.currentTimeMillis();
        bean.mReceiveByte += byteCount;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A null exception tells trackEnd the call succeeded.
        trackEnd(call, null);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Cancelled calls and failures with no network are not reported as errors, but their
        // entries are still removed from mSparseArray.
        if (call.isCanceled()) {
            removeTrack(call);
            return;
        }
        if (!APMManager.getInstance().hasNetWork()) {
            removeTrack(call);
            return;
        }
        // Remaining failures are reported as errors carrying ioe's message.
        trackEnd(call, ioe);
    }

    /**
     * Deletes only when the slot still holds this exact call, so an entry belonging to another
     * call with the same hash is left in place.
     */
    private void removeTrack(Call call) {
        int hash = call.hashCode();
        TrackTime bean = mSparseArray.get(hash);
        if (bean != null && bean.call.equals(call)) {
            mSparseArray.delete(hash);
        }
    }

    private void trackEnd(Call call, IOException ioe) {
        if (call == null) {
            return;
        }
        int hash = call.hashCode();
        TrackTime bean = mSparseArray.get(hash);

        if (bean == null || !bean.call.equals(call)) {
            return;
        }
        // The entry is removed before reporting, so a second end event for the same call finds
        // nothing and the call is reported at most once.
        mSparseArray.delete(hash);

        if (ioe == null) {
            // A successful request that isNotCached rejects is dropped with no record at all.
            if (isNotCached(call.request())) {
                trackNetSuccess(bean, call);
            }
        } else {
            trackNetError(bean, call, ioe);
        }

    }

    private void trackNetSuccess(TrackTime bean, Call call) {

        // Total time runs from callStart to the moment callEnd is handled.
        long costTotal = System.currentTimeMillis() - bean.callStart;

        // A phase that never ran keeps both times at 0 and costs 0; a phase with a start but no
        // end gives a negative cost, for example dnsStart 1000 and dnsEnd 0 give -1000, and the
        // check below then discards the record.
        long costDns = bean.dnsEnd - bean.dnsStart;
        long costConnect = bean.connectEnd - bean.connectStart;
        long costSsl = bean.sslEnd - bean.sslStart;
        long costSend = (bean.requestHeaderEnd - bean.requestHeaderStart) + (bean.requestBodyEnd - bean.requestBodyStart);
        long costResponseBody = bean.responseBodyEnd - bean.responseBodyStart;
        // Header receipt plus body receipt; for example headers 120 to 150 (30 ms) and body 150 to
        // 400 (250 ms) give 280.
        long costParser = (bean.responseHeaderEnd - bean.responseHeaderStart) + costResponseBody;

        // 域名为空时无法截取路径
        if (TextUtils.isEmpty(bean.mDomain)) {
            return;
        }

        String apiName = getApiName(call.request());

        String path = apiName.substring(apiName.indexOf(bean.mDomain) + bean.mDomain.length());


        // 对时间做容错处理，极端情况下可能会出现负数
        // 对异常参数进行兜底处理，避免避免后续解析数据崩溃
        if (costTotal >= 0 && costDns >= 0 && costConnect >= 0 && costSsl >= 0
                && costSend >= 0 && costResponseBody >= 0 && bean.mReceiveByte >= 0 && bean.mSendByte >= 0
                && !TextUtils.isEmpty(apiName) && !TextUtils.isEmpty(bean.mDomain)
                && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(bean.mMethod)
                && !bean.mDomain.equals("dev-metrics.example")
                && !bean.mDomain.equals("metrics.example")
                && !bean.mDomain.equals("api-test.example")
                && !bean.mDomain.equals("api.example")
                && isNetworkTaskRunning()) {
            // The status is the HTTP code and message from responseHeadersEnd. getApiName is run a
            // second time here, which rereads the config and recompiles its regex.
            NetTrack netTrack = new NetTrack(getApiName(call.request()),
                    bean.mResponseMsg, bean.mResponseCode, costTotal,
                    costDns, costConnect, costSsl, costSend,
                    costParser, bean.mDomain, path, bean.mMethod, bean.mReceiveByte, bean.mSendByte);
            // Reached only when the listed costs and both byte counts are non-negative, every
            // string is non-empty, the domain is none of the four listed hosts and the net task is
            // running; otherwise the call's data is discarded.
            APMManager.getInstance().addTrack(netTrack);
        }


    }

    /**
     * Builds the path the same way as trackNetSuccess, then drops the record for the four listed
     * hosts or when the net task is off.
     */
    private void trackNetError(TrackTime bean, Call call, Exception exception) {
        if (TextUtils.isEmpty(bean.mDomain)) {
            return;
        }

        String path = getApiName(call.request());

        path = path.substring(path.indexOf(bean.mDomain) + bean.mDomain.length());

        if (bean.mDomain.equals("dev-metrics.example")
                || bean.mDomain.equals("metrics.example")
                || bean.mDomain.equals("api-test.example")
                || bean.mDomain.equals("api.example")
                || !isNetworkTaskRunning()) {
            return;
        }

        // Error records carry -1 as the code, the exception message, and zero for every time and
        // byte field. This path does not check mMethod.
        NetTrack netUploadStruct = new NetTrack(getApiName(call.request())
                , exception.getMessage(), -1, 0, 0, 0, 0, 0, 0
                , bean.mDomain, path, bean.mMethod, 0, 0);

        APMManager.getInstance().addTrack(netUploadStruct);
    }

    private boolean isNotCached(Request request) {
        // Returns true for a no-cache request, a request with no Cache-Control header, or one
        // whose header contains "public, max-age=0"; a header of "max-age=60" gives false. Only
        // request headers are checked, never the response's.
        if (request.cacheControl().noCache()) {
            return true;
        }
        if (request.headers().get(CACHE_CONTROL) == null) {
            return true;
        }
        if (request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO)) {
            return true;
        }
        return false;
    }

    /**
     * "METHOD-url" without the query; configured regex matches or numeric path segments are normalized
     */
    private String getApiName(Request request) {
        StringBuilder urlResult = new StringBuilder();
        // The name starts with the method and a dash, such as "GET-".
        urlResult.append(request.method()).append("-");
        String urlString = request.url().toString();
        int index = urlString.indexOf("?");
        if (index > 0) {
            urlString = urlString.substring(0, index);
        }

        // When both regex and target are configured, every regex match in the query-less URL is
        // replaced by target and the numeric rule below is skipped; the pattern is compiled again
        // on each call.
        if (!TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex)
                && !TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target)) {
            Pattern p = Pattern.compile(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex);
            if (p.matcher(urlString).find()) {
                Matcher m = p.matcher(urlString);
                urlString = m.replaceAll(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target);
            }
        } else {
            List<String> paths = request.url().pathSegments();
            for (String segment : paths) {
                if (numberPattern.matcher(segment).matches()) {
                    // Only whole path segments are replaced, never the host, the port or part of
                    // another segment; for example segment "80" leaves ":8080" as it is.
                    urlString = urlString.replaceAll("(?<=[^/]/)" + segment + "(?=/|$)", "{id}");
                }
            }
        }

        return urlResult.append(urlString).toString();
    }

    /**
     * Per-call record. Every timestamp is System.currentTimeMillis() and stays 0 for events that
     * never fire; the byte counters start at 0 and only grow.
     */
    private class TrackTime {

        private String mDomain;
        private String mMethod;
        private int mResponseCode = 200;
        private String mResponseMsg = "ok";

        private Call call;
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

        private long mReceiveByte;
        private long mSendByte;


    }


    /**
     * True only when a task manager exists, it has a "net" task whose isCanWork is true, and the
     * config's isApmEnable is set. It is checked at report time, not at callStart, so a call
     * started while this was false can still be reported.
     */
    public static boolean isNetworkTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask task = taskManager.getTask("net");
        if (task == null || !task.isCanWork() || !CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            return false;
        }
        return true;
    }
}
