package com.alvotra.common.controller;

/**
 * Typed accessors over BasePreference for app-wide keys. Strings default to empty and the protocol
 * flag to false.
 */
public class PreferenceManager extends BasePreference {
    public static final String KEY_SIFT_ENTITY = "key_sift_entity";
    /**
     * Stores the selected city as a serialized string, not as separate fields.
     */
    public static final String KEY_SELECTED_CITY = "key_selected_city"; // 对应{@link DataCity}
    public static final String KEY_USER_PROTOCOL_VER = "key_user_protocol_ver";
    public static final String KEY_AGREE_LOGIN_PROTOCOL = "key_agree_login_protocol";
    public static final String KEY_UUID = "key_uuid";
    public static final String KEY_LOGIN_PROTOCOL_VER = "key_login_protocol_ver";
    public static final String KEY_LIVENESS_RETRY_COUNT = "key_liveness_retry_count";
    public static final String KEY_IM_NOTIFICATION_ALERT_TIME = "key_im_notification_alert_time";
    public static final String KEY_CONNECT_IM_LONG_RENT = "key_connect_im_long_rent";
    public static final String KEY_SHOWN_MORE_GUIDE = "key_shown_more_guide";

    private static PreferenceManager instance = null;

    private PreferenceManager() {
    }

    public synchronized static PreferenceManager get() {
        if (instance == null)
            instance = new PreferenceManager();
        return instance;
    }

    /**
     * @return 筛选车辆规则
     */
    public String getSiftEntity() {
        return getSharedPreferences(KEY_SIFT_ENTITY, "");
    }

    /**
     * @param siftEntity 筛选车辆规则
     */
    public void setSiftEntity(String siftEntity) {
        setEditor(KEY_SIFT_ENTITY, siftEntity);
    }

    /**
     * @return 获取城市实体信息
     */
    public String getSelectedCity() {
        return getSharedPreferences(KEY_SELECTED_CITY, "");
    }

    /**
     * @param selectedCity 保存城市实体信息
     */
    public void setSelectedCity(String selectedCity) {
        setEditor(KEY_SELECTED_CITY, selectedCity);
    }

    public String getUserProtocolVer() {
        return getSharedPreferences(KEY_USER_PROTOCOL_VER, "");
    }

    public void setUserProtocolVer(String userProtocolVer) {
        setEditor(KEY_USER_PROTOCOL_VER, userProtocolVer);
    }

    public static boolean hasAgreeLoginProtocol() {
        return get().getSharedPreferences(KEY_AGREE_LOGIN_PROTOCOL, false);
    }

    public static void setAgreeLoginProtocol(boolean agree) {
        get().setEditor(KEY_AGREE_LOGIN_PROTOCOL, agree);
    }

    /**
     * Version of the login protocol the user last saw; a newer one asks for agreement again.
     */
    public static String getLoginProtocolVer() {
        return get().getSharedPreferences(KEY_LOGIN_PROTOCOL_VER, "");
    }

    public static void setLoginProtocolVer(String ver) {
        get().setEditor(KEY_LOGIN_PROTOCOL_VER, ver);
    }

    /**
     * Failed liveness checks in a row; reset when the check starts again from the tip page.
     */
    public static int getLivenessRetryCount() {
        return get().getSharedPreferences(KEY_LIVENESS_RETRY_COUNT, 0);
    }

    public static void setLivenessRetryCount(int count) {
        get().setEditor(KEY_LIVENESS_RETRY_COUNT, count);
    }

    /**
     * When the "turn on notifications" row was last closed; it shows again the next day.
     */
    public static long getIMNotificationAlertTime() {
        return get().getSharedPreferences(KEY_IM_NOTIFICATION_ALERT_TIME, 0L);
    }

    public static void setIMNotificationAlertTime(long time) {
        get().setEditor(KEY_IM_NOTIFICATION_ALERT_TIME, time);
    }

    /**
     * Long-rent chats already opened, as concatenated target + user + car ids.
     */
    public static String getConnectIMLongRent() {
        return get().getSharedPreferences(KEY_CONNECT_IM_LONG_RENT, "");
    }

    public static void setConnectIMLongRent(String value) {
        get().setEditor(KEY_CONNECT_IM_LONG_RENT, value);
    }

    /**
     * Set once the guide popup on the more page has been shown.
     */
    public static boolean hasShownMoreGuide() {
        return get().getSharedPreferences(KEY_SHOWN_MORE_GUIDE, false);
    }

    public static void setShownMoreGuide(boolean shown) {
        get().setEditor(KEY_SHOWN_MORE_GUIDE, shown);
    }

    /**
     * Device UUID kept by UUIDFactory; static so it can be read without the instance.
     */
    public static String getUUID() {
        return get().getSharedPreferences(KEY_UUID, "");
    }

    public static void setUUID(String uuid) {
        get().setEditor(KEY_UUID, uuid);
    }

    @Override
    protected String preferenceName() {
        return null;
    }
}
