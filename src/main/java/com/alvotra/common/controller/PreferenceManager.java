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

    public boolean hasAgreeLoginProtocol() {
        return getSharedPreferences(KEY_AGREE_LOGIN_PROTOCOL, false);
    }

    public void setAgreeLoginProtocol(boolean agree) {
        setEditor(KEY_AGREE_LOGIN_PROTOCOL, agree);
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
