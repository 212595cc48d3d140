/*
 * Gives a WebView page a localStorage-like key/value store kept in Html5Database's LocalStorage
 * table. setItem, getItem, removeItem and clear are marked @JavascriptInterface so they can be
 * exposed to script. set, get and remove are Java-side wrappers over them, and getLength, getKeys
 * and getSize report on what is stored. Each database call builds a new Html5Database from the
 * held Context, so no connection is kept between calls.
 */
package tech.cylavik.component.webviewbridge.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.webviewbridge.sqlite.utils.DLog;

/**
 * 本地存储
 */
public class LocalStorage {

    private Context mContext;

    public LocalStorage(Context context){
        mContext = context;
    }

    public void set(String name, String value) {
        setItem(name, value);
    }

    public String get(String name) {
        return getItem(name);
    }

    /**
     * The value is read before the delete, so the caller gets what was stored, or null if the key
     * was absent.
     */
    public String remove(String name) {
        String ret = getItem(name);
        removeItem(name);
        return ret;
    }

    public int getLength() {
        SQLiteDatabase instance = new Html5Database(mContext).getSQLiteOpenHelper().getReadableDatabase();
        // COUNT(*) returns exactly one row, so ret stays 0 only when the cursor is null or empty.
        Cursor cursor = instance.rawQuery("SELECT COUNT(*) FROM " + Html5Database.ORMStorageItem.TABLE_NAME, null);
        int ret = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
            cursor.close();
        }
        return ret;
    }

    @SuppressWarnings("boxing")
    public long getSize() {
        long ret = 0;
        try {
            // The size is the byte length of html5.db inside the app's private "database"
            // directory. File.length gives 0 when no file exists there, and any exception also
            // leaves 0.
            String databasePath = mContext.getDir("database", Context.MODE_PRIVATE)
                    + "/" + Html5Database.DATABASE_NAME;
            ret = new File(databasePath).length();
        } catch (Exception e) {
            DLog.e("html5", e);
        }
        return ret;
    }

    public String[] getKeys() {
        List<String> mKeys = new ArrayList<>();
        SQLiteDatabase instance = new Html5Database(mContext).getSQLiteOpenHelper().getReadableDatabase();
        // No ORDER BY is given, so keys come back in whatever row order SQLite returns.
        Cursor cursor = instance.rawQuery("SELECT " + Html5Database.ORMStorageItem.COLUMN_KEY
                + " FROM " + Html5Database.ORMStorageItem.TABLE_NAME, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    mKeys.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return mKeys.toArray(new String[mKeys.size()]);
    }

    @JavascriptInterface
    public void setItem(String key, String data) {
        // Deleting first keeps one row per key, so setting an existing key replaces its value
        // instead of adding a second row.
        removeItem(key);
        List<ORMModel> items = new ArrayList<>();
        Html5Database.ORMStorageItem item = new Html5Database.ORMStorageItem();
        item.key = key;
        item.value = data;
        items.add(item);
        new Html5Database(mContext).insert(items);
    }

    @JavascriptInterface
    public String getItem(String key) {
        // A null key is concatenated as the text null, so it matches a stored key "null".
        List<Html5Database.ORMStorageItem> result = new Html5Database(mContext)
                .query("SELECT * FROM " + Html5Database.ORMStorageItem.TABLE_NAME
                        + " WHERE " + Html5Database.ORMStorageItem.COLUMN_KEY
                        + " ='" + escapeSql(key) + "'",
                        Html5Database.ORMStorageItem.class);
        // Returns null when no row matches. If several rows share a key, the first row returned
        // wins.
        return result != null && result.size() > 0 ? result.get(0).value : null;
    }

    @JavascriptInterface
    public void removeItem(String key) {
        new Html5Database(mContext).execSql("DELETE FROM "
                + Html5Database.ORMStorageItem.TABLE_NAME
                + " WHERE " + Html5Database.ORMStorageItem.COLUMN_KEY
                + " ='" + escapeSql(key) + "'");
    }

    @JavascriptInterface
    public void clear() {
        // Removes every row but leaves the table in place.
        new Html5Database(mContext).execSql("DELETE FROM " + Html5Database.ORMStorageItem.TABLE_NAME);
    }

    // Doubles single quotes so a key can be placed inside an SQL string literal
    private static String escapeSql(String value) {
        // For example, it's becomes it''s, which SQLite reads back as it's. A null value passes
        // through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
