/*
 * Wraps one private SharedPreferences file, looked up afresh on every call, with typed reads and
 * asynchronous writes; subclasses change only which file is used.
 */
package com.alvotra.common.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvotra.common.utils.ContextUtil;

/**
 * Typed get/set over one SharedPreferences file, opened through the application context. Subclasses
 * may choose the file by overriding preferenceName.
 */
public class BasePreference {

    private static final String DEFAULT_NAME = "alvotra_preferences";

    /**
     * Called on every read and write, so an override should return the same name each time or
     * values scatter across files.
     */
    protected String preferenceName() {
        return DEFAULT_NAME;
    }

    protected SharedPreferences getPreferences() {
        return ContextUtil.getApplicationContext().getSharedPreferences(preferenceName(), Context.MODE_PRIVATE);
    }

    /**
     * The overload is picked by the static type of defValue: getSharedPreferences("k", 0) reads an
     * int, while 0L reads a long; reading a key stored under another type throws
     * ClassCastException.
     */
    public String getSharedPreferences(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public boolean getSharedPreferences(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public int getSharedPreferences(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public long getSharedPreferences(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public float getSharedPreferences(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    /**
     * apply updates the in-memory copy at once, so an immediate read sees the value, while the
     * disk write happens in the background and a failure there is not reported.
     */
    public void setEditor(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void setEditor(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void setEditor(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public void setEditor(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public void setEditor(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    protected void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Removes every key in this class's file, not just those one caller wrote.
     */
    public void clear() {
        getPreferences().edit().clear().apply();
    }
}
