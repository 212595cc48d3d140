/*
 * Three event ids kept as public string constants, so callers share a single value for each id.
 */
package com.cylavik.statistic;

public class TrackEventIds {
    public static final String ID_APP_DURATION = "2200000000000012";

    public static final String ID_PAGE_DURATION = "2200000000000013";

    public static final String ID_NET_BUSINESS_ERROR = "2200000000000014";
}
