package com.alvotra.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alvotra.common.db.dao.ResourcesDao;
import com.alvotra.common.db.entity.Resources;

/**
 * Resource lookups through the application context, and the server-configured static resources
 * kept in the database (with a same-named string resource as the default).
 */
public class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * Colours, dimensions and strings resolve with the application's theme and configuration, not
     * an activity's.
     */
    private static Context context() {
        return ContextUtil.getApplicationContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return context().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(context(), resId);
    }

    public static int getDimen(int resId) {
        // The size is rounded to whole pixels, and a non-zero size is never smaller than 1.
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static String getStaticResource(String key) {
        return getStaticResource(key, true);
    }

    /**
     * Looks in the database first, then a string resource of the same name; returns "" when
     * neither has a value. With isDefault false the string resource is not consulted.
     */
    public static String getStaticResource(String key, boolean isDefault) {
        // A null or empty key gives "" without touching the database.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            Resources resource = ResourcesDao.getResource(key);
            if (resource != null && !TextUtils.isEmpty(resource.getValue())) {
                return resource.getValue();
            }
        } catch (Exception e) {
            // A database error is treated like a missing value and falls through to the defaults.
            L.e("getStaticResource", "database: " + e.getMessage());
        }
        if (!isDefault) {
            return "";
        }
        String name = key;
        // These two keys use string resources with a different name.
        if ("city_list".equals(name)) {
            name = "city_list_string";
        } else if ("city_all".equals(name)) {
            name = "city_all_string";
        }
        Context context = context();
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, hence the "" fallback.
        return resId > 0 ? context.getString(resId) : "";
    }
}
