/*
 * Describes the upload_image table to DatabaseColumns, one row per image record: uid, action,
 * position, place, order and pid ids, time, file path and class. Unlike the other tables it
 * declares no date_add or date_modify columns, and every column besides _id is text.
 */
package com.alvotra.common.db.columns;

import java.util.HashMap;
import java.util.Map;

public class UploadImageColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "upload_image";

    public static final String UID = "uid";
    public static final String ACTION = "action";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String PLACE = "place";
    /**
     * UploadImageDao fills this column from the entity's oid field and filters on it together with
     * uid and action.
     */
    public static final String ORDER_ID = "order_id";
    public static final String PID = "pid";
    public static final String TIME = "time";
    public static final String PATH = "path";
    /**
     * Filled from and read back into UploadImageEntity's clazz field.
     */
    public static final String CLASS = "class";

    private static final Map<String, String> mColumnsMap = new HashMap<String, String>();

    static {
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(UID, "text");
        mColumnsMap.put(ACTION, "text");
        mColumnsMap.put(LAT, "text");
        mColumnsMap.put(LON, "text");
        mColumnsMap.put(PLACE, "text");
        mColumnsMap.put(ORDER_ID, "text");
        mColumnsMap.put(PID, "text");
        mColumnsMap.put(TIME, "text");
        mColumnsMap.put(PATH, "text");
        mColumnsMap.put(CLASS, "text");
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
