/*
 * Names the preference store for the home module and the keys kept in it: a home cache and three
 * long-rent filter values. Callers reach it through the lazily created instance returned by get().
 */
package com.alvotra.android.home.controller;

import com.alvotra.common.controller.BasePreference;

/**
 * @class describe: SharedPreference.
 */
public class HomePreference extends BasePreference {
    private static final String PREFER_NAME = "home_module_preferences";
    public static final String HOME_CACHE = "home_cache"; //首页缓存
    public static final String LONG_RENT_FILTER_USAGE_TYPE = "long_rent_filter_usage_type"; //长租筛选
    public static final String LONG_RENT_FILTER_AMOUNT_MIN = "long_rent_filter_amount_min"; //长租筛选
    public static final String LONG_RENT_FILTER_AMOUNT_MAX = "long_rent_filter_amount_max"; //长租筛选

    public static HomePreference get() {
        // Locking on the class object makes the null check and the creation atomic, so concurrent
        // first calls share one instance.
        synchronized (HomePreference.class) {
            if (instance == null) {
                instance = new HomePreference();
            }
            return instance;
        }
    }

    private static HomePreference instance;

    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }
}
