/*
 * Reads and writes the im_assist table, which holds one row of chat-list extras per owner id and
 * chat partner id pair. Writers build ContentValues, then call isExist to choose between an update
 * by _id and an insert that adds date_add. Readers turn cursor rows into DataIMAssist.IMListExtra
 * objects through getIMListExtraFromCursor. Three factory methods build fake system entries for
 * the current user, and they return null when there is no user. All database access goes through
 * the shared helper from ICarDao.
 */
package com.alvotra.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.columns.IMAssistColumn;
import com.alvotra.common.model.DataIMAssist;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class IMAssistDao extends ICarDao {

    /**
     * Used as the target id of the fake conversations and as the other_id of the fake activity
     * row.
     */
    public static final String PP_FAKE_NOTIFICATION_ID = "PP_FAKE_NOTIFICATION_ID";
    public static final String PP_FAKE_ACTIVITY_ID = "PP_FAKE_ACTIVITY_ID";

    /**
     * 生成假的会话
     * @return 假的会话
     */
    public static Conversation generateFakeNotificationConversation() {

        // The conversation needs the current user's id as its sender, so nothing is built without
        // a user.
        if (UserInfoController.get().getUser() == null) {
            return null;
        }

        Conversation conversation = Conversation.obtain(Conversation.ConversationType.SYSTEM, PP_FAKE_NOTIFICATION_ID, "开启通知");
        conversation.setTop(true);
        conversation.setSenderUserId(UserInfoController.get().getUser().getId());
        return conversation;
    }

    /**
     * Same as the notification conversation, but with PP_FAKE_ACTIVITY_ID.
     */
    public static Conversation generateFakActivityConversation() {

        if (UserInfoController.get().getUser() == null) {
            return null;
        }

        Conversation conversation = Conversation.obtain(Conversation.ConversationType.SYSTEM, PP_FAKE_ACTIVITY_ID, "优惠活动");
        conversation.setTop(true);
        conversation.setSenderUserId(UserInfoController.get().getUser().getId());
        return conversation;
    }

    /**
     * Builds the im_assist record for the activity conversation, with the same other_id and with
     * TYPE_SYSTEM, ready for updateSystemIMAssistExtra. Content, avatar, unread count and id stay
     * unset.
     */
    public static DataIMAssist.IMListExtra generateFakeSystemIMListExtra() {

        if (UserInfoController.get().getUser() == null) {
            return null;
        }

        DataIMAssist.IMListExtra list = new DataIMAssist.IMListExtra();
        list.setTitle("优惠活动");
        list.setOtherId(IMAssistDao.PP_FAKE_ACTIVITY_ID);
        list.setSelfId(UserInfoController.get().getUser().getId());
        list.setType(IMAssistColumn.TYPE_SYSTEM);
        return list;
    }


    /**
     * 更新系统会话到im_assist
     * @param extra IMListExtra
     * @return 是否插入成功
     */
    public static boolean updateSystemIMAssistExtra(DataIMAssist.IMListExtra extra) {
        // One timestamp serves as date_modify and, for new rows, as date_add.
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(IMAssistColumn.SELFT_ID, extra.getSelfId());
        values.put(IMAssistColumn.OTHER_ID, extra.getOtherId());
        values.put(IMAssistColumn.UNREAD_COUNT, extra.getUnreadCount());
        values.put(IMAssistColumn.TYPE, extra.getType());
        values.put(IMAssistColumn.CONTENT, extra.getContent());
        values.put(IMAssistColumn.TITLE, extra.getTitle());
        values.put(IMAssistColumn.AVATAR, extra.getAvatar());
        values.put("date_modify", time);
        boolean res = false;

        // A positive _id means a row already exists for this owner/partner pair, so it is updated
        // in place; 0 means insert. In both cases the row id is written back into extra only when
        // the write succeeded.
        long id = isExist(extra.getSelfId(), extra.getOtherId());
        if (id > 0) {
            // update returns the number of affected rows; more than zero counts as success.
            res = getWritableDatabase().update(IMAssistColumn.TABLE_NAME, values, "_id=" + id, null) > 0;
            if (res) extra.setId(id);
        } else {
            values.put("date_add", time);
            // insert returns -1 on failure, so a positive _id is the success test.
            long _id = getWritableDatabase().insert(IMAssistColumn.TABLE_NAME, null, values);
            res = _id > 0;
            if (res) extra.setId(_id);
        }
        return res;
    }


    /**
     * 更新私聊会话到im_assist
     * @param selfId 拥有者Id
     * @param otherId 聊天对象的ID
     * @param car_id 车辆ID
     * @param order_id 订单ID
     * @param make 品牌名称
     * @param insertTip int
     * @param role 角色
     * @param header 车头
     * @return 是否更新成功
     */
    public static boolean updatePrivateIMAssistExtra(String selfId, String otherId, String car_id, String order_id, String make, int insertTip, String role, DataIMAssist.BaseIMAssistHeader header) {
        // Unlike the system variant, this writer never touches content, title, avatar, type or
        // unread count, and it does not report the row id back.
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(IMAssistColumn.OTHER_ID, otherId);
        values.put(IMAssistColumn.SELFT_ID, selfId);
        values.put(IMAssistColumn.CAR_ID,car_id);
        values.put(IMAssistColumn.ORDER_ID,order_id);
        values.put(IMAssistColumn.MAKE, make);

        // Only positive values are written, so passing 0 keeps whatever insert_tip an existing row
        // already has.
        if (insertTip > 0) {
            values.put(IMAssistColumn.INSERT_TIP, insertTip);
        }

        // Only one header column holds JSON, and the other is cleared to "" so that no old header
        // of the other kind remains. A null header, or one of any other kind, leaves both columns
        // as they are.
        if (header instanceof  DataIMAssist.IMAssistCarHeader) {
            values.put(IMAssistColumn.HEADER_CAR, ((DataIMAssist.IMAssistCarHeader) header).getJsonStr());
            values.put(IMAssistColumn.HEADER_USER, "");
        } else if (header instanceof  DataIMAssist.IMAssistUserHeader) {
            values.put(IMAssistColumn.HEADER_USER, ((DataIMAssist.IMAssistUserHeader) header).getJsonStr());
            values.put(IMAssistColumn.HEADER_CAR, "");
        }

        values.put("date_modify", time);

        // A null or empty role keeps the stored role.
        if (!TextUtils.isEmpty(role)) {
            values.put(IMAssistColumn.ROLE, role);
        }


        long id = isExist(selfId, otherId);
        boolean res = false;
        if (id > 0) {
            res = getWritableDatabase().update(IMAssistColumn.TABLE_NAME, values, "_id=" + id, null) > 0;
        } else {
            values.put("date_add", time);
            long _id = getWritableDatabase().insert(IMAssistColumn.TABLE_NAME, null, values);
            res = _id > 0;
        }

        return res;
    }

    /**
     * 改变已经插入气泡消息的状态
     * @param selfId 拥有者ID
     * @param otherId 聊天对象ID
     * @return 是否更新成功
     */
    public static boolean updateHasInsertTip(String selfId, String otherId) {
        // Sets insert_tip to 1 on an existing pair only; when no row exists, nothing is inserted
        // and false is returned.
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(IMAssistColumn.INSERT_TIP, 1);
        values.put("date_modify", time);
        boolean res = false;

        long id = isExist(selfId, otherId);
        if (id > 0) {
            res = getWritableDatabase().update(IMAssistColumn.TABLE_NAME, values, "_id=" + id, null) > 0;
        }
        return res;
    }

    /**
     * 已经用过的选项
     * @param selfId   拥有者ID
     * @param otherId  聊天对象ID
     * @param make     品牌
     * @return         是否更新成功
     */
    synchronized public static boolean updateIdAndMake(String selfId, String otherId, String car_id, String order_id,String make,String role) {
        // Synchronized on the IMAssistDao class, so two calls to this method cannot interleave
        // their isExist check and insert; the other writers do not take this lock. Role is always
        // written here, so a null role clears it.
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(IMAssistColumn.SELFT_ID, selfId);
        values.put(IMAssistColumn.OTHER_ID, otherId);
        values.put(IMAssistColumn.MAKE, make);
        values.put(IMAssistColumn.CAR_ID, car_id);
        values.put(IMAssistColumn.ORDER_ID, order_id);
        values.put(IMAssistColumn.ROLE,role);
        values.put("date_modify", time);

        long id = isExist(selfId, otherId);
        boolean res = false;
        if (id > 0) {
            res = getWritableDatabase().update(IMAssistColumn.TABLE_NAME, values, "_id=" + id, null) > 0;
        } else {
            values.put("date_add", time);
            long _id = getWritableDatabase().insert(IMAssistColumn.TABLE_NAME, null, values);
            res = _id > 0;
        }
        return res;
    }

    /**
     * 返回IMListExtra的字典 key为其他人ID
     * @param selfId 拥有者ID
     * @return 字典
     */
    public static Map<String, DataIMAssist.IMListExtra> getIMListExtraMapBySelfId(String selfId) {
        // Keyed by other_id. If two rows share an other_id, the one read later replaces the
        // earlier one, and rows that fail to parse are left out.
        Map<String, DataIMAssist.IMListExtra> extralMap = new HashMap<>();
        String sql = "select * from "+ IMAssistColumn.TABLE_NAME + " where " + IMAssistColumn.SELFT_ID +"=?;";
        // String.valueOf turns a null selfId into the text "null", and the query then matches only
        // rows that store that text.
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(selfId)});
        if (cursor == null) {
            return extralMap;
        }
        while (cursor.moveToNext()) {
            DataIMAssist.IMListExtra extra = getIMListExtraFromCursor(cursor);
            if (extra != null) {
                extralMap.put(extra.getOtherId(), extra);
            }
        }
        cursor.close();
        return extralMap;
    }


    /**
     * 返回对应的IMListExtra对象
     * @param selfId 拥有者ID
     * @param otherId 聊天对象ID
     * @return IMListExtra
     */
    public static DataIMAssist.IMListExtra getIMListExtraBySelftIdAndOtherId(String selfId, String otherId) {
        String sql = "select * from "+ IMAssistColumn.TABLE_NAME + " where " + IMAssistColumn.OTHER_ID + "=? and "+IMAssistColumn.SELFT_ID +"=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(otherId), String.valueOf(selfId)});
        if (cursor == null) {
            return null;
        }
        DataIMAssist.IMListExtra extra = null;
        // Every matching row is parsed and the last one wins; with no match the result stays null.
        while (cursor.moveToNext()) {
            extra = getIMListExtraFromCursor(cursor);
        }
        cursor.close();
        return extra;
    }


    /**
     * 根据游标返回IMListExtra
     * @param cursor Cursor
     * @return IMListExtra
     */
    public static DataIMAssist.IMListExtra getIMListExtraFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        DataIMAssist.IMListExtra extra = null;
        // Any exception while reading a column discards the whole object and returns null, so
        // callers get either a fully filled object or nothing.
        try {
            extra = new DataIMAssist.IMListExtra();
            extra.setContent(cursor.getString(cursor.getColumnIndex(IMAssistColumn.CONTENT)));
            extra.setMake(cursor.getString(cursor.getColumnIndex(IMAssistColumn.MAKE)));
            extra.setSelfId(cursor.getString(cursor.getColumnIndex(IMAssistColumn.SELFT_ID)));
            extra.setOtherId(cursor.getString(cursor.getColumnIndex(IMAssistColumn.OTHER_ID)));
            extra.setCarId(cursor.getString(cursor.getColumnIndex(IMAssistColumn.CAR_ID)));
            extra.setOrderId(cursor.getString(cursor.getColumnIndex(IMAssistColumn.ORDER_ID)));
            extra.setInsertedTip(cursor.getInt(cursor.getColumnIndex(IMAssistColumn.INSERT_TIP)));
            extra.setTitle(cursor.getString(cursor.getColumnIndex(IMAssistColumn.TITLE)));
            extra.setAvatar(cursor.getString(cursor.getColumnIndex(IMAssistColumn.AVATAR)));
            extra.setType(cursor.getInt(cursor.getColumnIndex(IMAssistColumn.TYPE)));
            extra.setUnreadCount(cursor.getInt(cursor.getColumnIndex(IMAssistColumn.UNREAD_COUNT)));
            extra.setCarHeader(DataIMAssist.IMAssistCarHeader.getObject(cursor.getString(cursor.getColumnIndex(IMAssistColumn.HEADER_CAR))));
            extra.setUserHeader(DataIMAssist.IMAssistUserHeader.getObject(cursor.getString(cursor.getColumnIndex(IMAssistColumn.HEADER_USER))));
            // _id is the row id, and date_modify is the millisecond time of the last write, as
            // stored by the writers.
            extra.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            extra.setTime(cursor.getLong(cursor.getColumnIndex("date_modify")));
            extra.setRole(cursor.getString(cursor.getColumnIndex(IMAssistColumn.ROLE)));
        } catch (Exception error) {
            error.printStackTrace();
            extra = null;
        }
        return extra;
    }



    /**
     * 根据拥有者ID和聊天对象ID是否存在对应数据
     * @param selfId 拥有者ID
     * @param otherId 聊天对象ID
     * @return 对应数据的_id，不存在时为0
     */
    public static long isExist(String selfId, String otherId) {
        // Uses the same query as the single-row reader. 0 means absent, since autoincrement ids
        // start at 1.
        String sql = "select * from "+ IMAssistColumn.TABLE_NAME + " where " + IMAssistColumn.OTHER_ID + "=? and "+IMAssistColumn.SELFT_ID +"=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(otherId), String.valueOf(selfId)});
        if (cursor == null) {
            return 0;
        }
        long id = 0;
        // With several matches the last row's _id is returned; getInt reads it as an int before it
        // is widened back to long.
        while (cursor.moveToNext()) {
            id =cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return id;
    }

    /**
     * 清空表
     * @return 删除的行数
     */
    public static int dropTable() {
        // Deletes every row but keeps the table; the return value is the number of deleted rows.
        return getReadableDatabase().delete(IMAssistColumn.TABLE_NAME, null, null);
    }
}
