/*
 * Gathers int constants: event codes, all distinct and between 10000001 and 10000034, and a few
 * small values (0, 1, 2) declared beside them.
 */
package com.alvotra.common;

public class RxBusConstant {

    /**
     * 用户角色改变
     */
    public static final int EVENT_CODE_ROLE_CHANGED = 10000005;

    /**
     * Role values 0 and 1 lie far outside the event-code range, so neither equals any event code.
     */
    public static final int ROLE_RENTER = 0;

    public static final int ROLE_OWNER = 1;
    /**
     * 同步个人信息
     */
    public static final int EVENT_CODE_SYNC_USER_ME = 10000006;
    /**
     * 登陆成功
     */
    public static final int EVENT_CODE_LOGIN_SUCCESS = 10000007;

    /**
     * 获得车辆定位信息
     */
    public static final int EVENT_CODE_CAR_LOCATION = 10000001;
    /**
     * 更新订单详情页面
     */
    public static final int EVENT_CODE_ODER_DETAIL_REFRESH = 10000002;
    /**
     * 去取车
     */
    public static final int EVENT_CODE_ACTION_CAR_ORDER = 10000003;

    public static final int EVENT_CODE_UPDATE_ORDER_COUNT = 10000004;

    /**
     * 通知登陆
     */
    public static final int EVENT_CODE_RN_LOGIN = 10000028;
    /**
     * 微信回调
     */
    public static final int EVENT_CODE_WEI_XIN_AUTH_CODE = 10000031;

    /**
     * 微信分享结果回调
     */
    public static final int EVENT_CODE_WEI_XIN_SHARE_RESULT = 10000030;

    /**
     * Codes are not kept in numeric order, so a new one must be checked against every value here.
     * 10000011, 10000014 to 10000017, 10000019, 10000020, 10000026, 10000027 and 10000029 appear
     * nowhere in this file.
     */
    public static final int EVENT_CODE_REFRESH_BILLING = 10000032;
    public static final int EVENT_CODE_REFRESH_COUPON = 10000033;
    public static final int EVENT_CODE_NOTIFY_HOME_TO_SHORT_RENT = 10000010;
    public static final int EVENT_CODE_NOTIFY_HOME_TO_LONG_RENT = 10000034;
    public static final int EVENT_CODE_LOCATION_UPDATE = 10000008;
    /**
     * 选择城市变化
     */
    public static final int EVENT_CODE_SELECT_CITY_CHANGED = 10000009;

    public static final int EVENT_CODE_SIFT_TIME_CHANGED = 10000012;
    /**
     * 消息Tab数量变化
     */
    public static final int EVENT_CODE_MESSAGE_ARRIVED = 10000013;
    /**
     * 类型：微红点
     */
    public static final int EVENT_CONTENT_MESSAGE_RED_DOT = 1;
    /**
     * 类型：小红点
     */
    public static final int EVENT_CONTENT_MESSAGE_NORMAL = 2;

    /**
     * These three codes are declared out of order (…22, …21, …18), so nearby lines don't show
     * which value comes next.
     */
    public static final int EVENT_CODE_REFRESH_PRE_CHECK=10000022;
    public static final int EVENT_CODE_REFRESH_SELECT_TIME=10000021;
    public static final int EVENT_CODE_REFRESH_ORDER_LIST=10000018;

    public static final int EVENT_CODE_HOME_TASK_REFRESH=10000023;
    public static final int EVENT_CODE_CAR_LIST_REFRESH=10000024;
    public static final int EVENT_CODE_CAR_INFO_REFRESH=10000025;
}
