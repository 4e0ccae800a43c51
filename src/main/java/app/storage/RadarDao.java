package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.Radar;

import g1.k0_2;
import g1.n0_2;

import i1.a_2;
import i1.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read-only queries over radar_points.
 */
public final class RadarDao implements RadarQueries {
  private final k0_2 database;

  public RadarDao(k0_2 database) {
    this.database = database;
  }

  @Override
  public LiveData<List<Radar>> getNearestRadars(double lat, double lng) {
    // Nearest first by the sum of the latitude and longitude differences
    final String _sql = "SELECT * FROM radar_points WHERE speed >= 0 ORDER BY ABS(? - lat) + ABS(? - lng) ASC LIMIT 100";
    // Scores are in raw degrees. From (10.0, 20.0), a point at (10.3, 19.6) scores 0.3 + 0.4 =
    // 0.7, and one degree of longitude counts the same as one of latitude.
    final n0_2 _statement = n0_2.b(_sql, 2);
    int _argIndex = 1;
    // lat fills the first ? and lng the second, matching the order of "? - lat" and "? - lng" in
    // the SQL.
    _statement.j(_argIndex, lat);
    _argIndex = 2;
    _statement.j(_argIndex, lng);
    // The position is bound once, and the query reruns on radar_points changes with that same
    // position. A new position needs a new call.
    return database.l().e(new String[]{"radar_points"}, false, new Callable<List<Radar>>() {
      @Override
      public List<Radar> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
          final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
          final int _cursorIndexOfType = a_2.e(_cursor, "type");
          final int _cursorIndexOfSpeed = a_2.e(_cursor, "speed");
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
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
            // Rows with NULL speed fail speed >= 0 and are never returned. The branch only matches
            // the Integer type the Radar constructor takes.
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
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

      // Released only when the Callable is finalized, because every rerun of call() reuses the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
