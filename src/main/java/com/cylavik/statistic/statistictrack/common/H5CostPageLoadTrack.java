/*
 * Builds a monitor-type track for an H5 page load, storing the url and the load time as a string.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class H5CostPageLoadTrack extends StatisticTrack {


    public H5CostPageLoadTrack(String url, long stay) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        putParams("stay", stay + "");
    }

    @Override
    public String getEventId() {
        return "2200000000000005";
    }

}
