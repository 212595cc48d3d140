/*
 * Gives each tracked screen a fixed page id string that statistics events report through
 * getPageType.
 */
package com.alvotra.common.constant;

import com.cylavik.statistic.StatisticTrack;

/**
 * Page identifiers reported with the statistics events; renaming a string splits that page's data.
 */
public enum PageType implements StatisticTrack.IPageType {

    APP("zc_app"),
    HOME("zc_app_homepage"),
    SHORT_RENT_LIST_SEARCH("zc_app_short_rentlist"),
    SHORT_RENT_CAR_DETAIL("zc_app_short_cardetail"),
    OWNER_CAR_DETAIL("zc_app_owner_cardetail"),
    CAR("zc_app_car"),
    FOUND("zc_app_discovery"),
    USE_CAR("zc_app_orderlist"),
    MESSAGE("zc_app_messagelist"),
    MINE("zc_app_mine"),
    LOGIN("zc_app_login"),
    WEB("zc_app_web"),
    SELECT_INVOICE_TYPE("zc_app_select_invoice_type");

    /**
     * The reported id, set once by the constructor, so each constant always reports the same
     * string.
     */
    private final String name;

    PageType(String name) {
        this.name = name;
    }

    /**
     * Returns the stored string, not the constant's Java name, so HOME reports "zc_app_homepage".
     */
    @Override
    public String getPageType() {
        return name;
    }
}
