/*
 * Holds integer codes that tag bus events, message display kinds and user roles. Event codes are
 * grouped by their upper hex digits.
 */
package com.alvotra.android.util;

public class BusConstants {

    public static final int USER_LOGIN_STATUS_CHANGED = 0X000;
        /**
         * Shares value 0x001 with EVENTCODE_ROLE_CHANGED, so a handler that switches on the bare
         * int cannot tell these two apart.
         */
        public static final int USER_DATA_CHANGED = 0X001;

    public static final int EVENTCODE_ROLE_CHANGED = 0x001;//跟随角色变动
    public static final int EVENTCODE_SYNC_USER_ME = 0x002;//同步个人信息

    public static final int EVENTCODE_LOCATION_UPDATE = 0X101;
    public static final int EVENTCODE_SELECTCITY_CHANGED = 0X102;//城市
    public static final int EVENTCODE_LOCATION_SEARCH_CHANGED = 0X103;// address 搜索地址
    public static final int EVENTCODE_LOCATION_HOME_CHANGED = 0X104;// address 主页地址

    public static final int EVENTCODE_SIFT_TIME_CHANGED = 0X201;// true 重新附近搜索

    public static final int EVENTCODE_MESSAGE_ARRIVED = 0X301;

    /**
     * Uses 0x5xx, apart from the 0x4xx codes below.
     */
    public static final int EVENTCODE_TO_CHAT_DETAIL = 0X501;

    public static final int EVENTCODE_DELIVER_CAR_PHOTO_BACK = 0X401;
    public static final int EVENTCODE_DELIVER_CAR_PHOTO_GO = 0X402;

    /**
     * These values 1 to 3 form their own set and overlap event codes numerically.
     */
    public static final int MESSAGE_DIALOG = 1;
    public static final int MESSAGE_REDDOT = 2;
    public static final int MESSAGE_NOTIFICATION = 3;

    /**
     * Role 0 equals USER_LOGIN_STATUS_CHANGED numerically.
     */
    public static final int ROLE_RENTER = 0;
    public static final int ROLE_OWNER = 1;
}
