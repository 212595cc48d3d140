/*
 * Describes the search_history table to DatabaseColumns. Each row holds a title, snippet,
 * coordinates and a type flag plus add and modify timestamps, given as a static map from name to
 * type and a table name.
 */
package com.alvotra.common.db.columns;

import java.util.HashMap;
import java.util.Map;

public class SearchHistoryColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "search_history";

    public static final String TITLE = "title";
    public static final String SNIPPET = "snippet";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String TYPE = "type";

    private static final Map<String, String> mColumnsMap = new HashMap<String, String>();

    static {
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(TITLE, "text");
        mColumnsMap.put(SNIPPET, "text");
        // Coordinates are declared text, but SearchHistoryDao writes them as doubles and reads
        // them back with getDouble.
        mColumnsMap.put(LAT, "text");
        mColumnsMap.put(LNG, "text");
        // Defaults to 0. SearchHistoryDao lists type 0 rows through getLocationHistorys and type 1
        // titles through getFulltextHitorys.
        mColumnsMap.put(TYPE, "integer default 0");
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
