package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.Chat;
import com.norvedex.radar.navigation.android2023.model.History;

import converters.ChatListConverter;
import converters.PromptListConverter;

import g1.h_2;
import g1.i_2;
import g1.k0_2;
import g1.n0_2;

import g2.f_2;

import i1.a_2;
import i1.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import k1.k_2;

/**
 * Maps History to expert_history, keyed by chatId. The chat and prompts columns hold strings
 * produced by the two converters.
 */
public final class ExpertHistoryDao implements ExpertHistoryQueries {
  private final k0_2 database;

  private final i_2<History> insertAdapter;

  private final h_2<History> deleteAdapter;

  private final h_2<History> updateAdapter;

  /**
   * One instance of each converter is shared by writes and reads, so both directions use the same
   * string form.
   */
  private final ChatListConverter chatConverter = new ChatListConverter();

  private final PromptListConverter promptsConverter = new PromptListConverter();

  public ExpertHistoryDao(k0_2 database) {
    this.database = database;
    this.insertAdapter = new i_2<History>(database) {
      @Override
      public String e() {
        // INSERT OR REPLACE: saving a History whose chatId is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `expert_history` (`chatId`,`chat`,`date`,`prompts`) VALUES (?,?,?,?)";
      }

      @Override
      public void i(k_2 statement, History entity) {
        if (entity.getChatId() == null) {
          statement.F0(1);
        } else {
          statement.v(1, entity.getChatId());
        }
        // A null string from the converter takes the null branch for that column.
        final String _tmp = chatConverter.fromChatList(entity.getChat());
        if (_tmp == null) {
          statement.F0(2);
        } else {
          statement.v(2, _tmp);
        }
        // date has no null branch, and reads take it back as a long.
        statement.q0(3, entity.getDate());
        final String _tmp_1 = promptsConverter.fromPromptList(entity.getPrompts());
        if (_tmp_1 == null) {
          statement.F0(4);
        } else {
          statement.v(4, _tmp_1);
        }
      }
    };
    this.deleteAdapter = new h_2<History>(database) {
      @Override
      public String e() {
        // Deletes by chatId alone; the other fields of the History passed in are ignored.
        return "DELETE FROM `expert_history` WHERE `chatId` = ?";
      }

      @Override
      public void i(k_2 statement, History entity) {
        if (entity.getChatId() == null) {
          statement.F0(1);
        } else {
          statement.v(1, entity.getChatId());
        }
      }
    };
    this.updateAdapter = new h_2<History>(database) {
      @Override
      public String e() {
        // chatId is both set and matched from the same entity, so an update never moves a row to
        // another key. No row changes when that chatId is not stored.
        return "UPDATE OR ABORT `expert_history` SET `chatId` = ?,`chat` = ?,`date` = ?,`prompts` = ? WHERE `chatId` = ?";
      }

      @Override
      public void i(k_2 statement, History entity) {
        if (entity.getChatId() == null) {
          statement.F0(1);
        } else {
          statement.v(1, entity.getChatId());
        }
        final String _tmp = chatConverter.fromChatList(entity.getChat());
        if (_tmp == null) {
          statement.F0(2);
        } else {
          statement.v(2, _tmp);
        }
        statement.q0(3, entity.getDate());
        final String _tmp_1 = promptsConverter.fromPromptList(entity.getPrompts());
        if (_tmp_1 == null) {
          statement.F0(4);
        } else {
          statement.v(4, _tmp_1);
        }
        // Key for the WHERE clause
        if (entity.getChatId() == null) {
          statement.F0(5);
        } else {
          statement.v(5, entity.getChatId());
        }
      }
    };
  }

  @Override
  public void insert(History history) {
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.j(history);
      this.database.A();
    } finally {
      this.database.i();
    }
  }

  @Override
  public LiveData<History> observeByChatId(String chatId) {
    // LIMIT 1 keeps at most one row. A chatId with no row yields a null value rather than an
    // error.
    final String _sql = "SELECT * FROM expert_history WHERE chatId = ? LIMIT 1";
    final n0_2 _statement = n0_2.b(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.F0(_argIndex);
    } else {
      _statement.v(_argIndex, chatId);
    }
    // The same bound chatId is queried again whenever expert_history changes, so the LiveData
    // keeps following that one chat.
    return database.l().e(new String[]{"expert_history"}, false, new Callable<History>() {
      @Override
      public History call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = a_2.e(_cursor, "chatId");
          final int _cursorIndexOfChat = a_2.e(_cursor, "chat");
          final int _cursorIndexOfDate = a_2.e(_cursor, "date");
          final int _cursorIndexOfPrompts = a_2.e(_cursor, "prompts");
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
            // The converter also receives null when the column is NULL.
            _tmpChat = chatConverter.toChatList(_tmp);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final List<f_2> _tmpPrompts;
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
        }
      }

      // Every rerun of call() reuses the statement, so it is released only when this Callable is
      // finalized, not in call()'s finally.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<History>> observeAll() {
    final String _sql = "SELECT * FROM expert_history";
    final n0_2 _statement = n0_2.b(_sql, 0);
    return database.l().e(new String[]{"expert_history"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = a_2.e(_cursor, "chatId");
          final int _cursorIndexOfChat = a_2.e(_cursor, "chat");
          final int _cursorIndexOfDate = a_2.e(_cursor, "date");
          final int _cursorIndexOfPrompts = a_2.e(_cursor, "prompts");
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
            final List<f_2> _tmpPrompts;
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

      // Released here for the same reason as in observeByChatId: each rerun of call() reuses the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public History getByChatId(String chatId) {
    // There is no LIMIT; only the first row returned is mapped, and null is returned when there is
    // none.
    final String _sql = "SELECT * FROM expert_history WHERE chatId = ?";
    final n0_2 _statement = n0_2.b(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.F0(_argIndex);
    } else {
      _statement.v(_argIndex, chatId);
    }
    this.database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = a_2.e(_cursor, "chatId");
      final int _cursorIndexOfChat = a_2.e(_cursor, "chat");
      final int _cursorIndexOfDate = a_2.e(_cursor, "date");
      final int _cursorIndexOfPrompts = a_2.e(_cursor, "prompts");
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
        final List<f_2> _tmpPrompts;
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

  @Override
  public boolean existsByChatId(String chatId) {
    // EXISTS yields a single row holding 0 or 1, which is read from column 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM expert_history WHERE chatId = ?)";
    final n0_2 _statement = n0_2.b(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.F0(_argIndex);
    } else {
      _statement.v(_argIndex, chatId);
    }
    this.database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Falls back to false if the cursor has no row at all.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(History history) {
    this.database.d();
    this.database.e();
    try {
      this.deleteAdapter.j(history);
      this.database.A();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void update(History history) {
    this.database.d();
    this.database.e();
    try {
      this.updateAdapter.j(history);
      this.database.A();
    } finally {
      this.database.i();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
