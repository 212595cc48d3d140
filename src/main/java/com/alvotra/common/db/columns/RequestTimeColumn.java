/*
 * Describes the request_time table to DatabaseColumns, with the url, api, start and end time,
 * duration and size of a request. The column definitions sit in one static map built when the
 * class loads and returned by getTableMap, while getTableName supplies the table name; both stay
 * fixed for the life of the process.
 */
package com.alvotra.common.db.columns;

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

    private static final Map<String, String> mColumnsMap = new HashMap<String, String>();

    static {
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(URL, "text");
        mColumnsMap.put(API, "text");
        mColumnsMap.put(START_TIME, "localtime");
        mColumnsMap.put(END_TIME, "localtime");
        // Declared double, so measurements that are not whole numbers are stored as real values.
        mColumnsMap.put(DURATION, "double");
        mColumnsMap.put(SIZE, "double");
        mColumnsMap.put("date_add", "localtime");
        mColumnsMap.put("date_modify", "localtime");
    }

    @Override
    protected Map<String, String> getTableMap() {
        return mColumnsMap;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
