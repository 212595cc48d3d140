/*
 * Records searches in the search_history table, where type separates two kinds of entry: type 0
 * rows are read back with their coordinates and type 1 rows as titles only. updateHistory upserts
 * a row identified by title, snippet and type, refreshing date_modify each time.
 * getLocationHistorys and getFulltextHitorys read newest-first by that date, so repeating a search
 * moves it to the top. getHistoryPois reads every row as PoiItems, and dropTable empties the
 * table.
 */
package com.alvotra.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alvotra.android.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends IcarDao {

    public static boolean updateHistory(String title, String snippet, double lat, double lng, int type) {
        long date_modify = java.lang.System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("snippet", snippet);
        values.put("lat", lat);
        values.put("lng", lng);
        values.put("date_modify", date_modify);
        values.put("type", type);
        // Identity is title plus snippet plus type, so the same title with another snippet or type
        // becomes a separate row. lat and lng are not part of the match, so a repeat overwrites
        // the stored coordinates.
        long _id = isExist(title, snippet, type);
        if (_id > 0) {
            int line = getWritableDatabase().update("search_history", values, "_id=" + _id, null);
            return line > 0;
        } else {
            values.put("date_add", date_modify);
            long id = getWritableDatabase().insert("search_history", null, values);
            return id > 0;
        }
    }

    /**
     * type is an int concatenated into the SQL, while title and snippet are bound as arguments;
     * the _id of the last matching row is returned, or 0 when none matches.
     */
    private static long isExist(String title, String snippet, int type) {
        String sql = "select * from search_history" +
                " where title=?" +
                " and type=" + type +
                " and snippet=?;";
        Cursor cursor = getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(title), String.valueOf(snippet)});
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

    public static List<PoiItem> getHistoryPois() {
        // There is no WHERE or ORDER BY, so rows of both types come back in whatever order SQLite
        // yields.
        Cursor cursor = getReadableDatabase().rawQuery("select * from search_history;", null);
        if (cursor == null) {
            return null;
        }
        List<PoiItem> pois = new ArrayList<PoiItem>();
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String snippet = cursor.getString(cursor.getColumnIndex("snippet"));
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lng = cursor.getDouble(cursor.getColumnIndex("lng"));
            // The PoiItem id is the row _id as text, e.g. row 12 gives "12".
            PoiItem poiItem = new PoiItem(String.valueOf(id), new LatLonPoint(lat, lng), title, snippet);
            pois.add(poiItem);
        }
        cursor.close();
        return pois;
    }

    public static List<SearchHistory> getLocationHistorys(int limit) {
        // limit is appended as is; for limit 5 the query ends with order by date_modify DESC LIMIT
        // 5, giving at most the five most recently touched type-0 rows.
        String sql = "select * from search_history" +
                " where type=0" + " order by date_modify DESC LIMIT " + limit + ";";
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if (cursor == null) {
            return null;
        }
        List<SearchHistory> searchHistories = new ArrayList<>();
        while (cursor.moveToNext()) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            searchHistory.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            searchHistory.setSnippet(cursor.getString(cursor.getColumnIndex("snippet")));
            searchHistory.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
            searchHistory.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
            searchHistory.setCreateTime(cursor.getLong(cursor.getColumnIndex("date_add")));
            searchHistory.setModifyTime(cursor.getLong(cursor.getColumnIndex("date_modify")));
            searchHistories.add(searchHistory);
        }
        cursor.close();
        return searchHistories;
    }

    public static List<String> getFulltextHitorys() {
        String sql = "select * from search_history" +
                " where type=1" + " order by date_modify DESC LIMIT 3;";
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if (cursor == null) {
            return null;
        }
        List<String> fulltextHistorys = new ArrayList<>();
        while (cursor.moveToNext()) {
            fulltextHistorys.add(cursor.getString(cursor.getColumnIndex("title")));
        }
        cursor.close();
        return fulltextHistorys;
    }

    public static int dropTable() {
        return getReadableDatabase().delete("search_history", null, null);
    }

}
