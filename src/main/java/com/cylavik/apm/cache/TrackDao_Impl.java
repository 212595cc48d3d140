/*
 * Implements TrackDao against the RoomDatabase passed in. Writes use adapters and a shared
 * statement built once in the constructor, each run in its own transaction that commits only when
 * setTransactionSuccessful is reached. Reads acquire a pooled RoomSQLiteQuery, map cursor rows
 * into TrackCache objects and release cursor and query in finally blocks. EventID crosses the
 * column boundary as an ordinal through Converters.
 */
package com.cylavik.apm.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class TrackDao_Impl implements TrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrackCache;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackCache;

  /**
   * Statement shared across deleteTracks calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTracks;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackCache = new EntityInsertionAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a duplicate id makes the insert throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `TrackCache`(`id`,`type`,`data`,`appStartTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        // Slots are 1-based in column order id, type, data, appStartTime.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // type must be non-null: decodeEventId calls ordinal() on it.
        stmt.bindLong(2, Converters.decodeEventId(value.type));
        if (value.data == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.data);
        }
        stmt.bindLong(4, value.appStartTime);
      }
    };
    this.__deletionAdapterOfTrackCache = new EntityDeletionOrUpdateAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so other fields of the passed objects are ignored.
        return "DELETE FROM `TrackCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackCache WHERE appStartTime = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TrackCache trackCache) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTrackCache.insertAndReturnId(trackCache);
      // An exception before this line leaves the transaction unmarked, so endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<TrackCache> trackCaches) {
    __db.beginTransaction();
    try {
      // handleMultiple deletes each item inside this one transaction, so the batch commits or
      // rolls back together.
      __deletionAdapterOfTrackCache.handleMultiple(trackCaches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTracks(long appStartTime) {
    // The statement is released after endTransaction in finally, so it returns to the pool even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTracks.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, appStartTime);
      // Counts rows removed, 0 when none had that start time.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTracks.release(_stmt);
    }
  }

  @Override
  public List<TrackCache> getAll() {
    final String _sql = "SELECT * FROM TrackCache";
    // No bind arguments; release in finally returns the query object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved once by name, so mapping does not depend on SELECT * column order; a
      // missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfAppStartTime = _cursor.getColumnIndexOrThrow("appStartTime");
      // An empty table yields an empty list, never null.
      final List<TrackCache> _result = new ArrayList<TrackCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackCache _item;
        _item = new TrackCache();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        // Ordinals map back through EventID.values(), so one outside the enum's range throws.
        _item.type = Converters.encodeEventId(_cursor.getInt(_cursorIndexOfType));
        _item.data = _cursor.getBlob(_cursorIndexOfData);
        _item.appStartTime = _cursor.getLong(_cursorIndexOfAppStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAppStartTime() {
    final String _sql = "SELECT DISTINCT appStartTime FROM TrackCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // appStartTime is NOT NULL in the schema, yet a NULL would become a null element; DISTINCT
        // yields each start time once.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackCache> getTracks(long time) {
    final String _sql = "SELECT * FROM TrackCache WHERE appStartTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfAppStartTime = _cursor.getColumnIndexOrThrow("appStartTime");
      final List<TrackCache> _result = new ArrayList<TrackCache>(_cursor.getCount());
      // Same row mapping as getAll, restricted to rows whose appStartTime equals time.
      while(_cursor.moveToNext()) {
        final TrackCache _item;
        _item = new TrackCache();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        _item.type = Converters.encodeEventId(_cursor.getInt(_cursorIndexOfType));
        _item.data = _cursor.getBlob(_cursorIndexOfData);
        _item.appStartTime = _cursor.getLong(_cursorIndexOfAppStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
