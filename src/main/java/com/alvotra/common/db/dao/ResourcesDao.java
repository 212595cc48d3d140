/*
 * Stores string values under string keys in the resource table. updateResource calls isExist, then
 * either updates the row with that key or inserts a new one. getResource reads a row back as a
 * Resources object, and dropTable empties the table.
 */
package com.alvotra.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvotra.common.db.columns.ResourcesColumn;
import com.alvotra.common.db.entity.Resources;

public class ResourcesDao extends ICarDao {

    public static boolean updateResource(String key, String value) {
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(ResourcesColumn.KEY, key);
        values.put(ResourcesColumn.VALUE, value);
        // Both timestamps are set on every write, so an update also replaces date_add with the
        // current time.
        values.put("date_add", time);
        values.put("date_modify", time);

        boolean isExist = isExist(key);
        boolean res;
        if (isExist) {
            res = getWritableDatabase().update(ResourcesColumn.TABLE_NAME, values, "key=?", new String[]{String.valueOf(key)}) > 0;
        } else {
            res = getWritableDatabase().insert(ResourcesColumn.TABLE_NAME, null, values) > 0;
        }
        return res;
    }

    /**
     * Returns true if any row has the key; the loop only drains the cursor.
     */
    private static boolean isExist(String key) {
        String sql = "select * from " + ResourcesColumn.TABLE_NAME + " where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return false;
        }
        boolean res = false;
        while (cursor.moveToNext()) {
            res = true;
        }
        cursor.close();
        return res;
    }

    /**
     * Removes all rows and returns how many were deleted.
     */
    public static int dropTable() {
        return getWritableDatabase().delete(ResourcesColumn.TABLE_NAME, null, null);
    }

    public static Resources getResource(String key) {
        String sql = "select * from " + ResourcesColumn.TABLE_NAME + " where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return null;
        }
        Resources resources = null;
        // With duplicate keys the last row read is returned; with no match the result is null.
        while (cursor.moveToNext()) {
            resources = new Resources();
            resources.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            resources.setValue(cursor.getString(cursor.getColumnIndex(ResourcesColumn.VALUE)));
            resources.setCreateTime(cursor.getLong(cursor.getColumnIndex("date_add")));
            resources.setModifyTime(cursor.getLong(cursor.getColumnIndex("date_modify")));
            resources.setKey(cursor.getString(cursor.getColumnIndex(ResourcesColumn.KEY)));
        }
        cursor.close();
        return resources;
    }
}
