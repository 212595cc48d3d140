/*
 * Keeps one agreement flag per title in the insurance_agree table. updateInsAgree looks the title
 * up through isExist and then either rewrites that row by its _id or inserts a new one. dropTable
 * empties the table and returns the number of rows removed.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

public class InsAgreeDao extends IcarDao {

    public static boolean updateInsAgree(String title, int agree) {
        long date_modify = java.lang.System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("agree", agree);
        values.put("date_modify", date_modify);
        // A nonzero value is the _id of a row with this title; 0 means no row matched, so the
        // insert branch runs.
        long _id = isExist(title);
        if (_id > 0) {
            int line = getWritableDatabase().update("insurance_agree", values, "_id=" + _id, null);
            return line > 0;
        } else {
            values.put("date_add", date_modify);
            long id = getWritableDatabase().insert("insurance_agree", null, values);
            return id > 0;
        }
    }

    public static long isExist(String title) {
        String sql = "select * from insurance_agree where title=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(title)});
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
        return getReadableDatabase().delete("insurance_agree", null, null);
    }

}
