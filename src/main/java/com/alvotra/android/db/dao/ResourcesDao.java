/*
 * Caches string values by key in the resource table. updateResource checks for the key with
 * isExist and then either updates every row with that key or inserts one. getResource maps a
 * stored row into a Resources entity, and dropTable clears the table.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvotra.android.db.entity.Resources;

public class ResourcesDao extends IcarDao {

    public static boolean updateResource(String key, String value) {
        long date_modify = java.lang.System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // date_add is in the shared values, so the update branch also overwrites it; after any
        // write both timestamps hold the same time.
        values.put("date_add", date_modify);
        values.put("date_modify", date_modify);
        if (isExist(key)) {
            // Rows are matched by key, not _id, so duplicates of one key are all rewritten and
            // lines counts each of them.
            int lines = getWritableDatabase().update("resource", values, "key=?", new String[]{String.valueOf(key)});
            return lines > 0;
        } else {
            long id = getWritableDatabase().insert("resource", null, values);
            return id > 0;
        }
    }

    private static boolean isExist(String key) {
        String sql = "select * from resource where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return false;
        }
        boolean ret = false;
        // Any row at all makes ret true; the number of matches is not used.
        while (cursor.moveToNext()) {
            ret = true;
        }
        cursor.close();
        return ret;
    }

    public static int dropTable() {
        return getWritableDatabase().delete("resource", null, null);
    }

    public static Resources getResource(String key) {
        String sql = "select * from resource where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return null;
        }
        Resources resources = null;
        // With duplicate keys, the last row read is returned; null comes back when no row has the
        // key.
        while (cursor.moveToNext()) {
            resources = new Resources();
            resources.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            resources.setValue(cursor.getString(cursor.getColumnIndex("value")));
            resources.setCreateTime(cursor.getLong(cursor.getColumnIndex("date_add")));
            resources.setModifyTime(cursor.getLong(cursor.getColumnIndex("date_modify")));
            resources.setKey(cursor.getString(cursor.getColumnIndex("key")));
        }
        cursor.close();
        return resources;
    }
}
