/*
 * Describes the upload_image table: uid, action, lat, lon, place, order_id, pid, time, path and
 * class, every one declared text, behind an autoincrement _id.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class UploadImageColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "upload_image";

    public static final String UID = "uid";
    public static final String ACTION = "action";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String PLACE = "place";
    public static final String ORDER_ID = "order_id";
    public static final String PID = "pid";
    public static final String TIME = "time";
    public static final String PATH = "path";
    public static final String CLASS = "class";



    /**
     * Unlike the other column classes here, this map never adds DATE_ADD or DATE_MODIFY, so
     * getColumns returns neither and the table has no such columns although the constants are
     * inherited.
     */
    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
        mColumnsMap.put(UID, "text");
        mColumnsMap.put(ACTION, "text");
        mColumnsMap.put(LAT, "text");
        mColumnsMap.put(LON, "text");
        mColumnsMap.put(PLACE, "text");
        mColumnsMap.put(ORDER_ID, "text");
        mColumnsMap.put(PID, "text");
        // time is plain text, not the localtime type the other tables use for their time columns.
        mColumnsMap.put(TIME, "text");
        mColumnsMap.put(PATH, "text");
        mColumnsMap.put(CLASS, "text");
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
