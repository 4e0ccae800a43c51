/*
 * Reads radar points from the radar_points table as LiveData, ordered by closeness to a given
 * position. The query is built and bound once per call. The Callable runs it again whenever Room's
 * invalidation tracker reports a change to radar_points while the LiveData is observed. The pooled
 * statement is released only when that Callable is finalized.
 */
package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.Radar;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RadarDao implements RadarQueries {
  private final RoomDatabase database;

  public RadarDao(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Distance is measured in raw degrees. At lat 10, lng 20, a row at 10.5, 19 scores 0.5 + 1 =
   * 1.5. At most 100 rows come back, and speed >= 0 drops rows whose speed is negative or NULL,
   * since NULL >= 0 is never true.
   */
  @Override
  public LiveData<List<Radar>> getNearestRadars(double lat, double lng) {
    // Nearest first by the sum of the latitude and longitude differences
    final String _sql = "SELECT * FROM radar_points WHERE speed >= 0 ORDER BY ABS(? - lat) + ABS(? - lng) ASC LIMIT 100";
    // There are two placeholders: the first takes lat and the second lng, matching their order in
    // ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lng);
    return database.getInvalidationTracker().createLiveData(new String[]{"radar_points"}, false, new Callable<List<Radar>>() {
      @Override
      public List<Radar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Radar> _result = new ArrayList<Radar>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Radar _item;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Integer _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              // Speed is nullable in Radar, but the speed >= 0 filter means this query never
              // yields a NULL speed.
              _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Radar(_tmpLat,_tmpLng,_tmpType,_tmpSpeed,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an immutable empty list; every column here is read as a plain number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
