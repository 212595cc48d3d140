/*
 * Keeps one lenient Gson, created lazily behind a double-checked singleton, so every caller of
 * get().provideGson() shares the same instance.
 */
package com.alvotra.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for the library code.
 */
public class GsonUtil {

    /**
     * The volatile field lets the double-checked lock publish a fully built instance to other
     * threads.
     */
    private static volatile GsonUtil sInstance;
    private final Gson mGson;

    private GsonUtil() {
        mGson = new GsonBuilder().setLenient().create();
    }

    public static GsonUtil get() {
        if (sInstance == null) {
            synchronized (GsonUtil.class) {
                if (sInstance == null) {
                    sInstance = new GsonUtil();
                }
            }
        }
        return sInstance;
    }

    public Gson provideGson() {
        return mGson;
    }
}
