package com.alvotra.android.create_order.util;

import android.text.TextUtils;

import com.alvotra.common.model.DataConfiguration;

import java.util.List;

/**
 * List helpers for the filter popups.
 */
public class ListUtil {

    private ListUtil() {
    }

    /** Index of the item with the same key and value, or -1. */
    public static int indexOfData(List<DataConfiguration.KeyValue> list, DataConfiguration.KeyValue item) {
        // A null list or a null item never matches.
        if (list == null || item == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            DataConfiguration.KeyValue kv = list.get(i);
            // Null entries are skipped. TextUtils.equals treats two nulls as equal, so null key
            // and value match an entry with both null. The first match wins over duplicates.
            if (kv != null && TextUtils.equals(kv.getKey(), item.getKey())
                    && TextUtils.equals(kv.getValue(), item.getValue())) {
                return i;
            }
        }
        return -1;
    }
}
