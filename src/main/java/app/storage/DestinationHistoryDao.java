/*
 * Stores and reads saved destinations in the destination_history table through Room. Writes go
 * through an insertion adapter whose bind step maps each DestinationHistory field to one of twelve
 * positional parameters. Reads run SQL through a pooled RoomSQLiteQuery, look up the column
 * indices once, and rebuild one DestinationHistory per row with the twelve-argument constructor.
 * The column order in the INSERT, the UPDATE, the bind methods and the constructor calls must stay
 * in step, so a change to one column needs the same change in every place. Each public method
 * first passes Room's check that no suspending transaction is open.
 */
package app.storage;

import android.database.Cursor;

import com.norvedex.radar.navigation.android2023.model.DestinationHistory;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DestinationHistoryDao implements DestinationHistoryQueries {
  /**
   * Shared by both adapters and every query; all transactions and cursors in this class come from
   * it.
   */
  private final RoomDatabase database;

  /**
   * Prepares its statement from createQuery and fills it through bind once for each entity passed
   * to insert.
   */
  private final EntityInsertionAdapter<DestinationHistory> insertAdapter;

  /**
   * Holds the UPDATE keyed on place_id; its bind fills thirteen parameters, the twelve column
   * values and then place_id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DestinationHistory> updateAdapter;

  public DestinationHistoryDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DestinationHistory>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting with an existing row on a unique or primary key
        // deletes that row and takes its place, instead of raising an error. The twelve column
        // names fix the order of the placeholders filled in bind.
        return "INSERT OR REPLACE INTO `destination_history` (`place_id`,`licence`,`osm_type`,`osm_id`,`lat`,`lon`,`type`,`place_rank`,`importance`,`addresstype`,`name`,`display_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DestinationHistory entity) {
        // Parameter indices are 1-based and follow the column list in createQuery. Each String
        // getter is checked so that a null field is stored as SQL NULL, since the framework's
        // bindString rejects null.
        if (entity.getPlace_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlace_id());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLicence());
        }
        if (entity.getOsm_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOsm_type());
        }
        // osm_id is bound with no null check, so the column is always written as an integer value,
        // never NULL.
        statement.bindLong(4, entity.getOsm_id());
        if (entity.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLon());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getPlace_rank() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlace_rank());
        }
        // importance is likewise bound directly as a REAL and is never stored as NULL.
        statement.bindDouble(9, entity.getImportance());
        if (entity.getAddresstype() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddresstype());
        }
        if (entity.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getName());
        }
        if (entity.getDisplay_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplay_name());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DestinationHistory>(database) {
      @Override
      public String createQuery() {
        // Every row matching place_id gets all twelve columns rewritten. SET and WHERE take
        // place_id from the same getter, so the key itself stays the same. OR ABORT stops the
        // statement and undoes its own changes on a constraint failure. A null place_id matches no
        // row, because = NULL is never true in SQL.
        return "UPDATE OR ABORT `destination_history` SET `place_id` = ?,`licence` = ?,`osm_type` = ?,`osm_id` = ?,`lat` = ?,`lon` = ?,`type` = ?,`place_rank` = ?,`importance` = ?,`addresstype` = ?,`name` = ?,`display_name` = ? WHERE `place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DestinationHistory entity) {
        if (entity.getPlace_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlace_id());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLicence());
        }
        if (entity.getOsm_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOsm_type());
        }
        statement.bindLong(4, entity.getOsm_id());
        if (entity.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLon());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getPlace_rank() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlace_rank());
        }
        statement.bindDouble(9, entity.getImportance());
        if (entity.getAddresstype() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddresstype());
        }
        if (entity.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getName());
        }
        if (entity.getDisplay_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDisplay_name());
        }
        // Key for the WHERE clause
        if (entity.getPlace_id() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPlace_id());
        }
      }
    };
  }

  /**
   * All given entities are written in one transaction. setTransactionSuccessful runs only after
   * the adapter has inserted every one, so if any insert throws, endTransaction in finally rolls
   * all of them back. An empty argument list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(DestinationHistory... destinationHistory) {
    // Room's guard throws here if this blocking method is called from inside a suspending
    // transaction, before any transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(destinationHistory);
      this.database.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise the whole batch is rolled
      // back.
      this.database.endTransaction();
    }
  }

  /**
   * Returns every row whose display_name or name is LIKE the query, in whatever order SQLite
   * yields them, since there is no ORDER BY. The string is bound as given, so a caller wanting a
   * partial match must add % itself: "Main%" matches "Main Street", while "Main" matches only a
   * value equal to it ignoring ASCII case. A null query binds NULL, LIKE NULL is never true, and
   * the result is an empty list.
   */
  @Override
  public List<DestinationHistory> search(String query) {
    final String _sql = "SELECT * FROM destination_history WHERE display_name LIKE ? OR name LIKE ?";
    // Takes a pooled statement with room for two arguments. The release in finally returns it to
    // the pool, so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same string fills the second placeholder, so one value is tested against both
    // display_name and name.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs with no cancellation signal; the cursor is closed in finally whether mapping succeeds
    // or throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A column missing from the
      // result throws here instead of reading the wrong field.
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
      final int _cursorIndexOfOsmType = CursorUtil.getColumnIndexOrThrow(_cursor, "osm_type");
      final int _cursorIndexOfOsmId = CursorUtil.getColumnIndexOrThrow(_cursor, "osm_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
      final int _cursorIndexOfAddresstype = CursorUtil.getColumnIndexOrThrow(_cursor, "addresstype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      // Sized to the row count so the list does not grow while rows are added. An empty result
      // gives an empty list, never null.
      final List<DestinationHistory> _result = new ArrayList<DestinationHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DestinationHistory _item;
        final String _tmpPlace_id;
        // String columns are read back as null when the cell is NULL, mirroring the null checks
        // used when binding.
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlace_id = null;
        } else {
          _tmpPlace_id = _cursor.getString(_cursorIndexOfPlaceId);
        }
        final String _tmpLicence;
        if (_cursor.isNull(_cursorIndexOfLicence)) {
          _tmpLicence = null;
        } else {
          _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
        }
        final String _tmpOsm_type;
        if (_cursor.isNull(_cursorIndexOfOsmType)) {
          _tmpOsm_type = null;
        } else {
          _tmpOsm_type = _cursor.getString(_cursorIndexOfOsmType);
        }
        final long _tmpOsm_id;
        // osm_id and importance are read with no NULL check, matching how they are always bound as
        // values.
        _tmpOsm_id = _cursor.getLong(_cursorIndexOfOsmId);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlace_rank;
        if (_cursor.isNull(_cursorIndexOfPlaceRank)) {
          _tmpPlace_rank = null;
        } else {
          _tmpPlace_rank = _cursor.getString(_cursorIndexOfPlaceRank);
        }
        final double _tmpImportance;
        _tmpImportance = _cursor.getDouble(_cursorIndexOfImportance);
        final String _tmpAddresstype;
        if (_cursor.isNull(_cursorIndexOfAddresstype)) {
          _tmpAddresstype = null;
        } else {
          _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        // Arguments follow the table's column order. Swapping two String columns here would still
        // compile but would put values into the wrong properties.
        _item = new DestinationHistory(_tmpPlace_id,_tmpLicence,_tmpOsm_type,_tmpOsm_id,_tmpLat,_tmpLon,_tmpType,_tmpPlace_rank,_tmpImportance,_tmpAddresstype,_tmpName,_tmpDisplay_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row-to-object mapping as search, but over the whole table with no filter or
   * ordering. An empty table returns an empty list.
   */
  @Override
  public List<DestinationHistory> getAll() {
    final String _sql = "SELECT * FROM destination_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard is checked before the query runs, as in search.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
      final int _cursorIndexOfOsmType = CursorUtil.getColumnIndexOrThrow(_cursor, "osm_type");
      final int _cursorIndexOfOsmId = CursorUtil.getColumnIndexOrThrow(_cursor, "osm_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceRank = CursorUtil.getColumnIndexOrThrow(_cursor, "place_rank");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
      final int _cursorIndexOfAddresstype = CursorUtil.getColumnIndexOrThrow(_cursor, "addresstype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      // Pre-sized to the cursor's row count, as in search.
      final List<DestinationHistory> _result = new ArrayList<DestinationHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DestinationHistory _item;
        final String _tmpPlace_id;
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlace_id = null;
        } else {
          _tmpPlace_id = _cursor.getString(_cursorIndexOfPlaceId);
        }
        final String _tmpLicence;
        if (_cursor.isNull(_cursorIndexOfLicence)) {
          _tmpLicence = null;
        } else {
          _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
        }
        final String _tmpOsm_type;
        if (_cursor.isNull(_cursorIndexOfOsmType)) {
          _tmpOsm_type = null;
        } else {
          _tmpOsm_type = _cursor.getString(_cursorIndexOfOsmType);
        }
        final long _tmpOsm_id;
        _tmpOsm_id = _cursor.getLong(_cursorIndexOfOsmId);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlace_rank;
        if (_cursor.isNull(_cursorIndexOfPlaceRank)) {
          _tmpPlace_rank = null;
        } else {
          _tmpPlace_rank = _cursor.getString(_cursorIndexOfPlaceRank);
        }
        final double _tmpImportance;
        _tmpImportance = _cursor.getDouble(_cursorIndexOfImportance);
        final String _tmpAddresstype;
        if (_cursor.isNull(_cursorIndexOfAddresstype)) {
          _tmpAddresstype = null;
        } else {
          _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        // Builds each DestinationHistory with the same twelve arguments in the same order as
        // search, so the two mappings must change together.
        _item = new DestinationHistory(_tmpPlace_id,_tmpLicence,_tmpOsm_type,_tmpOsm_id,_tmpLat,_tmpLon,_tmpType,_tmpPlace_rank,_tmpImportance,_tmpAddresstype,_tmpName,_tmpDisplay_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are let go here, even if a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list; no column in this class goes through a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
