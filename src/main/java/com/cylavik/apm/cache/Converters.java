/*
 * Convert EventID to its ordinal and back, so enum order fixes stored values.
 */
package com.cylavik.apm.cache;

import com.cylavik.apm.EventID;

public class Converters {
    public static EventID encodeEventId(int id) {
        return EventID.values()[id];
    }

    public static int decodeEventId(EventID id) {
        return id.ordinal();
    }
}
