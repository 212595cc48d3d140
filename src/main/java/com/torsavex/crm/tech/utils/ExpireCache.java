/*
 * Stores any object under a string key in one shared HashMap, reached through a lazily created
 * singleton; every method locks, and entries leave only through remove.
 */
package com.torsavex.crm.tech.utils;

import java.util.HashMap;

/**
 * Process-wide synchronized key-value cache.
 */
public class ExpireCache {
    private HashMap<String, Object> mCache = new HashMap<>();
    private static ExpireCache sInstance;

    public synchronized void put(String key, Object obj) {
        mCache.put(key, obj);
    }

    public synchronized Object get(String key) {
        return mCache.get(key);
    }

    public synchronized Object remove(String key) {
        return mCache.remove(key);
    }

    /**
     * Static and synchronized so two threads calling first at once cannot each create an instance.
     */
    public static synchronized ExpireCache getInstance() {
        if (null == sInstance) {
            sInstance = new ExpireCache();
        }
        return sInstance;
    }
}
