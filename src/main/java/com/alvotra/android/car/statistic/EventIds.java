/*
 * String event ids for click tracking on car screens, kept as opaque strings. JumpUtil passes
 * CAR_INFO_LOCATION_CLICK to TrackingUtil.trackingClick when it handles the car_gps action.
 */
package com.alvotra.android.car.statistic;

public class EventIds {

    /**
     * Each value must stay unique, or tracking could not tell the two events apart.
     */
    public static final String CAR_INFO_LOCATION_CLICK = "901545644569";
    public static final String CAR_INFO_PREVIEW_CLICK = "901545644568";
    public static final String CAR_BANNER_CLICK = "901545644942";


    public static final String CAR_INFO_BRIEF_CLICK = "901545644577";
    public static final String CAR_INFO_CERT_CLICK = "901545644578";
    public static final String CAR_INFO_FRIEND_CLICK = "901545644570";
    public static final String CAR_INFO_VISIT_CLICK = "901545644571";
    public static final String CAR_INFO_PRICE_CLICK = "901545644572";
    public static final String CAR_INFO_DURATION_CLICK = "901545644573";
    public static final String CAR_INFO_DELIVER_PAID_CLICK = "901545644574";
    public static final String CAR_INFO_DELIVER_CLICK = "901545644575";
    public static final String CAR_INFO_RECEIVE_ORDER_CLICK = "901545644576";
    public static final String CAR_INFO_OP_TOOLS = "901545645503";
}
