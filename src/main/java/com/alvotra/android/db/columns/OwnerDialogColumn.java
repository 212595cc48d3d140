/*
 * Describes the owner_dialog table, a text key with a count, plus _id and the date columns, for
 * the base class to turn into a CREATE TABLE statement.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class OwnerDialogColumn extends DatabaseColumns {
    public static final String TABLE_NAME = "owner_dialog";
    public static final String KEY = "key";
    public static final String COUNT = "count";

    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(KEY, "text");
        // With default 0, a row inserted without count starts at 0 rather than null.
        mColumnsMap.put(COUNT, "integer default 0");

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
