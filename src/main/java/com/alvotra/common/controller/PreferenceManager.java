/*
 * Names and typed accessors for the app's key-value preferences, read and written through the
 * BasePreference helpers getSharedPreferences and setEditor. One lazily created instance backs
 * both the instance methods and the static ones, which reach it through get(). Each getter passes
 * the default it returns when its key has never been written. Keys ending in an underscore are
 * prefixes that accessors extend with a suffix.
 */
package com.alvotra.common.controller;

public class PreferenceManager extends BasePreference {
    public static final String KEY_SIFT_ENTITY = "key_sift_entity";
    public static final String KEY_SELECTED_CITY = "key_selected_city"; // 对应{@link DataCity}
    public static final String KEY_USER_PROTOCOL_VER = "key_user_protocol_ver";
    public static final String KEY_AGREE_LOGIN_PROTOCOL = "key_agree_login_protocol";
    public static final String KEY_UUID = "key_uuid";
    public static final String KEY_LOGIN_PROTOCOL_VER = "key_login_protocol_ver";
    public static final String KEY_LIVENESS_RETRY_COUNT = "key_liveness_retry_count";
    public static final String KEY_IM_NOTIFICATION_ALERT_TIME = "key_im_notification_alert_time";
    public static final String KEY_CONNECT_IM_LONG_RENT = "key_connect_im_long_rent";
    public static final String KEY_SHOWN_MORE_GUIDE = "key_shown_more_guide";
    public static final String KEY_LAST_SYNC_CONFIG_TIME = "key_last_sync_config_time";
    public static final String KEY_LAST_SYNC_USER_TIME = "key_last_sync_user_time";
    public static final String KEY_LAST_LOGIN_PHONE_NUMBER = "key_last_login_phone_number";
    public static final String KEY_CONTACTS_IVR = "key_contacts_ivr";
    public static final String KEY_ILLEGAL_DIALOG = "key_illegal_dialog";
    public static final String KEY_SHOW_URL = "key_show_url";
    public static final String KEY_OPEN_TYPE = "key_open_type";
    public static final String KEY_RN_BUILD = "key_rn_build";
    public static final String KEY_RN_VERSION = "key_rn_version";
    public static final String KEY_IGNORE_VERSION = "key_ignore_version";
    public static final String KEY_IGNORE_VERSION_TIME = "key_ignore_version_time";
    public static final String KEY_VERSION_UPDATE = "key_version_update";
    /**
     * Prefix rather than a full key: the red-dot accessors append the activity key, so the key
     * "spring" is stored as "key_activity_red_dot_spring".
     */
    public static final String KEY_ACTIVITY_RED_DOT = "key_activity_red_dot_";
    /**
     * Prefix for the discount share group; each field appends its own suffix, so the amount lives
     * under "key_discount_share_amount".
     */
    public static final String KEY_DISCOUNT_SHARE = "key_discount_share_";

    private static PreferenceManager instance = null;

    private PreferenceManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every static accessor
     * below goes through here.
     */
    public synchronized static PreferenceManager get() {
        if (instance == null)
            instance = new PreferenceManager();
        return instance;
    }

    /**
     * @return 筛选车辆规则
     */
    public String getSiftEntity() {
        // Empty string when no rule was stored.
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
        // Empty string when no city has been saved.
        return getSharedPreferences(KEY_SELECTED_CITY, "");
    }

    /**
     * @param selectedCity 保存城市实体信息
     */
    public void setSelectedCity(String selectedCity) {
        setEditor(KEY_SELECTED_CITY, selectedCity);
    }

    public String getUserProtocolVer() {
        // Empty string when no user protocol version was stored.
        return getSharedPreferences(KEY_USER_PROTOCOL_VER, "");
    }

    public void setUserProtocolVer(String userProtocolVer) {
        setEditor(KEY_USER_PROTOCOL_VER, userProtocolVer);
    }

    public static boolean hasAgreeLoginProtocol() {
        // False until setAgreeLoginProtocol(true) has been called.
        return get().getSharedPreferences(KEY_AGREE_LOGIN_PROTOCOL, false);
    }

    public static void setAgreeLoginProtocol(boolean agree) {
        get().setEditor(KEY_AGREE_LOGIN_PROTOCOL, agree);
    }

    /**
     * Version of the login protocol the user last saw; a newer one asks for agreement again.
     */
    public static String getLoginProtocolVer() {
        // Empty string until a version has been stored, so any non-empty version differs from it.
        return get().getSharedPreferences(KEY_LOGIN_PROTOCOL_VER, "");
    }

    public static void setLoginProtocolVer(String ver) {
        get().setEditor(KEY_LOGIN_PROTOCOL_VER, ver);
    }

    /**
     * Failed liveness checks in a row; reset when the check starts again from the tip page.
     */
    public static int getLivenessRetryCount() {
        // 0 when no count was stored.
        return get().getSharedPreferences(KEY_LIVENESS_RETRY_COUNT, 0);
    }

    public static void setLivenessRetryCount(int count) {
        get().setEditor(KEY_LIVENESS_RETRY_COUNT, count);
    }

    /**
     * When the "turn on notifications" row was last closed; it shows again the next day.
     */
    public static long getIMNotificationAlertTime() {
        // 0 when no time was stored.
        return get().getSharedPreferences(KEY_IM_NOTIFICATION_ALERT_TIME, 0L);
    }

    public static void setIMNotificationAlertTime(long time) {
        get().setEditor(KEY_IM_NOTIFICATION_ALERT_TIME, time);
    }

    /**
     * Long-rent chats already opened, as concatenated target + user + car ids.
     */
    public static String getConnectIMLongRent() {
        // Empty string when no chat has been recorded; the setter replaces the whole stored
        // string.
        return get().getSharedPreferences(KEY_CONNECT_IM_LONG_RENT, "");
    }

    public static void setConnectIMLongRent(String value) {
        get().setEditor(KEY_CONNECT_IM_LONG_RENT, value);
    }

    /**
     * Set once the guide popup on the more page has been shown.
     */
    public static boolean hasShownMoreGuide() {
        // False until setShownMoreGuide(true) has been called.
        return get().getSharedPreferences(KEY_SHOWN_MORE_GUIDE, false);
    }

    public static void setShownMoreGuide(boolean shown) {
        get().setEditor(KEY_SHOWN_MORE_GUIDE, shown);
    }

    /**
     * Device UUID kept by UUIDFactory; static so it can be read without the instance.
     */
    public static String getUUID() {
        // Empty string until a UUID has been stored.
        return get().getSharedPreferences(KEY_UUID, "");
    }

    public static void setUUID(String uuid) {
        get().setEditor(KEY_UUID, uuid);
    }

    public static void setLastSyncConfigTime(long time) {
        get().setEditor(KEY_LAST_SYNC_CONFIG_TIME, time);
    }

    public static long getLastSyncUserTime() {
        // 0 when no sync time was stored.
        return get().getSharedPreferences(KEY_LAST_SYNC_USER_TIME, 0L);
    }

    public static void setLastSyncUserTime(long time) {
        get().setEditor(KEY_LAST_SYNC_USER_TIME, time);
    }

    /**
     * Phone number of the last successful login, used to prefill phone inputs.
     */
    public static String getLastLoginPhoneNumber() {
        // Empty string when no login has been recorded.
        return get().getSharedPreferences(KEY_LAST_LOGIN_PHONE_NUMBER, "");
    }

    public static void setLastLoginPhoneNumber(String phone) {
        get().setEditor(KEY_LAST_LOGIN_PHONE_NUMBER, phone);
    }

    /**
     * IVR phones last written to the contacts, as JSON; rewritten only when the config changes.
     */
    public static String getContactsIvr() {
        // Empty string when nothing has been written yet.
        return get().getSharedPreferences(KEY_CONTACTS_IVR, "");
    }

    public static void setContactsIvr(String json) {
        get().setEditor(KEY_CONTACTS_IVR, json);
    }

    /**
     * Set once the traffic-violation tip dialog has been shown.
     */
    public static boolean getIllegalDialog() {
        return get().getSharedPreferences(KEY_ILLEGAL_DIALOG, false);
    }

    public static void setIllegalDialog(boolean shown) {
        get().setEditor(KEY_ILLEGAL_DIALOG, shown);
    }

    /**
     * Debug switch: toast every url a web view loads.
     */
    public static boolean isShowUrl() {
        // Defaults to false.
        return get().getSharedPreferences(KEY_SHOW_URL, false);
    }

    public static void setOpenType(String openType) {
        get().setEditor(KEY_OPEN_TYPE, openType);
    }

    /**
     * Build of the installed RN bundle; 0 before any bundle was recorded.
     */
    public static int getRnBuild() {
        return get().getSharedPreferences(KEY_RN_BUILD, 0);
    }

    public static void setRnBuild(int build) {
        get().setEditor(KEY_RN_BUILD, build);
    }

    public static String getRnVersion() {
        // Empty string when no version was recorded.
        return get().getSharedPreferences(KEY_RN_VERSION, "");
    }

    public static void setRnVersion(String version) {
        get().setEditor(KEY_RN_VERSION, version);
    }

    /**
     * Build the user chose to skip on the update page, and when.
     */
    public static void setIgnoreVersion(int build) {
        get().setEditor(KEY_IGNORE_VERSION, build);
    }

    public static void setIgnoreVersionTime(long time) {
        get().setEditor(KEY_IGNORE_VERSION_TIME, time);
    }

    /**
     * Newest version code announced by the server; 0 when none was stored.
     */
    public static int getVersionUpdate() {
        // A stored 0 and a missing value read the same.
        return get().getSharedPreferences(KEY_VERSION_UPDATE, 0);
    }

    /**
     * Red dot of a marketing activity, keyed by the activity key; visible until cleared.
     */
    public static boolean isActivityRedDotVisible(String key) {
        // Defaults to true, so the dot shows for any activity key never written;
        // setActivityRedDotVisible(key, false) hides it for that key only.
        return get().getSharedPreferences(KEY_ACTIVITY_RED_DOT + key, true);
    }

    public static void setActivityRedDotVisible(String key, boolean visible) {
        get().setEditor(KEY_ACTIVITY_RED_DOT + key, visible);
    }

    /**
     * Start time and limited time default to 0, the amount to 0f and the text fields below to
     * empty strings. Each field is a separate key, so writing one leaves the others as they were.
     */
    public static long getDiscountShareStartTime() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "start_time", 0L);
    }

    public static void setDiscountShareStartTime(long time) {
        get().setEditor(KEY_DISCOUNT_SHARE + "start_time", time);
    }

    public static long getDiscountShareLimitedTime() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "limited_time", 0L);
    }

    public static void setDiscountShareLimitedTime(long time) {
        get().setEditor(KEY_DISCOUNT_SHARE + "limited_time", time);
    }

    public static float getDiscountShareAmount() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "amount", 0f);
    }

    public static void setDiscountShareAmount(float amount) {
        get().setEditor(KEY_DISCOUNT_SHARE + "amount", amount);
    }

    public static String getDiscountShareLabel() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "label", "");
    }

    public static void setDiscountShareLabel(String label) {
        get().setEditor(KEY_DISCOUNT_SHARE + "label", label);
    }

    public static String getDiscountShareValue() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "value", "");
    }

    public static void setDiscountShareValue(String value) {
        get().setEditor(KEY_DISCOUNT_SHARE + "value", value);
    }

    public static String getDiscountShareTip() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "tip", "");
    }

    public static void setDiscountShareTip(String tip) {
        get().setEditor(KEY_DISCOUNT_SHARE + "tip", tip);
    }

    public static String getDiscountShareTitle() {
        // Title and title format are separate keys; setting one does not change the other.
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "title", "");
    }

    public static void setDiscountShareTitle(String title) {
        get().setEditor(KEY_DISCOUNT_SHARE + "title", title);
    }

    public static String getDiscountShareTitleFormat() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "title_format", "");
    }

    public static void setDiscountShareTitleFormat(String titleFormat) {
        get().setEditor(KEY_DISCOUNT_SHARE + "title_format", titleFormat);
    }

    public static String getDiscountShareDesc() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "desc", "");
    }

    public static void setDiscountShareDesc(String desc) {
        get().setEditor(KEY_DISCOUNT_SHARE + "desc", desc);
    }

    public static String getDiscountShareBtnTxt() {
        return get().getSharedPreferences(KEY_DISCOUNT_SHARE + "btn_txt", "");
    }

    public static void setDiscountShareBtnTxt(String btnTxt) {
        get().setEditor(KEY_DISCOUNT_SHARE + "btn_txt", btnTxt);
    }

    @Override
    protected String preferenceName() {
        return null;
    }
}
