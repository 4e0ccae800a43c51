/*
 * Implements SettingsQueries on Room for the user_data table. Insert and update each run one
 * statement in their own transaction. Both adapters fill placeholders 1 to 10 through bindUser, so
 * the column lists in both queries must keep the same order. getUser and userLiveData share
 * readUser, which turns the first row into a User or returns null for an empty table. The LiveData
 * repeats that read whenever Room marks user_data as changed while it is observed.
 */
package storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvedex.radar.navigation.android2023.model.Maps;
import com.norvedex.radar.navigation.android2023.model.User;

import converters.MapsListConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the single User row to user_data. downloads is stored as JSON text, measurement by its
 * enum name, booleans as 0/1.
 */
public final class SettingsDao_Impl implements SettingsQueries {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<User> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<User> updateAdapter;

  /**
   * One converter serves both directions: fromMapsList when writing and toMapsList when reading.
   */
  private final MapsListConverter mapsConverter = new MapsListConverter();

  public SettingsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<User>(database) {
      @Override
      public String createQuery() {
        // On a constraint conflict, the existing row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `user_data` (`displayCountry`,`displayCity`,`downloads`,`lastKnownLatitude`,`lastKnownLongitude`,`zoomButtonsEnabled`,`compassCalibrationEnabled`,`measurement`,`chatUsageCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        bindUser(statement, entity);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_data` SET `displayCountry` = ?,`displayCity` = ?,`downloads` = ?,`lastKnownLatitude` = ?,`lastKnownLongitude` = ?,`zoomButtonsEnabled` = ?,`compassCalibrationEnabled` = ?,`measurement` = ?,`chatUsageCount` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        bindUser(statement, entity);
        // Placeholder 11 is the WHERE id and gets the entity's own id, so a User whose id matches
        // no row updates nothing.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  private void bindUser(SupportSQLiteStatement statement, User entity) {
    statement.bindString(1, entity.getDisplayCountry());
    statement.bindString(2, entity.getDisplayCity());
    statement.bindString(3, mapsConverter.fromMapsList(entity.getDownloads()));
    statement.bindDouble(4, entity.getLastKnownLatitude());
    statement.bindDouble(5, entity.getLastKnownLongitude());
    statement.bindLong(6, entity.getZoomButtonsEnabled() ? 1 : 0);
    statement.bindLong(7, entity.getCompassCalibrationEnabled() ? 1 : 0);
    // Stored by constant name and read back with valueOf, so renaming a DistanceUnit constant
    // makes older rows fail to load with IllegalArgumentException.
    statement.bindString(8, entity.getMeasurement().name());
    statement.bindLong(9, entity.getChatUsageCount());
    statement.bindLong(10, entity.getId());
  }

  @Override
  public void insertUser(User user) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(user);
      this.database.setTransactionSuccessful();
    } finally {
      // If insert throws, success is never marked, so endTransaction rolls the insert back.
      this.database.endTransaction();
    }
  }

  @Override
  public void updateUser(User user) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(user);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public User getUser() {
    // LIMIT 1 yields a single row; with several rows stored, no ORDER BY fixes which one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_data LIMIT 1", 0);
    this.database.assertNotSuspendingTransaction();
    try {
      return readUser(_statement);
    } finally {
      // Returns the pooled statement once the read is finished.
      _statement.release();
    }
  }

  @Override
  public LiveData<User> userLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_data LIMIT 1", 0);
    // The callable re-runs on each invalidation of user_data while observed; false means the read
    // is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"user_data"}, false, new Callable<User>() {
      @Override
      public User call() {
        return readUser(_statement);
      }

      // Every re-run reuses the same statement, so it is released only when the callable itself is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private User readUser(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // An empty table yields null from both getUser and the LiveData.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // getColumnIndexOrThrow throws when a column is missing from the result instead of reading a
      // wrong index.
      final List<Maps> _tmpDownloads = mapsConverter.toMapsList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "downloads")));
      return new User(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "displayCountry")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "displayCity")),
          _tmpDownloads,
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLatitude")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownLongitude")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "zoomButtonsEnabled")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "compassCalibrationEnabled")) != 0,
          User.DistanceUnit.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "measurement"))),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "chatUsageCount")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    } finally {
      _cursor.close();
    }
  }

  /**
   * No extra type converters need to be supplied to the database for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
