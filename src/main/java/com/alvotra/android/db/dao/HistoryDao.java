/*
 * Caches responses by URL in the "history" table. updateHistory upserts the row for a url, using
 * isExist to find an existing _id, and getHistory reads it back into a History. The delete methods
 * clear every row, the expired rows, or one row by id. Database handles come from IcarDao's shared
 * helper.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvotra.android.db.entity.History;

public class HistoryDao extends IcarDao {
    /**
     * expire is stored as given and later compared with System.currentTimeMillis(), so it has to
     * be an absolute epoch-millisecond deadline. On update date_add is overwritten as well,
     * because cv always carries it. The return is true when the update touched a row or the insert
     * returned a positive row id.
     */
    public static boolean updateHistory(String url, String response, String ver, long expire) {
        long time = System.currentTimeMillis();

        ContentValues cv = new ContentValues();
        cv.put("url", url);
        cv.put("expire", expire);
        cv.put("response", response);
        cv.put("ver", ver);
        cv.put("date_add", time);
        cv.put("date_modify", time);

        long res = isExist(url);


        if (res > 0) {
            return getWritableDatabase().update("history", cv, "_id=" + res, null) > 0;
        } else {
            return getWritableDatabase().insert("history", null, cv) > 0;
        }
    }

    /**
     * Returns the _id of the last matching row, or 0 when none match; 0 works as "absent" because
     * SQLite row ids start at 1.
     */
    private static long isExist(String url) {
        long res = 0;
        String sql = "select * from history where url=?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(url)});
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
     * Returns null when no row matches; if several rows share the url, the last one read wins.
     */
    public static History getHistory(String url) {
        History res = null;
        String sql = "select * from history where url=?;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(url)});
        if (null == c) {
            return res;
        }
        while (c.moveToNext()) {
            res = new History();
            res.setId(c.getLong(c.getColumnIndex("_id")));
            res.setUrl(c.getString(c.getColumnIndex("url")));
            res.setResponse(c.getString(c.getColumnIndex("response")));
            res.setVer(c.getString(c.getColumnIndex("ver")));
            res.setExpire(c.getLong(c.getColumnIndex("expire")));
            res.setCreateTime(c.getLong(c.getColumnIndex("date_add")));
            res.setModifyTime(c.getLong(c.getColumnIndex("date_modify")));
        }
        c.close();
        return res;
    }

    /**
     * Deletes every row but keeps the table itself; the return is the number of rows removed.
     */
    public static int dropTable() {
        return getReadableDatabase().delete("history", null, null);
    }

    public static int deleteExpireHistory() {
        // Removes rows whose expire deadline is earlier than the current time in milliseconds.
        return getReadableDatabase().delete("history", "expire<" + System.currentTimeMillis() + ";", null);
    }

    public static int deleteHistory(long id) {
        return getReadableDatabase().delete("history", "_id='" + id + "';", null);
    }
}
