/*
 * Tracks download state for app builds in the update_version table, one row per build number. The
 * four-argument update creates or refreshes a build's version, link and progress. updateProgress
 * and updateLocalPath later change one column each through the shared update(int, ContentValues),
 * and getUpdate reads the whole row back. The partial updates have nothing to change until a row
 * for that build exists, so they return false before the first full update.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvotra.android.db.entity.Update;

public class UpdateDao extends IcarDao {

    /**
     * link is put into values, so the link column is written by this method and getUpdate reads
     * back the supplied link.
     */
    public static boolean update(String version, int build, String link, int progress) {
        long date_modify = java.lang.System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("build", build);
        values.put("link", link);
        values.put("progress", progress);
        values.put("date_modify", date_modify);
        // An existing build keeps its date_add and local_path; only version, link, progress and
        // date_modify change.
        if (isExist(build)) {
            return update(build, values);
        } else {
            values.put("date_add", date_modify);
            long id = getWritableDatabase().insert("update_version", null, values);
            return id > 0;
        }
    }


    public static boolean updateProgress(int build, int progress) {
        ContentValues values = new ContentValues();
        values.put("progress", progress);
        // Only progress is written; date_modify keeps its earlier value.
        return update(build, values);
    }

    public static boolean updateLocalPath(int build, String localPath) {
        ContentValues values = new ContentValues();
        values.put("local_path", localPath);
        return update(build, values);
    }

    /**
     * Applies only the columns present in values to rows whose build equals the given number;
     * returns true when at least one row changed and false when no row has that build.
     */
    public static boolean update(int build, ContentValues values) {
        return getWritableDatabase().update("update_version", values, "build=" + build + ";", null) > 0;
    }

    private static boolean isExist(int build) {
        String sql = "select * from update_version" +
                " where build=" + build + ";";
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if (cursor == null) {
            return false;
        }
        boolean ret = false;
        while (cursor.moveToNext()) {
            ret = true;
        }
        cursor.close();
        return ret;
    }

    public static int dropTable() {
        return getWritableDatabase().delete("update_version", null, null);
    }

    public static Update getUpdate(int build) {
        String sql = "select * from update_version" +
                " where build=" + build + ";";
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if (cursor == null) {
            return null;
        }
        Update ret = null;
        // If more than one row has this build, the last one read is returned; null comes back when
        // none does.
        while (cursor.moveToNext()) {
            ret = new Update();
            ret.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            ret.setCreateTime(cursor.getLong(cursor.getColumnIndex("date_add")));
            ret.setModifyTime(cursor.getLong(cursor.getColumnIndex("date_modify")));
            ret.setVersion(cursor.getString(cursor.getColumnIndex("version")));
            ret.setLink(cursor.getString(cursor.getColumnIndex("link")));
            ret.setBuild(cursor.getInt(cursor.getColumnIndex("build")));
            ret.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
            // Neither write path of the four-argument update sets local_path, so it holds whatever
            // updateLocalPath last stored or the column's default.
            ret.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
        }
        cursor.close();
        return ret;
    }
}
