/*
 * Holds string constants for tracking clicks on the home search, car-detail and order-submit
 * screens, grouped by screen as the Chinese comments mark. Most are numeric-looking event ids. The
 * two _TYPE fields hold named type keys instead.
 */
package com.alvotra.android.create_order.statistic;

public class EventIds {
    //首页
    public static final String SEARCH_CAR_SEARCH_CLICK = "901545642820";//首页-搜索栏-点击搜索按钮
    public static final String SEARCH_CAR_FILTER_CLICK = "901545642821";//首页-搜索栏-点击筛选按钮
    public static final String SEARCH_CAR_SIFT_CLICK = "901545645711"; // 搜索结果页--筛选弹窗内-点击收起筛选按钮
    public static final String SEARCH_CAR_SIFT_TYPE = "Filter_item";
    public static final String SEARCH_CAR_SHORT_RENT_CELL_CLICK = "901545645063";
    public static final String SEARCH_CAR_QUICK_SIFT_CLICK = "901545646243";//搜索筛选
    public static final String SEARCH_CAR_FILTER_TYPE = "zc_short_rentlist_filter";
    public static final String SEARCH_CAR_APPLY_CITY_CLICK = "901545647127";
    //租车详情
    public static final String CAR_DETAIL_ORDER_CLICK = "901545644196";//租车详情-点击下单按钮
    //提交订单
    public static final String SUBMIT_ORDER_SUBMIT_CLICK = "901545644203";//提交租车订单-点击提交订单按钮
}
