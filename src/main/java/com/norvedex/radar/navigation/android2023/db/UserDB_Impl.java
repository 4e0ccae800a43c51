package com.norvedex.radar.navigation.android2023.db;

import androidx.annotation.NonNull;

import g1.m0_2;
import g1.o_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.DestinationHistoryDao_Impl;
import app.storage.DestinationHistoryQueries;
import storage.ExpertHistoryDao_Impl;
import app.storage.ExpertHistoryQueries;
import storage.RadarDao_Impl;
import app.storage.RadarQueries;
import storage.SettingsDao_Impl;
import storage.SettingsQueries;

/**
 * Owns four query objects, each created on first use, and supplies create, drop and check steps
 * for the tables user_data, expert_history, radar_points and destination_history.
 */
@SuppressWarnings("ALL")
public final class UserDB_Impl extends UserDB {
  private volatile SettingsQueries settingsQueries;

  private volatile ExpertHistoryQueries expertHistoryQueries;

  private volatile RadarQueries radarQueries;

  private volatile DestinationHistoryQueries destinationHistoryQueries;

  @Override
  public ExpertHistoryQueries getPointDao() {
    if (expertHistoryQueries != null) {
      return expertHistoryQueries;
    } else {
      synchronized(this) {
        if(expertHistoryQueries == null) {
          expertHistoryQueries = new ExpertHistoryDao_Impl(this);
        }
        return expertHistoryQueries;
      }
    }
  }

  @Override
  public DestinationHistoryQueries getRouteDao() {
    if (destinationHistoryQueries != null) {
      return destinationHistoryQueries;
    } else {
      synchronized(this) {
        if(destinationHistoryQueries == null) {
          destinationHistoryQueries = new DestinationHistoryDao_Impl(this);
        }
        return destinationHistoryQueries;
      }
    }
  }

  @Override
  public RadarQueries getUserDao() {
    if (radarQueries != null) {
      return radarQueries;
    } else {
      synchronized(this) {
        if(radarQueries == null) {
          radarQueries = new RadarDao_Impl(this);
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
          settingsQueries = new SettingsDao_Impl(this);
        }
        return settingsQueries;
      }
    }
  }

  @Override
  protected o_2 g() {
    // Both maps are empty, so no shadow tables or views are declared.
    HashMap<String, String>_shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names must match the tables created in a(db).
    return new o_2(this, _shadowTablesMap, _viewTables, "user_data","expert_history","radar_points","destination_history");
  }

  @Override
  protected k1.h_2 h(g1.f_2 config) {
    final m0_2 _openCallback = new m0_2(config, new m0_2.b_2(5) {
      @Override
      public void a(k1.g_2 db) {
        // Each statement here must agree column by column with the expectations built in g(db). If
        // one side changes without the other, the check fails on every open.
        db.F("CREATE TABLE IF NOT EXISTS `user_data` (`displayCountry` TEXT NOT NULL, `displayCity` TEXT NOT NULL, `downloads` TEXT NOT NULL, `lastKnownLatitude` REAL NOT NULL, `lastKnownLongitude` REAL NOT NULL, `zoomButtonsEnabled` INTEGER NOT NULL, `compassCalibrationEnabled` INTEGER NOT NULL, `measurement` TEXT NOT NULL, `chatUsageCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `expert_history` (`chatId` TEXT NOT NULL, `chat` TEXT NOT NULL, `date` INTEGER NOT NULL, `prompts` TEXT NOT NULL, PRIMARY KEY(`chatId`))");
        db.F("CREATE TABLE IF NOT EXISTS `radar_points` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `type` INTEGER NOT NULL, `speed` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.F("CREATE TABLE IF NOT EXISTS `destination_history` (`place_id` TEXT NOT NULL, `licence` TEXT NOT NULL, `osm_type` TEXT NOT NULL, `osm_id` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `type` TEXT NOT NULL, `place_rank` TEXT NOT NULL, `importance` REAL NOT NULL, `addresstype` TEXT NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`place_id`))");
        db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash string must equal the first string passed after the callback below. OR REPLACE
        // keeps a single row with id 42 when this step runs again.
        db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f9cde699a260c18019db00a4e13f0d5')");
      }

      @Override
      public void b(k1.g_2 db) {
        // IF EXISTS lets this run even when some tables were never created.
        db.F("DROP TABLE IF EXISTS `user_data`");
        db.F("DROP TABLE IF EXISTS `expert_history`");
        db.F("DROP TABLE IF EXISTS `radar_points`");
        db.F("DROP TABLE IF EXISTS `destination_history`");
        // All four tables are dropped before any entry of h sees db. A null h skips the loop.
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(k1.g_2 db) {
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(k1.g_2 db) {
        // Field a is set before v(db) and before the h entries run, so they all run after it is
        // assigned.
        UserDB_Impl.this.a = db;
        UserDB_Impl.this.v(db);
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(k1.g_2 db) {
      }

      @Override
      public void f(k1.g_2 db) {
        i1.b_2.a(db);
      }

      @Override
      public m0_2.c_2 g(k1.g_2 db) {
        // Capacity 10 matches the ten columns of user_data. The third argument is true exactly
        // where the DDL says NOT NULL. The fourth is 1 only for the PRIMARY KEY column and 0 for
        // all others.
        final HashMap<String, i1.e_2.a_2> _columnsUserData = new HashMap<String, i1.e_2.a_2>(10);
        _columnsUserData.put("displayCountry", new i1.e_2.a_2("displayCountry", "TEXT", true, 0, null, 1));
        _columnsUserData.put("displayCity", new i1.e_2.a_2("displayCity", "TEXT", true, 0, null, 1));
        _columnsUserData.put("downloads", new i1.e_2.a_2("downloads", "TEXT", true, 0, null, 1));
        _columnsUserData.put("lastKnownLatitude", new i1.e_2.a_2("lastKnownLatitude", "REAL", true, 0, null, 1));
        _columnsUserData.put("lastKnownLongitude", new i1.e_2.a_2("lastKnownLongitude", "REAL", true, 0, null, 1));
        _columnsUserData.put("zoomButtonsEnabled", new i1.e_2.a_2("zoomButtonsEnabled", "INTEGER", true, 0, null, 1));
        _columnsUserData.put("compassCalibrationEnabled", new i1.e_2.a_2("compassCalibrationEnabled", "INTEGER", true, 0, null, 1));
        _columnsUserData.put("measurement", new i1.e_2.a_2("measurement", "TEXT", true, 0, null, 1));
        _columnsUserData.put("chatUsageCount", new i1.e_2.a_2("chatUsageCount", "INTEGER", true, 0, null, 1));
        _columnsUserData.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<i1.e_2.c_2> _foreignKeysUserData = new HashSet<i1.e_2.c_2>(0);
        final HashSet<i1.e_2.e_3> _indicesUserData = new HashSet<i1.e_2.e_3>(0);
        final i1.e_2 _infoUserData = new i1.e_2("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        final i1.e_2 _existingUserData = i1.e_2.a(db, "user_data");
        // The first table that differs returns false with an Expected/Found message, and later
        // tables are not checked.
        if (! _infoUserData.equals(_existingUserData)) {
          return new m0_2.c_2(false, "user_data(com.norvedex.radar.navigation.android2023.model.User).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        final HashMap<String, i1.e_2.a_2> _columnsExpertHistory = new HashMap<String, i1.e_2.a_2>(4);
        _columnsExpertHistory.put("chatId", new i1.e_2.a_2("chatId", "TEXT", true, 1, null, 1));
        _columnsExpertHistory.put("chat", new i1.e_2.a_2("chat", "TEXT", true, 0, null, 1));
        _columnsExpertHistory.put("date", new i1.e_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsExpertHistory.put("prompts", new i1.e_2.a_2("prompts", "TEXT", true, 0, null, 1));
        final HashSet<i1.e_2.c_2> _foreignKeysExpertHistory = new HashSet<i1.e_2.c_2>(0);
        final HashSet<i1.e_2.e_3> _indicesExpertHistory = new HashSet<i1.e_2.e_3>(0);
        final i1.e_2 _infoExpertHistory = new i1.e_2("expert_history", _columnsExpertHistory, _foreignKeysExpertHistory, _indicesExpertHistory);
        final i1.e_2 _existingExpertHistory = i1.e_2.a(db, "expert_history");
        if (! _infoExpertHistory.equals(_existingExpertHistory)) {
          return new m0_2.c_2(false, "expert_history(com.norvedex.radar.navigation.android2023.model.History).\n"
                  + " Expected:\n" + _infoExpertHistory + "\n"
                  + " Found:\n" + _existingExpertHistory);
        }
        final HashMap<String, i1.e_2.a_2> _columnsRadarPoints = new HashMap<String, i1.e_2.a_2>(5);
        _columnsRadarPoints.put("lat", new i1.e_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsRadarPoints.put("lng", new i1.e_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsRadarPoints.put("type", new i1.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        // speed is the only column declared without NOT NULL, so its flag is false.
        _columnsRadarPoints.put("speed", new i1.e_2.a_2("speed", "INTEGER", false, 0, null, 1));
        // The id column is AUTOINCREMENT in the DDL, but it is still described as an INTEGER key
        // column at position 1.
        _columnsRadarPoints.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<i1.e_2.c_2> _foreignKeysRadarPoints = new HashSet<i1.e_2.c_2>(0);
        final HashSet<i1.e_2.e_3> _indicesRadarPoints = new HashSet<i1.e_2.e_3>(0);
        final i1.e_2 _infoRadarPoints = new i1.e_2("radar_points", _columnsRadarPoints, _foreignKeysRadarPoints, _indicesRadarPoints);
        final i1.e_2 _existingRadarPoints = i1.e_2.a(db, "radar_points");
        if (! _infoRadarPoints.equals(_existingRadarPoints)) {
          return new m0_2.c_2(false, "radar_points(com.norvedex.radar.navigation.android2023.model.Radar).\n"
                  + " Expected:\n" + _infoRadarPoints + "\n"
                  + " Found:\n" + _existingRadarPoints);
        }
        final HashMap<String, i1.e_2.a_2> _columnsDestinationHistory = new HashMap<String, i1.e_2.a_2>(12);
        _columnsDestinationHistory.put("place_id", new i1.e_2.a_2("place_id", "TEXT", true, 1, null, 1));
        _columnsDestinationHistory.put("licence", new i1.e_2.a_2("licence", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("osm_type", new i1.e_2.a_2("osm_type", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("osm_id", new i1.e_2.a_2("osm_id", "INTEGER", true, 0, null, 1));
        // In this table lat and lon are TEXT, unlike the REAL columns in radar_points. The
        // expectation has to match the DDL.
        _columnsDestinationHistory.put("lat", new i1.e_2.a_2("lat", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("lon", new i1.e_2.a_2("lon", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("type", new i1.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("place_rank", new i1.e_2.a_2("place_rank", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("importance", new i1.e_2.a_2("importance", "REAL", true, 0, null, 1));
        _columnsDestinationHistory.put("addresstype", new i1.e_2.a_2("addresstype", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("name", new i1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDestinationHistory.put("display_name", new i1.e_2.a_2("display_name", "TEXT", true, 0, null, 1));
        final HashSet<i1.e_2.c_2> _foreignKeysDestinationHistory = new HashSet<i1.e_2.c_2>(0);
        final HashSet<i1.e_2.e_3> _indicesDestinationHistory = new HashSet<i1.e_2.e_3>(0);
        final i1.e_2 _infoDestinationHistory = new i1.e_2("destination_history", _columnsDestinationHistory, _foreignKeysDestinationHistory, _indicesDestinationHistory);
        final i1.e_2 _existingDestinationHistory = i1.e_2.a(db, "destination_history");
        if (! _infoDestinationHistory.equals(_existingDestinationHistory)) {
          return new m0_2.c_2(false, "destination_history(com.norvedex.radar.navigation.android2023.model.DestinationHistory).\n"
                  + " Expected:\n" + _infoDestinationHistory + "\n"
                  + " Found:\n" + _existingDestinationHistory);
        }
        // Reached only when all four tables match.
        return new m0_2.c_2(true, null);
      }
    }, "1f9cde699a260c18019db00a4e13f0d5", "37d0c67ac7d73c2ef9910807d4d299f8");
    // The helper is built from config.a, config.b and the callback above, and created by config.c.
    final k1.h_2.b_2 _sqliteConfig = k1.h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final k1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // Maps each queries interface to the converter classes its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SettingsQueries.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpertHistoryQueries.class, ExpertHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RadarQueries.class, RadarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DestinationHistoryQueries.class, DestinationHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<h1.a_2> j(
      @NonNull final Map<Class<java.lang.Object>, Object> autoMigrationSpecs) {
    // Always empty, so no automatic migration steps are supplied.
    return Arrays.asList();
  }

  @Override
  public Set<Class<java.lang.Object>> o() {
    // Always returns a new empty set.
    final HashSet<Class<java.lang.Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }
}
