/*
 * Event id strings passed to TrackingUtil.trackingClick by PPDiscoveryCellClickSupport. Each one
 * is chosen there by a GA tag, and the banner id is also chosen by the default header banner cell
 * id.
 */
package com.alvotra.android.discovery.statistic;

public class EventIds {
    //短租租车cell点击
    public static final String HOME_SHORT_RENT_CELL_CLICK = "901545642812";
    //短租租车更多点击
    public static final String HOME_SHORT_RENT_MORE_CLICK = "901545642811";
    //长租租车cell点击
    public static final String HOME_LONG_RENT_CELL_CLICK = "901545642814";
    //长租租车更多点击
    public static final String HOME_LONG_RENT_MORE_CLICK = "901545642813";
    //柱状banner点击
    public static final String HOME_BANNER_CLICK = "901545642972";
    //发现cell点击
    public static final String HOME_PGC_CELL_CLICK = "901545642816";
    //op1点击
    public static final String HOME_OP1_CLICK = "901545642817";
    //op2点击
    public static final String HOME_OP2_CLICK = "901545642818";

}
