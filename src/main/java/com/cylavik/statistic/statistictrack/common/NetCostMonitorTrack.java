/*
 * Builds a monitor-type track for one network request's cost: the api name, the total time and,
 * when known, a request id plus a per-phase breakdown, each stored as a decimal string.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class NetCostMonitorTrack extends StatisticTrack {

    public NetCostMonitorTrack(String api_name, long stay) {
        // Used when only the total is known: the request id is empty and every phase duration is
        // 0.
        this(api_name, stay, "", 0, 0, 0, 0, 0, 0);
    }

    public NetCostMonitorTrack(String api_name, long stay, String requestId, long dnsTime, long socketConnectTime,
                               long sslTime, long requestTime, long responseTime, long latency) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("api_name", api_name);
        putParams("stay", stay + "");
        putParams("requestId", requestId);
        putParams("dnsTime", String.valueOf(dnsTime));
        putParams("socketConnectTime", String.valueOf(socketConnectTime));
        putParams("sslTime", String.valueOf(sslTime));
        putParams("requestTime", String.valueOf(requestTime));
        putParams("responseTime", String.valueOf(responseTime));
        putParams("latency", String.valueOf(latency));
    }

    @Override
    public String getEventId() {
        return "2200000000000002";
    }

}
