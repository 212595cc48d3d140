/*
 * Keeps per-conversation metadata in the "im_assist" table, one row per (selft_id, other_id) pair,
 * with isExist resolving a pair to its _id. The update methods upsert different subsets of
 * columns, and the read methods map rows back through getIMListExtraFromCursor. It also builds two
 * pinned SYSTEM conversations and a matching list extra under fixed ids, all tied to the current
 * user; these return null when there is no current user.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.model.DataIMAssist;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class IMAssistDao extends IcarDao {
    /**
     * Fixed ids that stand in as the other_id and conversation target for the generated system and
     * notification entries.
     */
    public static final String PP_FAKE_STYSTEM_ID = "PP_FAKE_STYSTEM_ID";
    public static final String PP_FAKE_NOTIFICATION_ID = "PP_FAKE_NOTIFICATION_ID";

    ///创建假的Conversation
    public static Conversation generateFakeSystemConversation() {
        // Without a current user there is no id to set as sender, so null is returned; otherwise
        // the result is a pinned SYSTEM conversation targeting PP_FAKE_STYSTEM_ID.
        if (null == AlvoTraApplication.getContext().getCurrentUser()) {
            return null;
        }
        Conversation conversation = Conversation.obtain(Conversation.ConversationType.SYSTEM, PP_FAKE_STYSTEM_ID, "平台通知");
        conversation.setTop(true);
        conversation.setSenderUserId(AlvoTraApplication.getContext().getCurrentUser().getId());
        return conversation;
    }

    /**
     * Same shape as the system conversation but targets PP_FAKE_NOTIFICATION_ID with its own fixed
     * title.
     */
    public static Conversation generateFakeNotificationConversation() {
        if (null == AlvoTraApplication.getContext().getCurrentUser()) {
            return null;
        }
        Conversation conversation = Conversation.obtain(Conversation.ConversationType.SYSTEM, PP_FAKE_NOTIFICATION_ID, "开启通知");
        conversation.setTop(true);
        conversation.setSenderUserId(AlvoTraApplication.getContext().getCurrentUser().getId());
        return conversation;
    }

    /**
     * Uses PP_FAKE_STYSTEM_ID as the other id, so once stored through updateSystemIMAssistExtra it
     * appears under that key in getIMListExtraMapBySelfId.
     */
    public static DataIMAssist.IMListExtra generateFakeSystemIMListExtra() {
        if (null == AlvoTraApplication.getContext().getCurrentUser()) {
            return null;
        }
        DataIMAssist.IMListExtra extra = new DataIMAssist.IMListExtra();
        extra.setTitle("平台通知");
        extra.setOtherId(PP_FAKE_STYSTEM_ID);
        extra.setSelfId(AlvoTraApplication.getContext().getCurrentUser().getId());
        extra.setType(0);
        return extra;
    }

    /**
     * insert_tip is written only when insertTip is positive, so 0 keeps the stored value. A car
     * header fills header_car and blanks haader_user, a user header does the reverse, and any
     * other or null header leaves both as they are. role is set only for non-empty jsonStr, and
     * date_add only on insert.
     */
    public static boolean updatePrivateIMAssistExtra(String selfId, String otherId, String carId, String orderId, String make, int insertTip, String jsonStr, DataIMAssist.BaseIMAssistHeader header) {
        long time = System.currentTimeMillis();

        ContentValues cv = new ContentValues();
        cv.put("other_id", otherId);
        cv.put("selft_id", selfId);
        cv.put("car_id", carId);
        cv.put("order_id", orderId);
        cv.put("make", make);
        if (insertTip > 0)
            cv.put("insert_tip", insertTip);
        if (header instanceof DataIMAssist.IMAssistCarHeader) {
            cv.put("header_car", ((DataIMAssist.IMAssistCarHeader) header).getJsonStr());
            cv.put("haader_user", "");
        } else if (header instanceof DataIMAssist.IMAssistUserHeader) {
            cv.put("haader_user", ((DataIMAssist.IMAssistUserHeader) header).getJsonStr());
            cv.put("header_car", "");
        }
        cv.put("date_modify", time);
        if(!TextUtils.isEmpty(jsonStr))
            cv.put("role", jsonStr);
        long res = isExist(selfId, otherId);
        if (res > 0) {
            return getWritableDatabase().update("im_assist", cv, "_id=" + res, null) > 0;
        } else {
            cv.put("date_add", time);
            return getWritableDatabase().insert("im_assist", null, cv) > 0;
        }
    }

    /**
     * After a successful update or insert, the row id is written back into extra with setId so the
     * caller holds the stored id.
     */
    public static boolean updateSystemIMAssistExtra(DataIMAssist.IMListExtra extra) {
        long time = System.currentTimeMillis();

        ContentValues cv = new ContentValues();
        cv.put("selft_id", extra.getSelfId());
        cv.put("other_id", extra.getOtherId());
        cv.put("unread_count", extra.getUnreadCount());
        cv.put("type", extra.getType());
        cv.put("content", extra.getContent());
        cv.put("title", extra.getTitle());
        cv.put("avatar", extra.getAvatar());
        cv.put("date_modify", time);

        long res = isExist(extra.getSelfId(), extra.getOtherId());
        if (res > 0) {
            if (getWritableDatabase().update("im_assist", cv, "_id=" + res, null) > 0) {
                extra.setId(res);
                return true;
            }
            return false;
        } else {
            cv.put("date_add", time);
            long resInsert = getWritableDatabase().insert("im_assist", null, cv);
            if (resInsert > 0) {
                extra.setId(resInsert);
                return true;
            }
            return false;
        }
    }


    /**
     * Only marks an existing pair; when no row exists it returns false and inserts nothing.
     */
    public static boolean updateHasInsertTip(String selfId, String otherId) {
        long time = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put("insert_tip", 1);
        cv.put("date_modify", time);
        long res = isExist(selfId, otherId);
        if (res > 0) {
            return getWritableDatabase().update("im_assist", cv, "_id=" + res, null) > 0;
        }
        return false;
    }

    /**
     * synchronized locks the class, which serializes calls to this method only; the other upserts
     * here do not take that lock. role is written even when jsonStr is null or empty.
     */
    public static synchronized boolean updateIdAndMake(String selfId, String otherId, String carId, String orderId, String make, String jsonStr) {
        long time = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put("selft_id", selfId);
        cv.put("other_id", otherId);
        cv.put("make", make);
        cv.put("car_id", carId);
        cv.put("order_id", orderId);
        cv.put("role", jsonStr);
        cv.put("date_modify", time);

        long res = isExist(selfId, otherId);
        if (res > 0) {
            return getWritableDatabase().update("im_assist", cv, "_id=" + res, null) > 0;
        } else {
            cv.put("date_add", time);
            return getWritableDatabase().insert("im_assist", null, cv) > 0;
        }
    }

    /**
     * Keyed by other_id, so rows for the same pair overwrite one another (the last wins), and rows
     * that fail conversion are skipped.
     */
    public static Map<String, DataIMAssist.IMListExtra> getIMListExtraMapBySelfId(String selfId) {
        Map<String, DataIMAssist.IMListExtra> res = new HashMap<>();
        String sql = "select * from im_assist where selft_id=?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(selfId)});
        if (null == c) {
            return res;
        }
        while (c.moveToNext()) {
            DataIMAssist.IMListExtra extra = getIMListExtraFromCursor(c);
            if (null != extra)
                res.put(extra.getOtherId(), extra);
        }
        c.close();
        return res;
    }

    public static DataIMAssist.IMListExtra getIMListExtraBySelftIdAndOtherId(String selfId, String otherId) {
        DataIMAssist.IMListExtra res = null;
        String sql = "select * from im_assist where other_id=? and selft_id=?;";
        SQLiteDatabase db = getReadableDatabase();
        // Arguments follow the placeholder order: other id first, then self id.
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(otherId), String.valueOf(selfId)});
        if (null == c) {
            return res;
        }
        while (c.moveToNext()) {
            res = getIMListExtraFromCursor(c);
        }
        c.close();
        return res;
    }

    /**
     * Any exception while reading a column, such as a missing column, yields null instead of a
     * partial object. Headers are parsed from the stored strings, which are "" when the other
     * header type was written.
     */
    public static DataIMAssist.IMListExtra getIMListExtraFromCursor(Cursor c) {
        if (null == c)
            return null;

        try {
            DataIMAssist.IMListExtra res = new DataIMAssist.IMListExtra();
            res.setContent(c.getString(c.getColumnIndex("content")));
            res.setMake(c.getString(c.getColumnIndex("make")));
            res.setSelfId(c.getString(c.getColumnIndex("selft_id")));
            res.setOtherId(c.getString(c.getColumnIndex("other_id")));
            res.setCarId(c.getString(c.getColumnIndex("car_id")));
            res.setOrderId(c.getString(c.getColumnIndex("order_id")));
            res.setInsertedTip(c.getInt(c.getColumnIndex("insert_tip")));
            res.setTitle(c.getString(c.getColumnIndex("title")));
            res.setAvatar(c.getString(c.getColumnIndex("avatar")));
            res.setType(c.getInt(c.getColumnIndex("type")));
            res.setUnreadCount(c.getInt(c.getColumnIndex("unread_count")));
            res.setCarHeader(DataIMAssist.IMAssistCarHeader.getObject(c.getString(c.getColumnIndex("header_car"))));
            res.setUserHeader(DataIMAssist.IMAssistUserHeader.getObject(c.getString(c.getColumnIndex("haader_user"))));
            res.setId(c.getInt(c.getColumnIndex("_id")));
            res.setTime(c.getLong(c.getColumnIndex("date_modify")));
            res.setRole(c.getString(c.getColumnIndex("role")));
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the _id of the last matching row, or 0 when the pair has no row; the int read is
     * widened to long.
     */
    public static long isExist(String selftId, String otherId) {
        long res = 0;
        String sql = "select * from im_assist where other_id=? and selft_id=?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(otherId), String.valueOf(selftId)});
        if (null == c) {
            return res;
        }
        while (c.moveToNext()) {
            res = c.getInt(c.getColumnIndex("_id"));
        }
        c.close();
        return res;
    }


    /**
     * Deletes every row but keeps the table; the return is the number of rows removed.
     */
    public static int dropTable() {
        return getReadableDatabase().delete("im_assist", null, null);
    }
}
