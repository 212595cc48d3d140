/*
 * Gson maps a start date string and optional lower and upper time bounds into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page opens the native date picker at a date, bounded by min and max times (ms).
 */
public class ParamsStartDatePicker extends CallParams {
    @SerializedName("params")
    private StartDatePicker params;

    public StartDatePicker getParams() {
        return params;
    }

    public static class StartDatePicker implements Serializable {
        /**
         * Kept as text; this class does not parse or check its format.
         */
        @SerializedName("date")
        private String date;
        /**
         * Boxed Longs, so an absent bound is null rather than 0, and callers can tell "no limit"
         * from a limit of 0.
         */
        @SerializedName("min_time")
        private Long minTime;
        @SerializedName("max_time")
        private Long maxTime;

        public String getDate() {
            return date;
        }

        public Long getMinTime() {
            return minTime;
        }

        public Long getMaxTime() {
            return maxTime;
        }
    }
}
