/*
 * Queues image uploads as rows of the upload_image table. An entity or its separate fields are
 * inserted, and getUploadImages reads rows back into UploadImageEntity objects, filtered by user
 * and optionally by order. deleteUploadImage removes one row by id, while dropTable removes all
 * rows.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;

public class UploadImageDao extends IcarDao {

    public static long insertUploadImage(UploadImageEntity uie) {
        // Unpacks the entity in the same order as the field overload's parameters and returns that
        // overload's result.
        return insertUploadImage(uie.getUid(), uie.getAction(), uie.getPlace(), uie.getLat(),
                uie.getLon(), uie.getOid(), uie.getPid(), uie.getTime(), uie.getPath(),
                uie.getClazz());
    }

    public static long insertUploadImage(String uid, String action, String place, String lat,
                                         String lon, String oid, String pid, String time, String path,
                                         String clz) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("action", action);
        values.put("place", place);
        values.put("lat", lat);
        values.put("lon", lon);
        // The oid parameter is stored in order_id and clz in class; getUploadImages reads those
        // columns back into the same fields.
        values.put("order_id", oid);
        values.put("pid", pid);
        values.put("time", time);
        values.put("path", path);
        values.put("class", clz);
        long id = getWritableDatabase().insert("upload_image", null, values);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return id;
    }

    public static ArrayList<UploadImageEntity> getUploadImages(String uid, String orderId, String className) {
        String sql;
        String[] args;
        // With an empty orderId every row for uid is returned and className is ignored; otherwise
        // all three filters apply.
        if (Utils.isEmpty(orderId)) {
            sql = "select * from upload_image where uid=?;";
            args = new String[]{String.valueOf(uid)};

        } else {
            // className is matched against the action column, not class, e.g. uid u1, order o9 and
            // className X select only rows whose action is X.
            sql = "select * from upload_image where uid=? and order_id=? and action=?;";
            args = new String[]{String.valueOf(uid), String.valueOf(orderId), String.valueOf(className)};
        }
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        if (cursor == null) return null;
        ArrayList<UploadImageEntity> apks = new ArrayList<UploadImageEntity>();
        while (cursor.moveToNext()) {
            UploadImageEntity uie = new UploadImageEntity();
            // The uid column is not copied into the entity.
            uie.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            uie.setAction(cursor.getString(cursor.getColumnIndex("action")));
            uie.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            uie.setLon(cursor.getString(cursor.getColumnIndex("lon")));
            uie.setPlace(cursor.getString(cursor.getColumnIndex("place")));
            uie.setOid(cursor.getString(cursor.getColumnIndex("order_id")));
            uie.setPid(cursor.getString(cursor.getColumnIndex("pid")));
            uie.setTime(cursor.getString(cursor.getColumnIndex("time")));
            uie.setPath(cursor.getString(cursor.getColumnIndex("path")));
            uie.setClazz(cursor.getString(cursor.getColumnIndex("class")));
            apks.add(uie);
        }
        cursor.close();
        return apks;
    }

    public static int dropTable() {
        return getReadableDatabase().delete("upload_image", null, null);
    }

    public static int deleteUploadImage(long id) {
        // The id is written as a quoted literal, e.g. id 7 gives _id='7'; the returned count is 0
        // when no row has that id.
        return getReadableDatabase().delete("upload_image",
                "_id='" + id + "';", null);
    }

}
