/*
 * Builds a monitor-type page-load track tied to a page type and fragment, with network, render and
 * total times.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class PageLoadTrack extends StatisticTrack {


    public PageLoadTrack(IPageType pageType, String fragment, long dataPullingTime, long renderTime) {
        super(StatisticTrackType.MONITOR, pageType, 0, fragment);
        putParams("net_stay", dataPullingTime + "");
        putParams("ui_stay", renderTime + "");
        // For example, 120 ms pulling and 80 ms rendering give total_stay "200".
        putParams("total_stay", (renderTime + dataPullingTime) + "");
    }

    @Override
    public String getEventId() {
        return "2200000000000003";
    }

}
