/*
 * Page-load statistic event for a page and its parameter, passing 0 as the superclass's third
 * argument.
 */
package com.alvotra.android.statistic;

import com.cylavik.statistic.StatisticTrack;

/**
 * 页面加载
 */
class LoadStatisticTrack extends StatisticTrack {
    LoadStatisticTrack(IPageType page, String pageParam) {
        super(StatisticTrackType.PAGE_LOAD, page, 0, pageParam);
    }
}
