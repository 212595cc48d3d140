package com.cylavik.apm.debug;

/**
 * The built-in APM rule, used in debug mode and when no rule file exists: every collection on.
 */
public class ApmDebugEnable {

    public static String load() {
        // A new string on each call. Unlike the other four switches, "native" has no key in
        // ApmTask's map.
        return "{\"collection\":{"
                + "\"native\":{\"switch\":true},"
                + "\"appstart\":{\"switch\":true},"
                + "\"net\":{\"switch\":true},"
                + "\"webview\":{\"switch\":true},"
                + "\"picture\":{\"switch\":true}"
                + "},\"report\":{},\"others\":{\"random_control_time\":600000}}";
    }
}
