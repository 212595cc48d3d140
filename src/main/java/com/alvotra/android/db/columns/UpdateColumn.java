/*
 * Describes the update_version table: a version string, integer build, link and local_path text,
 * and a progress integer, plus _id and the date pair, which the base class turns into a CREATE
 * TABLE statement and column list.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class UpdateColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "update_version";

    public static final String VERSION = "version";
    public static final String BUILD = "build";
    public static final String LINK = "link";
    public static final String LOCAL_PATH = "local_path";
    public static final String PROGRESS = "progress";


    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(VERSION, "text");
        mColumnsMap.put(BUILD, "integer");
        mColumnsMap.put(LINK, "text");
        mColumnsMap.put(LOCAL_PATH, "text");
        // Default -1, so a row inserted without progress holds -1 rather than null or 0.
        mColumnsMap.put(PROGRESS, "integer default -1");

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
