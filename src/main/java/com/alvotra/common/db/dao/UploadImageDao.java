/*
 * Stores image records in upload_image and reads them back as UploadImageEntity objects. Inserting
 * takes either an entity, whose getters are spread into the ten-argument overload, or the fields
 * directly. Reading filters by uid alone or by uid, order id and action, and rows are removed one
 * at a time by _id or all at once.
 */
package com.alvotra.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.alvotra.common.db.columns.UploadImageColumn;
import com.alvotra.common.db.entity.UploadImageEntity;

import java.util.ArrayList;

public class UploadImageDao extends ICarDao {
    public static long insertUploadImage(UploadImageEntity entity) {
        // The argument order (uid, action, place, lat, lon, oid, ...) must match the overload's
        // parameter list, which differs from the column declaration order; swapping two String
        // arguments would store them under the wrong columns without any error.
        return insertUploadImage(entity.getUid(), entity.getAction(), entity.getPlace(),
                entity.getLat(), entity.getLon(), entity.getOid(), entity.getPid(), entity.getTime(), entity.getPath(), entity.getClazz());
    }

    public static long insertUploadImage(String uid, String action, String place, String lat,
                                         String lon, String oid, String pid, String time,
                                         String path, String clazz) {
        ContentValues cv = new ContentValues();
        cv.put(UploadImageColumn.UID, uid);
        cv.put(UploadImageColumn.ACTION, action);
        cv.put(UploadImageColumn.PLACE, place);
        cv.put(UploadImageColumn.LAT, lat);
        cv.put(UploadImageColumn.LON, lon);
        cv.put(UploadImageColumn.ORDER_ID, oid);
        cv.put(UploadImageColumn.PID, pid);
        cv.put(UploadImageColumn.TIME, time);
        cv.put(UploadImageColumn.PATH, path);
        cv.put(UploadImageColumn.CLASS, clazz);
        // The returned row id is the id that getUploadImages sets on entities and that
        // deleteUploadImage accepts; -1 means the insert failed.
        return getWritableDatabase().insert(UploadImageColumn.TABLE_NAME, null, cv);
    }

    public static ArrayList<UploadImageEntity> getUploadImages(String uid, String oid, String action) {
        StringBuilder sb = new StringBuilder();
        String[] args;
        // A null or empty oid selects the query on uid alone, which also ignores action, so every
        // row of that uid comes back.
        if (TextUtils.isEmpty(oid)) {
            sb.append("select * from ").append(UploadImageColumn.TABLE_NAME).append(" where ").append(UploadImageColumn.UID).append("=?;");
            args = new String[]{String.valueOf(uid)};
        } else {
            sb.append("select * from ").append(UploadImageColumn.TABLE_NAME).append(" where ").append(UploadImageColumn.UID).append("=?").append(" and ").append(UploadImageColumn.ORDER_ID).append("=?").append(" and ").append(UploadImageColumn.ACTION).append("=?").append(";");
            // String.valueOf turns a null uid or action into the text "null", which matches only
            // rows holding that literal.
            args = new String[]{String.valueOf(uid), oid, String.valueOf(action)};
        }
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), args);
        // A null cursor gives null, while no matching rows give an empty list.
        if (null == cur) {
            return null;
        }
        ArrayList<UploadImageEntity> entities = new ArrayList<UploadImageEntity>();

        while (cur.moveToNext()) {
            UploadImageEntity entity = new UploadImageEntity();
            entity.setId(cur.getLong(cur.getColumnIndex(BaseColumns._ID)));
            entity.setAction(cur.getString(cur.getColumnIndex(UploadImageColumn.ACTION)));
            entity.setLat(cur.getString(cur.getColumnIndex(UploadImageColumn.LAT)));
            entity.setLon(cur.getString(cur.getColumnIndex(UploadImageColumn.LON)));
            entity.setPlace(cur.getString(cur.getColumnIndex(UploadImageColumn.PLACE)));
            entity.setOid(cur.getString(cur.getColumnIndex(UploadImageColumn.ORDER_ID)));
            entity.setPid(cur.getString(cur.getColumnIndex(UploadImageColumn.PID)));
            entity.setTime(cur.getString(cur.getColumnIndex(UploadImageColumn.TIME)));
            entity.setPath(cur.getString(cur.getColumnIndex(UploadImageColumn.PATH)));
            entity.setClazz(cur.getString(cur.getColumnIndex(UploadImageColumn.CLASS)));
            entities.add(entity);
        }

        cur.close();
        return entities;
    }

    public static int dropTable() {
        return getReadableDatabase().delete(UploadImageColumn.TABLE_NAME, null, null);
    }

    /**
     * Deletes the row whose _id equals id and returns the count removed, 0 when no such row
     * exists.
     */
    public static int deleteUploadImage(long id) {
        return getReadableDatabase().delete(UploadImageColumn.TABLE_NAME, BaseColumns._ID + "=\'" + id + "\';", null);
    }

}
