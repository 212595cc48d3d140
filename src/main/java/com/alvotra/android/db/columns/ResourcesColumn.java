/*
 * Describes the resource table, a key and value text pair per row with _id and the date columns,
 * turned by the base class into a CREATE TABLE statement.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class ResourcesColumn extends DatabaseColumns {
    public static final String TABLE_NAME = "resource";

    public static final String KEY = "key";
    public static final String VALUE = "value";


    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        // No unique constraint is declared on key, so the same key may appear in several rows.
        mColumnsMap.put(KEY, "text");
        mColumnsMap.put(VALUE, "text");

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
