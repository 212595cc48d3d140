/*
 * App startup statistic event whose event id is one fixed constant. The start time goes to the
 * superclass unchanged.
 */
package com.alvotra.android.statistic;

import com.cylavik.statistic.statistictrack.common.AppStartupTrack;

/**
 * Startup Statistic Track
 */
class StartupStatisticTrack extends AppStartupTrack {

    StartupStatisticTrack(long startTime) {
        super(startTime);
    }

    @Override
    public String getEventId() {
        return "901545643054";
    }
}
