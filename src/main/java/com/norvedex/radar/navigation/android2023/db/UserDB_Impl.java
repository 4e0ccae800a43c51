/*
 * Implements UserDB on Room's open-helper machinery for four tables: user_data, expert_history,
 * radar_points and destination_history. Each query getter builds its query object on first use and
 * hands it this database, so every query object runs against the same connection and invalidation
 * tracker. createOpenHelper supplies a delegate that creates the tables at schema version 5,
 * checks an existing file table by table against expected column definitions, and on open records
 * the database before starting invalidation tracking and the user callbacks. clearAllTables
 * empties all four tables in one transaction and then compacts the file.
 */
package com.norvedex.radar.navigation.android2023.db;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.DestinationHistoryDao;
import app.storage.DestinationHistoryQueries;
import app.storage.ExpertHistoryDao;
import app.storage.ExpertHistoryQueries;
import app.storage.RadarDao;
import app.storage.RadarQueries;
import storage.SettingsDao_Impl;
import storage.SettingsQueries;

@SuppressWarnings("ALL")
public final class UserDB_Impl extends UserDB {
  /**
   * The four query fields are volatile so that a thread reading one outside the lock in the
   * getters below sees a fully built object once another thread has assigned it.
   */
  private volatile SettingsQueries settingsQueries;

  private volatile ExpertHistoryQueries expertHistoryQueries;

  private volatile RadarQueries radarQueries;

  private volatile DestinationHistoryQueries destinationHistoryQueries;

  @Override
  public ExpertHistoryQueries getExpertHistoryDao() {
    // Double-checked locking: the unlocked read is the fast path once the object exists, and the
    // second null check under the lock stops two racing threads from each building an instance, so
    // each getter returns one shared object per database.
    if (expertHistoryQueries != null) {
      return expertHistoryQueries;
    } else {
      synchronized(this) {
        if(expertHistoryQueries == null) {
          // Passing this ties the query object to this database, so it shares the open helper,
          // transactions and invalidation tracker with the other three.
          expertHistoryQueries = new ExpertHistoryDao(this);
        }
        return expertHistoryQueries;
      }
    }
  }

  @Override
  public DestinationHistoryQueries getDestinationHistoryDao() {
    if (destinationHistoryQueries != null) {
      return destinationHistoryQueries;
    } else {
      synchronized(this) {
        if(destinationHistoryQueries == null) {
          // Follows the same lazy, locked pattern as getExpertHistoryDao, guarding its own field
          // but locking on the same monitor.
          destinationHistoryQueries = new DestinationHistoryDao(this);
        }
        return destinationHistoryQueries;
      }
    }
  }

  @Override
  public RadarQueries getRadarDao() {
    if (radarQueries != null) {
      return radarQueries;
    } else {
      synchronized(this) {
        if(radarQueries == null) {
          radarQueries = new RadarDao(this);
        }
        return radarQueries;
      }
    }
  }

  @Override
  public SettingsQueries getSettingsDao() {
    if (settingsQueries != null) {
      return settingsQueries;
    } else {
      synchronized(this) {
        if(settingsQueries == null) {
          // The settings queries come from SettingsDao_Impl in another package, but the getter is
          // built the same way as the other three.
          settingsQueries = new SettingsDao_Impl(this);
        }
        return settingsQueries;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes and VACUUM below do blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure part way leaves every table as it was
      // instead of half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_data`");
      _db.execSQL("DELETE FROM `expert_history`");
      _db.execSQL("DELETE FROM `radar_points`");
      _db.execSQL("DELETE FROM `destination_history`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back when setTransactionSuccessful was never
      // reached, and the cleanup after it runs on both paths.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main database file, so VACUUM
      // can then rebuild a file that already holds the deletes; the returned cursor is only
      // closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so when this method runs within a caller's outer
      // transaction the compaction is skipped and only the deletes take effect once that
      // transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views, so the
    // tracker watches only the four named tables directly.
    HashMap<String, String>_shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names must match the tables created in createAllTables(db).
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_data","expert_history","radar_points","destination_history");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to decide whether to create, migrate or just open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement here must agree column by column with the expectations built in onValidateSchema(db). If
        // one side changes without the other, the check fails on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`displayCountry` TEXT NOT NULL, `displayCity` TEXT NOT NULL, `downloads` TEXT NOT NULL, `lastKnownLatitude` REAL NOT NULL, `lastKnownLongitude` REAL NOT NULL, `zoomButtonsEnabled` INTEGER NOT NULL, `compassCalibrationEnabled` INTEGER NOT NULL, `measurement` TEXT NOT NULL, `chatUsageCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // chatId is a TEXT primary key, so callers supply it and a second row with the same chatId
        // conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `expert_history` (`chatId` TEXT NOT NULL, `chat` TEXT NOT NULL, `date` INTEGER NOT NULL, `prompts` TEXT NOT NULL, PRIMARY KEY(`chatId`))");
        // speed is the only column in these tables that may hold NULL, and id uses AUTOINCREMENT,
        // so a row inserted with id 0 or null gets the next key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `radar_points` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `type` INTEGER NOT NULL, `speed` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike radar_points, lat and lon here are stored as TEXT, and place_id is a
        // caller-supplied TEXT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `destination_history` (`place_id` TEXT NOT NULL, `licence` TEXT NOT NULL, `osm_type` TEXT NOT NULL, `osm_id` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `type` TEXT NOT NULL, `place_rank` TEXT NOT NULL, `importance` REAL NOT NULL, `addresstype` TEXT NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`place_id`))");
        // room_master_table keeps one row, id 42, holding the identity hash; the value written
        // must equal the first hash passed to RoomOpenHelper below, or the next open reports a
        // schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this statement run again after a drop and recreate without
        // failing on the existing row 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f9cde699a260c18019db00a4e13f0d5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // These drops run when Room falls back to a destructive migration, after which
        // createAllTables rebuilds the tables empty.
        db.execSQL("DROP TABLE IF EXISTS `user_data`");
        db.execSQL("DROP TABLE IF EXISTS `expert_history`");
        db.execSQL("DROP TABLE IF EXISTS `radar_points`");
        db.execSQL("DROP TABLE IF EXISTS `destination_history`");
        // All four tables are dropped before any callback sees db. A null callback list skips the loop.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Room runs this after createAllTables on a brand-new file, so callbacks can seed rows
        // into tables that already exist.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they all run
        // after it is assigned.
        UserDB_Impl.this.mDatabase = db;
        // The tracker needs the open database to set up its bookkeeping before any query object
        // reports or observes changes.
        UserDB_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migrations so any FTS sync triggers are removed while tables change and
        // cannot block or corrupt the migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each capacity matches its column count, here 10 for user_data.
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // with 0 meaning not part of it, default value (none here) and the source marker.
        _columnsUserData.put("displayCountry", new TableInfo.Column("displayCountry", "TEXT", true, 0, null, 1));
        _columnsUserData.put("displayCity", new TableInfo.Column("displayCity", "TEXT", true, 0, null, 1));
        _columnsUserData.put("downloads", new TableInfo.Column("downloads", "TEXT", true, 0, null, 1));
        _columnsUserData.put("lastKnownLatitude", new TableInfo.Column("lastKnownLatitude", "REAL", true, 0, null, 1));
        _columnsUserData.put("lastKnownLongitude", new TableInfo.Column("lastKnownLongitude", "REAL", true, 0, null, 1));
        _columnsUserData.put("zoomButtonsEnabled", new TableInfo.Column("zoomButtonsEnabled", "INTEGER", true, 0, null, 1));
        _columnsUserData.put("compassCalibrationEnabled", new TableInfo.Column("compassCalibrationEnabled", "INTEGER", true, 0, null, 1));
        _columnsUserData.put("measurement", new TableInfo.Column("measurement", "TEXT", true, 0, null, 1));
        _columnsUserData.put("chatUsageCount", new TableInfo.Column("chatUsageCount", "INTEGER", true, 0, null, 1));
        // id is position 1 of user_data's primary key; with every other column at 0, the key is id
        // alone.
        _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        // TableInfo.read inspects the table as it exists in the file, and equals compares columns,
        // foreign keys and indices against the expected description.
        final TableInfo _existingUserData = TableInfo.read(db, "user_data");
        // The first table that differs returns at once, so later tables go unchecked, and the
        // message prints both the expected and the found description to show which column differs.
        if (! _infoUserData.equals(_existingUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "user_data(com.norvedex.radar.navigation.android2023.model.User).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        final HashMap<String, TableInfo.Column> _columnsExpertHistory = new HashMap<String, TableInfo.Column>(4);
        // chatId carries primary key position 1, matching the PRIMARY KEY(chatId) clause in
        // createAllTables.
        _columnsExpertHistory.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, 1));
        _columnsExpertHistory.put("chat", new TableInfo.Column("chat", "TEXT", true, 0, null, 1));
        _columnsExpertHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsExpertHistory.put("prompts", new TableInfo.Column("prompts", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpertHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpertHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpertHistory = new TableInfo("expert_history", _columnsExpertHistory, _foreignKeysExpertHistory, _indicesExpertHistory);
        final TableInfo _existingExpertHistory = TableInfo.read(db, "expert_history");
        if (! _infoExpertHistory.equals(_existingExpertHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "expert_history(com.norvedex.radar.navigation.android2023.model.History).\n"
                  + " Expected:\n" + _infoExpertHistory + "\n"
                  + " Found:\n" + _existingExpertHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRadarPoints = new HashMap<String, TableInfo.Column>(5);
        _columnsRadarPoints.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsRadarPoints.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsRadarPoints.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // false here matches speed being the one nullable column; declaring it NOT NULL on either
        // side alone would fail this check.
        _columnsRadarPoints.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
        _columnsRadarPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadarPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadarPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadarPoints = new TableInfo("radar_points", _columnsRadarPoints, _foreignKeysRadarPoints, _indicesRadarPoints);
        final TableInfo _existingRadarPoints = TableInfo.read(db, "radar_points");
        if (! _infoRadarPoints.equals(_existingRadarPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "radar_points(com.norvedex.radar.navigation.android2023.model.Radar).\n"
                  + " Expected:\n" + _infoRadarPoints + "\n"
                  + " Found:\n" + _existingRadarPoints);
        }
        final HashMap<String, TableInfo.Column> _columnsDestinationHistory = new HashMap<String, TableInfo.Column>(12);
        // place_id is the only primary key column of destination_history.
        _columnsDestinationHistory.put("place_id", new TableInfo.Column("place_id", "TEXT", true, 1, null, 1));
        _columnsDestinationHistory.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("osm_type", new TableInfo.Column("osm_type", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("osm_id", new TableInfo.Column("osm_id", "INTEGER", true, 0, null, 1));
        _columnsDestinationHistory.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("place_rank", new TableInfo.Column("place_rank", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("importance", new TableInfo.Column("importance", "REAL", true, 0, null, 1));
        _columnsDestinationHistory.put("addresstype", new TableInfo.Column("addresstype", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationHistory = new TableInfo("destination_history", _columnsDestinationHistory, _foreignKeysDestinationHistory, _indicesDestinationHistory);
        final TableInfo _existingDestinationHistory = TableInfo.read(db, "destination_history");
        if (! _infoDestinationHistory.equals(_existingDestinationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "destination_history(com.norvedex.radar.navigation.android2023.model.DestinationHistory).\n"
                  + " Expected:\n" + _infoDestinationHistory + "\n"
                  + " Found:\n" + _existingDestinationHistory);
        }
        // Reached only when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f9cde699a260c18019db00a4e13f0d5", "37d0c67ac7d73c2ef9910807d4d299f8");
    // The helper is built from the context, the name and the callback above, and created by the factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper, so
    // this class never opens the file itself.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each query interface is mapped to the converter classes its implementation declares, for
    // Room to match against the converters the builder was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SettingsQueries.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpertHistoryQueries.class, ExpertHistoryDao.getRequiredConverters());
    _typeConvertersMap.put(RadarQueries.class, RadarDao.getRequiredConverters());
    _typeConvertersMap.put(DestinationHistoryQueries.class, DestinationHistoryDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so moving from an older version relies on migrations
    // given elsewhere or on the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because, with no auto migrations, no migration spec classes need to be
    // supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
