/*
 * Describes the im_assist table. Public constants give the table and column names that the DAO
 * code uses. A static map pairs each column name with its SQL type for the DatabaseColumns base.
 * The DAO treats the pair selft_id and other_id as the row key.
 */
package com.alvotra.common.db.columns;

import java.util.HashMap;
import java.util.Map;

public class IMAssistColumn extends DatabaseColumns {
    public final static String TABLE_NAME = "im_assist";
    public final static String SELFT_ID = "selft_id";
    public final static String OTHER_ID = "other_id";
    public final static String TITLE = "title";
    public final static String AVATAR = "avatar";
    public final static String MAKE = "make";
    public final static String CONTENT = "content";
    public final static String HEADER_CAR = "header_car";
    public final static String HEADER_USER = "haader_user";
    public final static String INSERT_TIP = "insert_tip";
    public final static String ROLE = "role";


    public final static String CAR_ID = "car_id";
    public final static String ORDER_ID = "order_id";

    /**
     * Values written to the type column; IMAssistDao stores TYPE_SYSTEM for its fake activity
     * entry.
     */
    public final static int TYPE_SYSTEM = 0;
    public final static int TYPE_PRIVATE = 11;

    public final static String TYPE = "type";
    public final static String UNREAD_COUNT = "unread_count";


    /**
     * Filled once in the static initializer and shared by every instance; getTableMap returns this
     * same map object.
     */
    private final static Map<String, String> mColumnsMap;

    static {
        mColumnsMap = new HashMap<String, String>();
        mColumnsMap.put("_id", "integer primary key autoincrement not null");
        mColumnsMap.put(SELFT_ID, "varchar(20)");
        mColumnsMap.put(OTHER_ID, "varchar(20)");
        mColumnsMap.put(TITLE, "varchar(20)");
        mColumnsMap.put(MAKE, "varchar(30)");
        mColumnsMap.put(AVATAR, "varchar(50)");
        mColumnsMap.put(CONTENT, "varchar(100)");
        mColumnsMap.put(CAR_ID, "varchar(16)");
        mColumnsMap.put(ORDER_ID, "varchar(16)");
        mColumnsMap.put(TYPE, "tinyint");
        mColumnsMap.put(UNREAD_COUNT, "int(4)");
        // "localtime" matches none of SQLite's type-affinity keywords, so these columns get
        // NUMERIC affinity and hold the millisecond longs that the DAO writes.
        mColumnsMap.put("date_add", "localtime");
        mColumnsMap.put("date_modify", "localtime");
        mColumnsMap.put(HEADER_CAR, "text");
        mColumnsMap.put(HEADER_USER, "text");
        mColumnsMap.put(INSERT_TIP, "tinyint");
        mColumnsMap.put(ROLE, "varchar(4)");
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
