/*
 * Stores create-order values through the BasePreference helpers: the fields of a time-limited
 * discount share offer (a start time, a limit time, an amount and several display strings) and one
 * search-history string. One instance is created lazily and reused, and preferenceName names the
 * store that all keys below are read from and written to. Each getter passes a default for a key
 * that was never written: 0 for the longs, 0F for the amount and an empty string for text. As a
 * result, callers cannot tell a value that was never saved from a saved zero or empty value.
 */
package com.alvotra.android.create_order.controller;

import com.alvotra.common.controller.BasePreference;

public class CreateOrderPreference extends BasePreference {

    /**
     * Store name handed to the base class through preferenceName; every key constant in this class
     * is used under it.
     */
    private static final String PREFER_NAME = "create_order_module_preferences";

    // 限时座驾的优惠信息
    private static final String KEY_DISCOUNT_SHARE_TIME_START = "key_discount_share_time_start";
    private static final String KEY_DISCOUNT_SHARE_TIME_LIMITED = "key_discount_share_time_limited";
    private static final String KEY_DISCOUNT_SHARE_TIME_AMOUNT = "key_discount_share_time_amount";
    private static final String KEY_DISCOUNT_SHARE_TIME_LABEL = "key_discount_share_time_label";
    private static final String KEY_DISCOUNT_SHARE_TIME_VALUE = "key_discount_share_time_value";
    private static final String KEY_DISCOUNT_SHARE_TIME_TIP = "key_discount_share_time_tip";
    private static final String KEY_DISCOUNT_SHARE_TIME_TITLE = "key_discount_share_time_title";
    private static final String KEY_DISCOUNT_SHARE_TIME_TITLE_FORMAT = "key_discount_share_time_title_format";
    private static final String KEY_DISCOUNT_SHARE_TIME_DESC = "key_discount_share_time_desc";
    private static final String KEY_DISCOUNT_SHARE_TIME_BTN_TXT = "key_discount_share_time_btn_txt";

    //搜索历史
    private static final String KEY_SEARCH_HISTORY = "key_search_history";
    /**
     * Created on the first call to get() and then kept for the life of the process.
     */
    private static CreateOrderPreference instance;

    /**
     * The whole method is synchronized, so two threads calling it at the same moment still get one
     * shared instance; the price is taking the class lock on every call.
     */
    public static synchronized CreateOrderPreference get() {
        if (instance == null) {
            instance = new CreateOrderPreference();
        }
        return instance;
    }

    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }

    /**
     * The discount accessors are package-private, so only code in this controller package reads or
     * writes the offer; each getter and setter pair shares one key constant.
     */
    long getDiscountShareStartTime() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_START, 0L);
    }

    void setDiscountShareStartTime(long value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_START, value);
    }

    long getDiscountShareLimitedTime() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_LIMITED, 0L);
    }

    void setDiscountShareLimitedTime(long value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_LIMITED, value);
    }

    /**
     * The amount is kept as a float; an amount that was never written reads back as 0F.
     */
    float getDiscountShareAmount() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_AMOUNT, 0F);
    }

    void setDiscountShareAmount(float value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_AMOUNT, value);
    }

    String getDiscountShareLabel() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_LABEL, "");
    }

    void setDiscountShareLabel(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_LABEL, value);
    }

    String getDiscountShareValue() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_VALUE, "");
    }

    void setDiscountShareValue(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_VALUE, value);
    }

    String getDiscountShareTip() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_TIP, "");
    }

    void setDiscountShareTip(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_TIP, value);
    }

    String getDiscountShareTitle() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_TITLE, "");
    }

    void setDiscountShareTitle(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_TITLE, value);
    }

    String getDiscountShareTitleFormat() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_TITLE_FORMAT, "");
    }

    void setDiscountShareTitleFormat(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_TITLE_FORMAT, value);
    }

    String getDiscountShareDesc() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_DESC, "");
    }

    void setDiscountShareDesc(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_DESC, value);
    }

    String getDiscountShareBtnTxt() {
        return getSharedPreferences(KEY_DISCOUNT_SHARE_TIME_BTN_TXT, "");
    }

    void setDiscountShareBtnTxt(String value) {
        setEditor(KEY_DISCOUNT_SHARE_TIME_BTN_TXT, value);
    }

    /**
     * Search history is one string under a single key, and its layout is left to the callers; the
     * matching public reader is getKeySearchHistory, not getSearchHistory.
     */
    public void setSearchHistory(String value) {
        setEditor(KEY_SEARCH_HISTORY, value);
    }

    public String getKeySearchHistory() {
        return getSharedPreferences(KEY_SEARCH_HISTORY, "");
    }
}
