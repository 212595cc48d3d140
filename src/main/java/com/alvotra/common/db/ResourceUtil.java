/*
 * Gives the db package one entry point for resource lookups. The string, string-array, color and
 * dimension getters forward unchanged to the utils ResourceUtil method of the same name, while
 * static resources are looked up by key through ResourcesDao.
 */
package com.alvotra.common.db;

import android.text.TextUtils;

import com.alvotra.common.db.dao.ResourcesDao;
import com.alvotra.common.db.entity.Resources;

public class ResourceUtil {
    public static String getString(final int resId) {
        return com.alvotra.common.utils.ResourceUtil.getString(resId);
    }

    public static String getString(final int resId, final Object... args) {
        return com.alvotra.common.utils.ResourceUtil.getString(resId, args);
    }

    public static String[] getStringArray(final int resId) {
        return com.alvotra.common.utils.ResourceUtil.getStringArray(resId);
    }

    public static int getColor(final int resId) {
        return com.alvotra.common.utils.ResourceUtil.getColor(resId);
    }

    public static int getDimen(final int resId) {
        return com.alvotra.common.utils.ResourceUtil.getDimen(resId);
    }
    public static String getStaticResource(String key) {
        return getStaticResource(key, true);
    }

    /**
     * Returns the stored value for key, or an empty string when no row is found or its value is
     * null or empty, so callers never receive null from this method.
     */
    public static String getStaticResource(String key, boolean borrowCache) {
        String result = "";
        Resources resources = ResourcesDao.getResource(key);
        if (resources != null && !TextUtils.isEmpty(resources.getValue())) {
            result = resources.getValue();
        }
        return result;
    }
}
