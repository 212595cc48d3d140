/*
 * Pages that statistic tracks can name. Each carries the fixed page-type string that getPageType()
 * returns for it.
 */
package com.alvotra.android.statistic;

import com.cylavik.statistic.StatisticTrack;

/**
 * Page Type
 */
public enum PageType implements StatisticTrack.IPageType {

    HOME("zc_app_homepage"),
    SHORT_RENT_LIST_SEARCH("zc_app_short_rentlist"),
    FOUND("zc_app_discovery"),
    USE_CAR("zc_app_orderlist"),
    MESSAGE("zc_app_messagelist"),
    MINE("zc_app_mine");

    private String name;

    PageType(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }
}
