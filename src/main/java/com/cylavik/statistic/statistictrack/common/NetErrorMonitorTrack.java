/*
 * Builds a monitor-type track for a failed network request, storing the api name, error code,
 * error text and request id as strings.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class NetErrorMonitorTrack extends StatisticTrack {

    public NetErrorMonitorTrack(String api_name, int error_code, String error_data) {
        // Callers without a request id get an empty one.
        this(api_name, error_code, error_data, "");
    }

    public NetErrorMonitorTrack(String api_name, int error_code, String error_data, String requestId) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("api_name", api_name);
        putParams("error_code", String.valueOf(error_code));
        putParams("error_data", error_data);
        putParams("requestId", requestId);
    }

    @Override
    public String getEventId() {
        return "2200000000000001";
    }

}
