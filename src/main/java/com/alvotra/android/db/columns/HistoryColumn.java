/*
 * Describes the history table: a url with its response text, ver and expire, plus the shared date
 * columns, all held in a static map that both the base class's CREATE TABLE builder and getColumns
 * read.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class HistoryColumn extends DatabaseColumns {
    public static final String TABLE_NAME = "history";

    public static final String URL = "url";
    public static final String RESPONSE = "response";
    public static final String VER = "ver";
    public static final String EXPIRE = "expire";

    /**
     * One map for the class, filled once at class load; every instance returns this same map.
     */
    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(URL, "text");
        mColumnsMap.put(RESPONSE, "text");
        mColumnsMap.put(VER, "text");
        mColumnsMap.put(EXPIRE, "localtime");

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
