/*
 * Startup statistics event that carries the shared device and app parameters under a fixed event
 * id.
 */
package com.alvotra.common.controller.statistic;

import com.cylavik.statistic.StatisticTrack;
import com.alvotra.common.constant.PageType;

import java.util.HashMap;
import java.util.Map;

public class StartupStatisticTrack extends StatisticTrack {

    /**
     * Package-private, so it is built only through `TrackingUtil.trackingStartup`; every public
     * parameter is copied into the track's params.
     */
    StartupStatisticTrack() {
        super(StatisticTrackType.STARTUP, PageType.APP, 0, null);
        HashMap<String, String> params = TrackingUtil.getPublicParams();
        for (Map.Entry<String, String> param : params.entrySet()) {
            putParams(param.getKey(), param.getValue());
        }
    }

    @Override
    public String getEventId() {
        return "901545643054";
    }

}
