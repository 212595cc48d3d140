package com.alvotra.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Map helpers for request parameters.
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * Removes, in place, the entries whose value is null or empty; returns the same map.
     */
    public static <K, V> Map<K, V> removeEmptyValueEntity(Map<K, V> map) {
        if (map == null) {
            return null;
        }
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            V value = iterator.next().getValue();
            // Emptiness is judged by toString(), so any value whose text is empty is removed too.
            if (value == null || TextUtils.isEmpty(value.toString())) {
                iterator.remove();
            }
        }
        return map;
    }

    /**
     * The entries sorted by key.
     */
    public static List<Map.Entry<String, String>> sorts(Map<String, String> map) {
        // The returned list is always new and never null; a null map gives an empty list.
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        if (map == null) {
            return entries;
        }
        entries.addAll(map.entrySet());
        // String.valueOf makes a null key sort as the text "null" instead of throwing. The order
        // is case-sensitive: "B" sorts before "a".
        Collections.sort(entries, (a, b) -> String.valueOf(a.getKey()).compareTo(String.valueOf(b.getKey())));
        return entries;
    }
}
