/*
 * Keeps a counter per key in the owner_dialog table. updateDialogDao upserts: it asks isExist for
 * the row id of the key, then updates that row or inserts a new one, setting date_add only on
 * insert and date_modify every time. getOwnerDialog reads the key and count back as an
 * OwnerDialog.
 */
package com.alvotra.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.alvotra.common.db.columns.OwnerDialogColumn;
import com.alvotra.common.model.DataOwnerCarList;

public class OwnerDialogDao extends ICarDao {

    /**
     * 更新当前key的弹框次数
     */
    public static boolean updateDialogDao(String key, int count) {
        long timestamp = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put(OwnerDialogColumn.KEY, key);
        cv.put(OwnerDialogColumn.COUNT, count);
        cv.put("date_modify", timestamp);
        long id = isExist(key);
        // isExist returns 0 when nothing matches, and autoincrement ids are positive, so 0 selects
        // the insert branch.
        if (id > 0) {
            return getWritableDatabase().update(OwnerDialogColumn.TABLE_NAME, cv, BaseColumns._ID + "=" + id, null) > 0;
        } else {
            cv.put("date_add", timestamp);
            // insert returns the new row id or -1 on failure, so the > 0 test turns a failure into
            // false.
            return getWritableDatabase().insert(OwnerDialogColumn.TABLE_NAME, null, cv) > 0;
        }
    }

    public static DataOwnerCarList.OwnerDialog getOwnerDialog(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(OwnerDialogColumn.TABLE_NAME).append(" where ");
        sb.append(OwnerDialogColumn.KEY).append("=?;");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(key)});

        if (null == cur) {
            return null;
        }
        DataOwnerCarList.OwnerDialog ownerDialog = null;
        // If several rows share the key, the last one read wins; no match leaves ownerDialog null.
        while (cur.moveToNext()) {
            ownerDialog = new DataOwnerCarList.OwnerDialog();
            ownerDialog.setKey(cur.getString(cur.getColumnIndex(OwnerDialogColumn.KEY)));
            ownerDialog.setCount(cur.getInt(cur.getColumnIndex(OwnerDialogColumn.COUNT)));
        }

        cur.close();

        return ownerDialog;
    }

    /**
     * Returns the _id of the last row matching key, or 0 when none match; String.valueOf turns a
     * null key into the text "null".
     */
    public static long isExist(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(OwnerDialogColumn.TABLE_NAME).append(" where ").append(OwnerDialogColumn.KEY);
        sb.append("=?;");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(key)});
        long id = 0;
        if (null == cur) {
            return id;
        }

        while (cur.moveToNext()) {
            id = cur.getInt(cur.getColumnIndex(BaseColumns._ID));
        }

        cur.close();

        return id;

    }


    /**
     * Deletes every row but keeps the table, and returns how many rows were removed.
     */
    public static int dropTable() {
        return getReadableDatabase().delete(OwnerDialogColumn.TABLE_NAME, null, null);
    }
}
