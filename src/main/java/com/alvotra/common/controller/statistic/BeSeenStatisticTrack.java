package com.alvotra.common.controller.statistic;

import com.cylavik.statistic.StatisticTrack;

import java.util.Map;

/**
 * 曝光事件
 */
public class BeSeenStatisticTrack extends StatisticTrack {

    /**
     * Shorthand for an exposure event with no extra params. The null reaches the full constructor,
     * which then adds only element_source.
     */
    public BeSeenStatisticTrack(String eventCode, IPageType pageType, String elementSource) {
        this(eventCode, pageType, elementSource, null);
    }

    /**
     * The event code is the event id, the element source goes in as "element_source", and the
     * params are added on top.
     */
    public BeSeenStatisticTrack(String eventCode, IPageType pageType, String elementSource, Map<String, String> params) {
        super(StatisticTrackType.BESEEN, pageType, 0, null);
        setEventId(eventCode);
        putParams("element_source", elementSource);
        // A null params map is allowed and adds nothing beyond element_source.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                putParams(param.getKey(), param.getValue());
            }
        }
    }
}
