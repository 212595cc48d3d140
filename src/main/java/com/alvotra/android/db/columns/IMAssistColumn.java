/*
 * Describes the im_assist table: ids of two parties, display fields, linked car and order ids,
 * header text, type, role and an unread count, seventeen columns counting _id and the date pair.
 * Every String constant except TABLE_NAME is a key in the static map, so each becomes a column in
 * the base class's CREATE TABLE statement.
 */
package com.alvotra.android.db.columns;

import java.util.HashMap;
import java.util.Map;

public class IMAssistColumn extends DatabaseColumns {

    public static final String TABLE_NAME = "im_assist";

    /** im 自己 */
    public static final String SELFT_ID = "selft_id";
    public static final String OTHER_ID = "other_id";

    /** 显示头 */
    public static final String TITLE = "title";
    public static final String MAKE = "make";
    public static final String AVATAR = "avatar";
    public static final String CONTENT = "content";

    /** 关联 */
    public static final String CAR_ID = "car_id";
    public static final String ORDER_ID = "order_id";

    public static final String HEADER_CAR = "header_car";
    /**
     * The stored column name is haader_user exactly as written, so SQL should go through this
     * constant rather than a typed-out name.
     */
    public static final String HEADER_USER = "haader_user";

    /** type提示 */
    public static final String INSERT_TIP = "insert_tip";

    public static final String TYPE = "type";
    public static final String ROLE = "role";
    public static final String UNREAD_COUNT = "unread_count";

    /** 类型*/
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_PRIVATE = 11; // 私信


    /**
     * The puts are grouped, but HashMap order decides the column order in the generated statement,
     * so the grouping has no effect there.
     */
    private static final Map<String, String> mColumnsMap = new HashMap<>();
    static {
        mColumnsMap.put(_ID, "integer primary key autoincrement not null");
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

        mColumnsMap.put(DATE_ADD, "localtime");
        mColumnsMap.put(DATE_MODIFY, "localtime");

        mColumnsMap.put(HEADER_CAR, "text");
        mColumnsMap.put(HEADER_USER, "text");

        mColumnsMap.put(INSERT_TIP, "tinyint");
        mColumnsMap.put(ROLE, "varchar(4)");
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
