/*
 * Builds a startup-type statistic track whose only parameter, "stay", is the given startup cost
 * written as a decimal string.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class AppStartupTrack extends StatisticTrack {
    public AppStartupTrack(long cost) {
        super(StatisticTrackType.STARTUP, null, 0, null);
        putParams("stay", cost+"");
    }

    @Override
    public String getEventId() {
        return "2200000000000006";
    }
}
