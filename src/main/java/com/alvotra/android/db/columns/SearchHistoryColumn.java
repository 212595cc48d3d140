/*
 * Describes the search_history table: title and snippet text, lat and lng, and an integer type,
 * plus _id and the date columns, all read by the base class to build the table.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class SearchHistoryColumn extends DatabaseColumns {


    public static final String TABLE_NAME = "search_history";

    public static final String TITLE = "title";
    public static final String SNIPPET = "snippet";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String TYPE = "type";


    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(TITLE, "text");
        mColumnsMap.put(SNIPPET, "text");
        // lat and lng are declared as text rather than a numeric type.
        mColumnsMap.put(LAT, "text");
        mColumnsMap.put(LNG, "text");
        // Rows inserted without type get 0.
        mColumnsMap.put(TYPE, "integer default 0");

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
