/*
 * Builds a monitor-type statistic track that carries an ANR stack trace under "stack_trace" and
 * reports a fixed event id.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class ANRTrack extends StatisticTrack {

    public ANRTrack(String stackTrace) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("stack_trace", stackTrace);
    }

    @Override
    public String getEventId() {
        return "2200000000000007";
    }

}
