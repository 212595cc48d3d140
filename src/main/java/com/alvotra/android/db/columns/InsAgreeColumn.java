/*
 * Describes the insurance_agree table: one text column plus an agree integer that defaults to 0,
 * with _id and the date pair.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class InsAgreeColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "insurance_agree";
    /**
     * The constant is named ORDERID but its column is called title, which is the name that appears
     * in the SQL.
     */
    public static final String ORDERID = "title";
    public static final String AGREE = "agree";

    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(ORDERID, "text");
        mColumnsMap.put(AGREE, "integer default 0");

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
