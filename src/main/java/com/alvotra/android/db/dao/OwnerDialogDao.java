/*
 * Stores a count per key in the owner_dialog table and hands it back as a
 * DataOwnerCarList.OwnerDialog. updateDialogDao upserts through isExist, which finds a row's _id
 * by key. getOwnerDialog reads the same key back, and dropTable deletes every row.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvotra.android.net.json.DataOwnerCarList;

public class OwnerDialogDao extends IcarDao {

    public static boolean updateDialogDao(String key, int  count) {
        long date_modify = java.lang.System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("count", count);
        values.put("date_modify", date_modify);
        long _id = isExist(key);
        if (_id > 0) {
            int line = getWritableDatabase().update("owner_dialog", values, "_id=" + _id, null);
            return line > 0;
        } else {
            // Only new rows get date_add, set to the same millisecond as date_modify; the update
            // branch leaves the original date_add in place.
            values.put("date_add", date_modify);
            long id = getWritableDatabase().insert("owner_dialog", null, values);
            return id > 0;
        }
    }

    public static DataOwnerCarList.OwnerDialog getOwnerDialog(String key) {
        String sql = "select * from owner_dialog where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return null;
        }
        DataOwnerCarList.OwnerDialog dialog = null;
        // If several rows share the key, each pass replaces dialog, so the last row read wins;
        // with no match the method returns null.
        while (cursor.moveToNext()) {
            dialog = new DataOwnerCarList.OwnerDialog();
            dialog.setKey(cursor.getString(cursor.getColumnIndex("key")));
            dialog.setCount(cursor.getInt(cursor.getColumnIndex("count")));
        }
        cursor.close();
        return dialog;
    }

    /**
     * Returns the _id of the last row with this key, or 0 when none matches or the cursor is null.
     */
    public static long isExist(String key) {
        String sql = "select * from owner_dialog where key=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor == null) {
            return 0;
        }
        long id = 0;
        while (cursor.moveToNext()) {
            id = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return id;
    }

    public static int dropTable() {
        return getReadableDatabase().delete("owner_dialog", null, null);
    }

}
