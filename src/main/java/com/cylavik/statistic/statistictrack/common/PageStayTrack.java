/*
 * Builds a monitor-type track recording a stay duration for a page, identified by its page type
 * and fragment.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class PageStayTrack extends StatisticTrack {

    public PageStayTrack(IPageType pageType, String fragment, long stay) {
        super(StatisticTrackType.MONITOR, pageType, 0, fragment);
        putParams("stay", stay + "");
    }

    @Override
    public String getEventId() {
        return "2200000000000004";
    }

}
