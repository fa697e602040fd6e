/*
 * Implements LogDao on top of a RoomDatabase, storing recording sessions in log_sessions and their
 * sampled values in log_entries. Each public suspend method hands a lambda to
 * DBUtil.performSuspending, which runs it on a writable connection inside a transaction. The
 * lambda passes through an execute helper to a run helper, which either prepares, binds, steps and
 * closes one statement or delegates to one of the three adapters built in the constructor. The two
 * query methods instead return Flows from FlowUtil.createFlow, which re-run their SELECT whenever
 * the watched table changes. All helpers are static, so those that need an adapter receive the DAO
 * instance as an argument.
 */
package io.github.galvotra.canopenplusplus.data.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // The companion exposes getRequiredConverters, which LogDatabase_Impl reads when it builds its
  // type-converter map.
  public static final Companion Companion = new Companion();

  private final RoomDatabase __db;

  // Adapters are created once per DAO and reused for every insert or update. Each pairs one SQL
  // text with a bind method whose positions must match the placeholders in order.
  private final EntityInsertAdapter<LogSession> __insertAdapterOfLogSession;

  private final EntityInsertAdapter<LogEntry> __insertAdapterOfLogEntry;

  private final EntityDeleteOrUpdateAdapter<LogSession> __updateAdapterOfLogSession;

  public LogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLogSession = new EntityInsertAdapter<LogSession>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so AUTOINCREMENT assigns the next id. A
        // session built with id 0 gets a fresh row, while one with id 7 is inserted as 7 and,
        // because of OR ABORT, fails if row 7 already exists.
        return "INSERT OR ABORT INTO `log_sessions` (`id`,`deviceId`,`deviceName`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final LogSession entity) {
        // Bind positions 1 to 5 follow the column list in createQuery; reordering either side
        // stores values in the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindText(3, entity.getDeviceName());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
      }
    };
    this.__insertAdapterOfLogEntry = new EntityInsertAdapter<LogEntry>() {
      @Override
      public String createQuery() {
        // The same nullif(?, 0) rule applies as for sessions: an id of 0 lets the database choose
        // the id.
        return "INSERT OR ABORT INTO `log_entries` (`id`,`sessionId`,`timestamp`,`deviceId`,`moduleId`,`moduleName`,`rawValue`,`displayValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final LogEntry entity) {
        // Eight positions match the eight columns in createQuery order. sessionId ties the entry
        // to a log_sessions row only by value, with no foreign key behind it.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindText(4, entity.getDeviceId());
        statement.bindText(5, entity.getModuleId());
        statement.bindText(6, entity.getModuleName());
        statement.bindText(7, entity.getRawValue());
        statement.bindText(8, entity.getDisplayValue());
      }
    };
    this.__updateAdapterOfLogSession = new EntityDeleteOrUpdateAdapter<LogSession>() {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 rewrites id to the entity's own value and position 6
        // selects the row, so the row keeps its id. If no row has that id, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `log_sessions` SET `id` = ?,`deviceId` = ?,`deviceName` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final LogSession entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindText(3, entity.getDeviceName());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
        // Position 6 feeds the WHERE clause, so the row updated is the one whose id the entity
        // carries.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Returns either the suspension marker or the boxed row id from insertAndReturnId, so the caller
  // receives the id assigned through the nullif rule.
  @Override
  public Object insertSession(final LogSession session,
      final Continuation $completion) {
    // The arguments false and true ask for a writable connection and a transaction, so the insert
    // is committed or rolled back as a whole.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeInsertSession(this, session, connection);
    }, $completion);
  }

  @Override
  public Object updateSession(final LogSession session, final Continuation $completion) {
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeUpdateSession(this, session, connection);
    }, $completion);
    // When the call suspends, the marker must be returned untouched so the caller is resumed
    // later. Otherwise the write's result is dropped and Unit.INSTANCE is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  // Inserts one entry; unlike insertSession, the assigned id is not returned.
  @Override
  public Object insertEntry(final LogEntry entry, final Continuation $completion) {
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeInsertEntry(this, entry, connection);
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteAllEntries(final Continuation $completion) {
    // Removes every row of log_entries across all sessions and leaves log_sessions as it is.
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeDeleteAllEntries(connection);
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow<List<LogSession>> getAllSessions() {
    // Returns the newest session first by startTime; sessions with equal startTime come back in no
    // defined order.
    final String _sql = "SELECT * FROM log_sessions ORDER BY startTime DESC";
    // The flow watches only log_sessions, so writes to log_entries do not re-run this query. The
    // false means the query runs without a wrapping transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"log_sessions"}, (connection) -> {
      return runGetAllSessions(_sql, connection);
    });
  }

  @Override
  public Flow<List<LogEntry>> getEntries(final long sessionId) {
    // Returns the oldest entry first; an unknown sessionId yields an empty list rather than an
    // error.
    final String _sql = "SELECT * FROM log_entries WHERE sessionId = ? ORDER BY timestamp ASC";
    // The lambda captures sessionId, so every re-run after a change to log_entries uses the same
    // id.
    return FlowUtil.createFlow(__db, false, new String[] {"log_entries"}, (connection) -> {
      return runGetEntries(_sql, sessionId, connection);
    });
  }

  @Override
  public Object deleteSession(final long id, final Continuation $completion) {
    // Deletes only the session row. Entries whose sessionId matches stay in log_entries unless
    // deleteEntries is also called, since the schema declares no foreign key that would cascade.
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeDeleteSession(id, connection);
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteEntries(final long sessionId, final Continuation $completion) {
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeDeleteEntries(sessionId, connection);
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteAllSessions(final Continuation $completion) {
    // Empties log_sessions only; entries remain until deleteAllEntries runs.
    Object result = DBUtil.performSuspending(__db, false, true, (connection) -> {
      return executeDeleteAllSessions(connection);
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  private static Unit executeDeleteAllSessions(SQLiteConnection __connection) {
    final String _sql = "DELETE FROM log_sessions";
    return runDeleteAllSessions(_sql, __connection);
  }

  private static Unit executeDeleteEntries(long sessionId, SQLiteConnection __connection) {
    final String _sql = "DELETE FROM log_entries WHERE sessionId = ?";
    return runDeleteEntries(_sql, sessionId, __connection);
  }

  private static Unit executeDeleteSession(long id, SQLiteConnection __connection) {
    final String _sql = "DELETE FROM log_sessions WHERE id = ?";
    return runDeleteSession(_sql, id, __connection);
  }

  // The DAO instance is passed in because the static run helper needs its insert-adapter field.
  private static long executeInsertSession(final LogDao_Impl logDao_Impl,
      final LogSession session, SQLiteConnection __connection) {
    return runInsertSession(logDao_Impl, session, __connection);
  }

  private static Unit executeUpdateSession(final LogDao_Impl logDao_Impl, final LogSession session,
      SQLiteConnection __connection) {
    return runUpdateSession(logDao_Impl, session, __connection);
  }

  private static Unit executeInsertEntry(final LogDao_Impl logDao_Impl, final LogEntry entry,
      SQLiteConnection __connection) {
    return runInsertEntry(logDao_Impl, entry, __connection);
  }

  private static Unit executeDeleteAllEntries(SQLiteConnection __connection) {
    final String _sql = "DELETE FROM log_entries";
    return runDeleteAllEntries(_sql, __connection);
  }

  private static Unit runDeleteAllEntries(final String _sql, SQLiteConnection _connection) {
    // Each run helper prepares its own statement and closes it in finally, so the statement is
    // released even when step or a column lookup throws.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // A single step executes the DELETE; a statement that matches no rows still completes
      // normally.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Unit runDeleteAllSessions(final String _sql, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Unit runDeleteEntries(final String _sql, final long sessionId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Argument indexes start at 1, matching the single placeholder in the SQL.
      _stmt.bindLong(_argIndex, sessionId);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Unit runDeleteSession(final String _sql, final long id, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static List<LogSession> runGetAllSessions(final String _sql, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // if the result set lacks one of these columns.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
      final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
      final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
      final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
      final List<LogSession> _result = new ArrayList<LogSession>();
      // step returns false after the last row, so an empty table yields an empty list rather than
      // null.
      while (_stmt.step()) {
        final LogSession _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpDeviceId;
        // getText is read without a null check, which the NOT NULL declaration on every column of
        // the table permits.
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
        final String _tmpDeviceName;
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        // The values are passed positionally, so this argument order must match LogSession's
        // constructor order.
        _item = new LogSession(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpStartTime,_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<LogEntry> runGetEntries(final String _sql, final long sessionId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sessionId);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
      final int _columnIndexOfModuleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moduleId");
      final int _columnIndexOfModuleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moduleName");
      final int _columnIndexOfRawValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawValue");
      final int _columnIndexOfDisplayValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayValue");
      final List<LogEntry> _result = new ArrayList<LogEntry>();
      // Rows are added in the order SQLite returns them, which the ORDER BY timestamp ASC fixes.
      while (_stmt.step()) {
        final LogEntry _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpSessionId;
        _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
        final long _tmpTimestamp;
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
        final String _tmpDeviceId;
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
        final String _tmpModuleId;
        _tmpModuleId = _stmt.getText(_columnIndexOfModuleId);
        final String _tmpModuleName;
        _tmpModuleName = _stmt.getText(_columnIndexOfModuleName);
        final String _tmpRawValue;
        _tmpRawValue = _stmt.getText(_columnIndexOfRawValue);
        final String _tmpDisplayValue;
        _tmpDisplayValue = _stmt.getText(_columnIndexOfDisplayValue);
        // The eight values are passed positionally, so this list must follow LogEntry's
        // constructor order.
        _item = new LogEntry(_tmpId,_tmpSessionId,_tmpTimestamp,_tmpDeviceId,_tmpModuleId,_tmpModuleName,_tmpRawValue,_tmpDisplayValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static long runInsertSession(final LogDao_Impl logDao_Impl, final LogSession session,
      SQLiteConnection _connection) {
    // insertAndReturnId runs the adapter's INSERT and returns the new row's id, which travels back
    // through executeInsertSession to insertSession.
    return logDao_Impl.__insertAdapterOfLogSession.insertAndReturnId(_connection, session);
  }

  private static Unit runInsertEntry(final LogDao_Impl logDao_Impl, final LogEntry entry,
      SQLiteConnection _connection) {
    // insert does not report the new id, so entry ids are visible only by reading entries back
    // through getEntries.
    logDao_Impl.__insertAdapterOfLogEntry.insert(_connection, entry);
    return Unit.INSTANCE;
  }

  private static Unit runUpdateSession(final LogDao_Impl logDao_Impl, final LogSession session,
      SQLiteConnection _connection) {
    // handle binds the entity into the UPDATE and runs it; its outcome is ignored and Unit is
    // returned.
    logDao_Impl.__updateAdapterOfLogSession.handle(_connection, session);
    return Unit.INSTANCE;
  }

  public static final class Companion {
    private Companion() {}

    /**
     * Returns an empty list; every field of this DAO's entities maps directly to INTEGER or TEXT.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }
}
