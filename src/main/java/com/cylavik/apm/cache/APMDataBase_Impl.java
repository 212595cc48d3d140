/*
 * Room database implementation with one TrackCache table at schema version 2. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops and validates that table, then builds the
 * SQLite helper from the configured factory. trackDao lazily builds one TrackDao_Impl shared by
 * all callers.
 */
package com.cylavik.apm.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class APMDataBase_Impl extends APMDataBase {
  private volatile TrackDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with validateMigration below: id is the
        // non-null text key, type and data may be null, appStartTime may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackCache` (`id` TEXT NOT NULL, `type` INTEGER, `data` BLOB, `appStartTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must equal the hash passed to RoomOpenHelper below or
        // Room rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4a93f283f8372da31cbc9d2b12f4b875\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TrackCache`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, hence the guard before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before user callbacks run, so those
        // callbacks can already query and observe it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected TrackCache schema, where 1 marks id's position in the primary key,
        // reads the real one from the file and throws with both descriptions on any difference.
        final HashMap<String, TableInfo.Column> _columnsTrackCache = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackCache.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrackCache.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsTrackCache.put("data", new TableInfo.Column("data", "BLOB", false, 0));
        _columnsTrackCache.put("appStartTime", new TableInfo.Column("appStartTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackCache = new TableInfo("TrackCache", _columnsTrackCache, _foreignKeysTrackCache, _indicesTrackCache);
        final TableInfo _existingTrackCache = TableInfo.read(_db, "TrackCache");
        if (! _infoTrackCache.equals(_existingTrackCache)) {
          throw new IllegalStateException("Migration didn't properly handle TrackCache(com.cylavik.apm.cache.TrackCache).\n"
                  + " Expected:\n" + _infoTrackCache + "\n"
                  + " Found:\n" + _existingTrackCache);
        }
      }
    }, "4a93f283f8372da31cbc9d2b12f4b875");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to TrackCache notify observers of that table.
    return new InvalidationTracker(this, "TrackCache");
  }

  @Override
  public TrackDao trackDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it keeps two racing threads from creating two instances.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
