/*
 * Describes a key-value resource table. Constants name the table and its key and value columns. A
 * static map gives each column's SQL type to the DatabaseColumns base, including an autoincrement
 * _id and two timestamp columns.
 */
package com.alvotra.common.db.columns;

import java.util.HashMap;
import java.util.Map;

public class ResourcesColumn extends DatabaseColumns {
    public final static String TABLE_NAME = "resource";
    public final static String KEY = "key";
    public final static String VALUE = "value";
    private final static Map<String, String> mColumnsMap;

    static {
        mColumnsMap = new HashMap<String, String>();
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(KEY, "text");
        mColumnsMap.put(VALUE, "text");
        mColumnsMap.put("date_add", "localtime");
        mColumnsMap.put("date_modify", "localtime");
    }

    @Override
    protected Map<String, String> getTableMap() {
        return mColumnsMap;
    }


    /**
     * 数据表的名字
     *
     * @return 数据表的名字
     */
    @Override
    public String getTableName () {
        return TABLE_NAME;
    }



}
