/*
 * Keeps chat histories in the expert_history table through Room, one row per chatId holding the
 * chat list, a date and the prompt list. Two converter instances turn the List<Chat> and
 * List<ChatMessage> fields into single strings on the way in and back into lists on the way out.
 * Every write adapter and every read path calls them in the same column order. Insert, update and
 * delete each run in their own transaction. Blocking reads query directly, and two observe methods
 * return LiveData that re-runs its query when Room reports that the table has changed.
 */
package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.Chat;
import com.norvedex.radar.navigation.android2023.model.History;

import converters.ChatListConverter;
import converters.PromptListConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.aallam.openai.api.chat.ChatMessage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExpertHistoryDao implements ExpertHistoryQueries {
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so inserting a History whose key conflicts with a stored row replaces
   * that row.
   */
  private final EntityInsertionAdapter<History> insertAdapter;

  /**
   * Deletes by chatId only; the other fields of the passed History are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<History> deleteAdapter;

  /**
   * Rewrites all four columns of the row with the entity's chatId. That id is bound twice, once as
   * the new value and once for WHERE, so the key never changes.
   */
  private final EntityDeletionOrUpdateAdapter<History> updateAdapter;

  /**
   * Both converters belong to this DAO instance and are shared by the writers and every reader.
   */
  private final ChatListConverter chatConverter = new ChatListConverter();

  private final PromptListConverter promptsConverter = new PromptListConverter();

  public ExpertHistoryDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<History>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `expert_history` (`chatId`,`chat`,`date`,`prompts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        if (entity.getChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatId());
        }
        // The chat list is stored as whatever string the converter returns; a null result is
        // stored as SQL NULL.
        final String _tmp = chatConverter.fromChatList(entity.getChat());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // date is bound as an integer with no null check, so it is never NULL in the table.
        statement.bindLong(3, entity.getDate());
        final String _tmp_1 = promptsConverter.fromPromptList(entity.getPrompts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<History>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `expert_history` WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        // A null chatId binds NULL, and chatId = NULL matches no row, so nothing is deleted.
        if (entity.getChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<History>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its changes on a constraint failure. The
        // exception then reaches update, whose transaction rolls back.
        return "UPDATE OR ABORT `expert_history` SET `chatId` = ?,`chat` = ?,`date` = ?,`prompts` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        if (entity.getChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChatId());
        }
        final String _tmp = chatConverter.fromChatList(entity.getChat());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getDate());
        final String _tmp_1 = promptsConverter.fromPromptList(entity.getPrompts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Key for the WHERE clause
        if (entity.getChatId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChatId());
        }
      }
    };
  }

  /**
   * The single row is written in its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public void insert(History history) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(history);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The returned LiveData emits the History with this chatId, or null when there is none. It
   * re-runs the query each time Room's invalidation tracker reports a change to expert_history
   * while the LiveData is observed. The bound statement lives as long as the LiveData and returns
   * to the pool only when the Callable is finalized.
   */
  @Override
  public LiveData<History> observeByChatId(String chatId) {
    final String _sql = "SELECT * FROM expert_history WHERE chatId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // false tells Room not to wrap each run of the Callable in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"expert_history"}, false, new Callable<History>() {
      @Override
      public History call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "prompts");
          final History _result;
          // Only the first row is mapped; an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final List<Chat> _tmpChat;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChat);
            }
            // The converter receives the raw string, null included, so what a NULL column becomes
            // is decided by toChatList.
            _tmpChat = chatConverter.toChatList(_tmp);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<ChatMessage> _tmpPrompts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPrompts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrompts);
            }
            _tmpPrompts = promptsConverter.toPromptList(_tmp_1);
            _result = new History(_tmpChatId,_tmpChat,_tmpDate,_tmpPrompts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Releasing here ties the pooled statement to garbage collection of the Callable rather than
      // to any single query run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the whole table as a list in SQLite's row order and re-queries on every change to
   * expert_history. An empty table emits an empty list.
   */
  @Override
  public LiveData<List<History>> observeAll() {
    final String _sql = "SELECT * FROM expert_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"expert_history"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "prompts");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final History _item;
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final List<Chat> _tmpChat;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChat);
            }
            _tmpChat = chatConverter.toChatList(_tmp);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<ChatMessage> _tmpPrompts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPrompts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrompts);
            }
            _tmpPrompts = promptsConverter.toPromptList(_tmp_1);
            _item = new History(_tmpChatId,_tmpChat,_tmpDate,_tmpPrompts);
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
   * Blocking lookup that maps only the first matching row and returns null when there is none. A
   * null chatId binds NULL and so always returns null.
   */
  @Override
  public History getByChatId(String chatId) {
    final String _sql = "SELECT * FROM expert_history WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "prompts");
      final History _result;
      if (_cursor.moveToFirst()) {
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final List<Chat> _tmpChat;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChat)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChat);
        }
        _tmpChat = chatConverter.toChatList(_tmp);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final List<ChatMessage> _tmpPrompts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrompts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrompts);
        }
        _tmpPrompts = promptsConverter.toPromptList(_tmp_1);
        _result = new History(_tmpChatId,_tmpChat,_tmpDate,_tmpPrompts);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * EXISTS yields one row holding 0 or 1 in column 0, which is read here as a boolean; the false
   * branch for an empty cursor is a fallback. A null chatId gives false.
   */
  @Override
  public boolean existsByChatId(String chatId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM expert_history WHERE chatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the keyed DELETE in a transaction. Deleting a History that is not stored changes nothing.
   */
  @Override
  public void delete(History history) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(history);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * A History with no stored row updates nothing; this call does not insert it.
   */
  @Override
  public void update(History history) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(history);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns an immutable empty list, because the two converters used here are created directly as
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
