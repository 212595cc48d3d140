/*
 * Describes the owner_dialog table to DatabaseColumns: a counter per key, with an autoincrement id
 * and add and modify timestamps, given as a map from column name to type plus a table name.
 */
package com.alvotra.common.db.columns;

import java.util.HashMap;
import java.util.Map;

public class OwnerDialogColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "owner_dialog";

    public static final String KEY = "key";
    public static final String COUNT = "count";

    /**
     * Maps column name to SQL type text. It is static state filled once when the class loads, and
     * as a HashMap it keeps no column order.
     */
    private static final Map<String, String> mColumnsMap = new HashMap<String, String>();

    static {
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(KEY, "text");
        mColumnsMap.put(COUNT, "integer default 0");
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
