/*
 * Stores and lists search history in search_history. updateHistory URL-encodes title and snippet,
 * asks isExist for a row with the same encoded title, snippet and type, then updates that row's
 * coordinates and date_modify or inserts a new row with date_add. The readers decode the text
 * again: getHistoryPois returns every row as a PoiItem, getLocationHistorys the newest type 0
 * rows, and getFulltextHitorys the three newest type 1 titles.
 */
package com.alvotra.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alvotra.common.db.columns.SearchHistoryColumn;
import com.alvotra.common.db.entity.SearchHistory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends ICarDao {
    /**
     * Title and snippet must not be null, since URLEncoder.encode throws NullPointerException on
     * null and only UnsupportedEncodingException is caught.
     */
    public static boolean updateHistory(String title, String snippet, double lat, double lng, int type) {
        String tempTitle = getEncodeString(title);
        String tempSnippet = getEncodeString(snippet);
        long timestamp = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put(SearchHistoryColumn.TITLE, tempTitle);
        cv.put(SearchHistoryColumn.SNIPPET, tempSnippet);
        cv.put(SearchHistoryColumn.LAT, lat);
        cv.put(SearchHistoryColumn.LNG, lng);
        cv.put("date_modify", timestamp);
        cv.put(SearchHistoryColumn.TYPE, type);
        // Duplicates are found on the encoded text, so saving the same place again only moves its
        // date_modify forward, and the newest-first queries sort on that column.
        long id = isExist(tempTitle, tempSnippet, type);
        if (id > 0) {
            return getWritableDatabase().update(SearchHistoryColumn.TABLE_NAME, cv, BaseColumns._ID + "=" + id, null) > 0;
        } else {
            cv.put("date_add", timestamp);
            return getWritableDatabase().insert(SearchHistoryColumn.TABLE_NAME, null, cv) > 0;
        }
    }

    /**
     * Returns the _id of the last matching row, or 0. The arguments must already be encoded,
     * because the stored columns hold encoded text; they are placed between single quotes, and
     * URLEncoder turns a quote into %27.
     */
    private static long isExist(String title, String snippet, int type) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(SearchHistoryColumn.TABLE_NAME).append(" where ").append(SearchHistoryColumn.TITLE);
        sb.append("=\'").append(title).append("\' and ").append(SearchHistoryColumn.TYPE).append("=").append(type);
        sb.append(" and ").append(SearchHistoryColumn.SNIPPET).append("=\'").append(snippet).append("\';");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), null);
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
     * Returns all rows of both types in table order with no limit, or null if no cursor comes
     * back; each PoiItem gets the row _id as its id.
     */
    public static List<PoiItem> getHistoryPois() {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(SearchHistoryColumn.TABLE_NAME).append(";");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), null);
        if (null == cur) {
            return null;
        }

        List<PoiItem> poiItems = new ArrayList<PoiItem>();

        while (cur.moveToNext()) {
            long id = cur.getLong(cur.getColumnIndex(BaseColumns._ID));
            String title = cur.getString(cur.getColumnIndex(SearchHistoryColumn.TITLE));
            String snippet = cur.getString(cur.getColumnIndex(SearchHistoryColumn.SNIPPET));
            double lat = cur.getDouble(cur.getColumnIndex(SearchHistoryColumn.LAT));
            double lng = cur.getDouble(cur.getColumnIndex(SearchHistoryColumn.LNG));
            poiItems.add(new PoiItem(String.valueOf(id), new LatLonPoint(lat, lng), getDecodeString(title), getDecodeString(snippet)));
        }
        cur.close();
        return poiItems;
    }

    /**
     * Lists type 0 rows with the most recently modified first, at most limit of them; limit 5
     * appends LIMIT 5.
     */
    public static List<SearchHistory> getLocationHistorys(int limit) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(SearchHistoryColumn.TABLE_NAME);
        sb.append(" where ");
        sb.append(SearchHistoryColumn.TYPE);
        sb.append("=");
        sb.append("0");
        sb.append(" order by ").append("date_modify").append(" DESC");
        sb.append(" LIMIT ").append(limit);
        sb.append(";");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), null);

        if (null == cur) {
            return null;
        }

        List<SearchHistory> searchHistories = new ArrayList<SearchHistory>();
        while (cur.moveToNext()) {
            SearchHistory history = new SearchHistory();
            history.setId(cur.getLong(cur.getColumnIndex(BaseColumns._ID)));
            history.setTitle(getDecodeString(cur.getString(cur.getColumnIndex(SearchHistoryColumn.TITLE))));
            history.setSnippet(getDecodeString(cur.getString(cur.getColumnIndex(SearchHistoryColumn.SNIPPET))));
            history.setLat(cur.getDouble(cur.getColumnIndex(SearchHistoryColumn.LAT)));
            history.setLng(cur.getDouble(cur.getColumnIndex(SearchHistoryColumn.LNG)));
            history.setCreateTime(cur.getLong(cur.getColumnIndex("date_add")));
            history.setModifyTime(cur.getLong(cur.getColumnIndex("date_modify")));
            searchHistories.add(history);
        }

        cur.close();
        return searchHistories;
    }

    /**
     * Returns only the decoded titles of the three most recently modified type 1 rows; fewer rows
     * give a shorter list.
     */
    public static List<String> getFulltextHitorys() {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(SearchHistoryColumn.TABLE_NAME).append(" where ").append(SearchHistoryColumn.TYPE).append("=").append("1");
        sb.append(" order by ").append("date_modify").append(" DESC LIMIT 3;");
        Cursor cur = getReadableDatabase().rawQuery(sb.toString(), null);
        if (null == cur) {
            return null;
        }

        List<String> records = new ArrayList<String>();
        while (cur.moveToNext()) {
            records.add(getDecodeString(cur.getString(cur.getColumnIndex(SearchHistoryColumn.TITLE))));
        }
        cur.close();

        return records;
    }

    public static int dropTable() {
        return getReadableDatabase().delete(SearchHistoryColumn.TABLE_NAME, null, null);
    }

    /**
     * Uses UTF-8 form encoding: spaces become + and reserved characters become percent escapes, so
     * "C++ Park" becomes "C%2B%2B+Park".
     */
    private static String getEncodeString(String src) {
        String dest = src;
        try {
            dest = URLEncoder.encode(src,"UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return dest;
    }

    /**
     * Reverses getEncodeString, so "C%2B%2B+Park" reads back as "C++ Park"; a raw + would decode
     * to a space. Malformed % escapes throw IllegalArgumentException, which is not caught here.
     */
    private static String getDecodeString(String src) {
        String dest = src;
        try {
            dest = URLDecoder.decode(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return dest;
    }
}
