package com.alvotra.common.controller.statistic;

import com.cylavik.statistic.StatisticTrack;

import java.util.Map;

/**
 * 页面加载
 */
class LoadStatisticTrack extends StatisticTrack {

    LoadStatisticTrack(IPageType pageType, String viewCode) {
        this(pageType, viewCode, null);
    }

    /**
     * Page-load events pass 0 as the page id and the view code as the page.
     */
    LoadStatisticTrack(IPageType pageType, String viewCode, Map<String, String> params) {
        // No event id or element_source is set here, unlike the click, exposure and submit tracks.
        // A null params map adds nothing.
        super(StatisticTrackType.PAGE_LOAD, pageType, 0, viewCode);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                putParams(param.getKey(), param.getValue());
            }
        }
    }
}
