/*
 * Holds the string event IDs passed to the tracking calls for home-page clicks and exposures and
 * for the activities pop-up. ActivitiesDialog sends the two MESSAGE_ constants through
 * TrackingUtil.trackingClick. Each constant is a fixed value, and a trailing comment marks the
 * module it belongs to.
 */
package com.alvotra.android.home.statistic;

/**
 * Constants only. Group headers and trailing comments name the screen area that each ID belongs
 * to.
 */
public class EventIds {
    //----------------------------首页----------------------------------------
    public static final String HOME_BANNER_CLICK = "901545642972";//首页：首页Banner模块
    public static final String HOME_CITY_SELECT_CLICK = "901545642807";//首页：城市选择
    public static final String HOME_SEARCH_CLICK = "901545642808";//首页：搜索
    public static final String HOME_SHORT_RENT_TAB_CLICK = "901545642809";//首页：短租租车tab点击
    public static final String HOME_SHORT_RENT_CELL_CLICK = "901545642812";//首页：短租租车cell点击
    public static final String HOME_SHORT_RENT_MORE_CLICK = "901545642811";//首页：短租租车查看更多
    public static final String HOME_SHORT_RENT_FEATURE_CAR_CELL_CLICK = "901545645709";//首页：短租租车特色车型cell点击
    public static final String HOME_SHORT_RENT_NEARBY_CAR_CELL_CLICK = "901545646237";//首页：短租租车附近车型cell点击
    public static final String HOME_LONG_RENT_TAB_CLICK = "901545642810";//首页：长租租车tab点击
    public static final String HOME_LONG_RENT_MORE_CLICK = "901545642813";//首页：长租租车查看更多
    public static final String HOME_LONG_RENT_CELL_CLICK = "901545642814";//首页：长租租车cell点击
    public static final String HOME_FIND_CAR_CLICK = "901545643429";//首页：找车Tab点击
    /**
     * Unlike its neighbours, this value is a readable identifier rather than a numeric string, and
     * its comment marks it as a guid.
     */
    public static final String HOME_FIND_CAR_TYPE = "zc_app_homepage_findcar";//找车 guid
    /**
     * In this group each exposure (BESEEN) constant holds the same value as its CLICK partner. The
     * pairs are PGC, car-owner recruit, OP1 and OP2.
     */
    public static final String HOME_PGC_CELL_BESEEN = "901545642816";//首页：pgc模块曝光
    public static final String HOME_PGC_CELL_CLICK = "901545642816";//首页：pgc模块cell点击
    public static final String HOME_PGC_CAR_OWNER_RECRUIT_BESEEN = "901545645710";//首页：车主招募pgc引导模块曝光
    public static final String HOME_PGC_CAR_OWNER_RECRUIT_CLICK = "901545645710";//首页：车主招募pgc引导模块点击
    public static final String HOME_OP1_BESEEN = "901545642817";//首页：运营模块1曝光
    public static final String HOME_OP1_CLICK = "901545642817";//首页：运营模块1点击
    public static final String HOME_OP2_BESEEN = "901545642818";//首页：运营模块2曝光
    public static final String HOME_OP2_CLICK = "901545642818";//首页：运营模块2点击

    //消息
    public static final String MESSAGE_ACTIVITIES_DIALOG_ENTER = "901545645394";//活动弹框，进入
    public static final String MESSAGE_ACTIVITIES_DIALOG_DISMISS = "901545645438";//活动弹框，关闭
}
