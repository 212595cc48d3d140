/*
 * Describes the request_time table: per row a url and api text, start and end times, and duration
 * and size as doubles, plus _id and the date pair, read by the base class to build its CREATE
 * TABLE statement.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class RequestTimeColumn extends DatabaseColumns {
    public static final String TABLE_NAME = "request_time";

    public static final String URL = "url";
    public static final String API = "api";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DURATION = "duration";
    public static final String SIZE = "size";

    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(URL, "text");
        mColumnsMap.put(API, "text");
        // The type string localtime goes unchanged into the CREATE TABLE text, as it does for the
        // date columns.
        mColumnsMap.put(START_TIME, "localtime");
        mColumnsMap.put(END_TIME, "localtime");
        mColumnsMap.put(DURATION, "double");
        mColumnsMap.put(SIZE, "double");

        mColumnsMap.put(DATE_ADD, "localtime");
        mColumnsMap.put(DATE_MODIFY, "localtime");
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected Map<String, String> getTableMap() {
        return mColumnsMap;
    }
}
