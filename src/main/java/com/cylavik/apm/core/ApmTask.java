/*
 * Each task flag is its own bit, from 0x10 to 0x1000, so flags combine with | in a Config, and
 * TASK_MAP gives the bit for each task name. The two lower bits, 0x4 and 0x8, are options, not
 * tasks.
 */
package com.cylavik.apm.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Task names and the Config flag that enables each.
 */
public class ApmTask {
    /**
     * FLAG_ALL_TASKS, 0x1FF0, is the sum of the nine task bits 0x10 through 0x1000 and leaves out
     * these two option bits.
     */
    public static final int FLAG_CLOUD_UPDATE = 0x4;
    public static final int FLAG_LOCAL_DEBUG = 0x8;
    public static final int FLAG_ACTIVITY = 0x10;
    public static final int FLAG_NET = 0x20;
    public static final int FLAG_APP_START = 0x40;
    public static final int FLAG_WEBVIEW = 0x80;
    public static final int FLAG_PICTURE = 0x100;
    public static final int FLAG_BATTERY = 0x200;
    public static final int FLAG_CPU = 0x400;
    public static final int FLAG_MEMORY = 0x800;
    public static final int FLAG_FPS = 0x1000;
    /** Every task flag. */
    public static final int FLAG_ALL_TASKS = 0x1FF0;

    /**
     * Unmodifiable, so callers of getTaskMap cannot change it; it has no entry for the
     * cloud-update or local-debug bits.
     */
    private static final Map<String, Integer> TASK_MAP;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put("activity", FLAG_ACTIVITY);
        map.put("net", FLAG_NET);
        map.put("appstart", FLAG_APP_START);
        map.put("webview", FLAG_WEBVIEW);
        map.put("picture", FLAG_PICTURE);
        map.put("battery", FLAG_BATTERY);
        map.put("cpu", FLAG_CPU);
        map.put("memory", FLAG_MEMORY);
        map.put("fps", FLAG_FPS);
        TASK_MAP = Collections.unmodifiableMap(map);
    }

    public static Map<String, Integer> getTaskMap() {
        return TASK_MAP;
    }
}
