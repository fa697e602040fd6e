package io.github.galvotra.canopenplusplus.data.database;

import androidx.room.p0_2;

import fb.m_2;

import gb.u_2;

import hc.e_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  public static final Companion Companion = new Companion();

  private final p0_2 __db;

  private final androidx.room.d_2<LogSession> __insertAdapterOfLogSession;

  private final androidx.room.d_2<LogEntry> __insertAdapterOfLogEntry;

  private final androidx.room.c_2<LogSession> __updateAdapterOfLogSession;

  public LogDao_Impl(final p0_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfLogSession = new androidx.room.d_2<LogSession>() {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite's AUTOINCREMENT assigns a fresh id. Any
        // other id is stored as given, and OR ABORT makes the statement fail if that id already
        // exists.
        return "INSERT OR ABORT INTO `log_sessions` (`id`,`deviceId`,`deviceName`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final s4.d_2 statement, final LogSession entity) {
        statement.f(entity.getId(), 1);
        statement.G(2, entity.getDeviceId());
        statement.G(3, entity.getDeviceName());
        statement.f(entity.getStartTime(), 4);
        statement.f(entity.getEndTime(), 5);
      }
    };
    this.__insertAdapterOfLogEntry = new androidx.room.d_2<LogEntry>() {
      @Override
      public String createQuery() {
        // Same id rule as for sessions: 0 means a new id is assigned. sessionId is not checked
        // against log_sessions, because the schema declares no foreign key.
        return "INSERT OR ABORT INTO `log_entries` (`id`,`sessionId`,`timestamp`,`deviceId`,`moduleId`,`moduleName`,`rawValue`,`displayValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final s4.d_2 statement, final LogEntry entity) {
        statement.f(entity.getId(), 1);
        statement.f(entity.getSessionId(), 2);
        statement.f(entity.getTimestamp(), 3);
        statement.G(4, entity.getDeviceId());
        statement.G(5, entity.getModuleId());
        statement.G(6, entity.getModuleName());
        statement.G(7, entity.getRawValue());
        statement.G(8, entity.getDisplayValue());
      }
    };
    this.__updateAdapterOfLogSession = new androidx.room.c_2<LogSession>() {
      @Override
      public String createQuery() {
        // The id is both the SET value and the WHERE key in the sixth placeholder, so a row's id
        // never changes. A session whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `log_sessions` SET `id` = ?,`deviceId` = ?,`deviceName` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final s4.d_2 statement, final LogSession entity) {
        statement.f(entity.getId(), 1);
        statement.G(2, entity.getDeviceId());
        statement.G(3, entity.getDeviceName());
        statement.f(entity.getStartTime(), 4);
        statement.f(entity.getEndTime(), 5);
        statement.f(entity.getId(), 6);
      }
    };
  }

  @Override
  public Object insertSession(final LogSession session,
      final jb.c_2 $completion) {
    // Unlike the other writes, the result is passed back as is, so the caller receives what
    // insertAndReturnId yields: the id of the new row.
    return a.a_2.B(__db, $completion, (connection) -> {
      return executeInsertSession(this, session, connection);
    }, false, true);
  }

  @Override
  public Object updateSession(final LogSession session, final jb.c_2 $completion) {
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      return executeUpdateSession(this, session, connection);
    }, false, true);
    // When the call suspends, the marker must be returned untouched so the caller is resumed
    // later. Otherwise the write's result is dropped and m_2.a is returned.
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  @Override
  public Object insertEntry(final LogEntry entry, final jb.c_2 $completion) {
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      return executeInsertEntry(this, entry, connection);
    }, false, true);
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  @Override
  public Object deleteAllEntries(final jb.c_2 $completion) {
    // Removes every entry of every session, not just one session's entries.
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      return executeDeleteAllEntries(connection);
    }, false, true);
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  @Override
  public e_2 getAllSessions() {
    // Newest session first, by startTime. An empty table gives an empty list.
    final String _sql = "SELECT * FROM log_sessions ORDER BY startTime DESC";
    // The table array names the tables the query reads. Keep it in step with the SQL if the query
    // ever reads another table.
    return j1.c_2.m(__db, new String[] {"log_sessions"}, (connection) -> {
      return runGetAllSessions(_sql, connection);
    });
  }

  @Override
  public e_2 getEntries(final long sessionId) {
    // Oldest entry first within one session. A sessionId with no rows gives an empty list.
    final String _sql = "SELECT * FROM log_entries WHERE sessionId = ? ORDER BY timestamp ASC";
    return j1.c_2.m(__db, new String[] {"log_entries"}, (connection) -> {
      return runGetEntries(_sql, sessionId, connection);
    });
  }

  @Override
  public Object deleteSession(final long id, final jb.c_2 $completion) {
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      // Removes only the session row. Its log_entries rows remain, since no foreign key links the
      // two tables, so deleteEntries must be called as well to drop them.
      return executeDeleteSession(id, connection);
    }, false, true);
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  @Override
  public Object deleteEntries(final long sessionId, final jb.c_2 $completion) {
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      return executeDeleteEntries(sessionId, connection);
    }, false, true);
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  @Override
  public Object deleteAllSessions(final jb.c_2 $completion) {
    Object result = a.a_2.B(__db, $completion, (connection) -> {
      return executeDeleteAllSessions(connection);
    }, false, true);
    if (result == kb.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return m_2.a;
  }

  private static m_2 executeDeleteAllSessions(s4.b_2 __connection) {
    final String _sql = "DELETE FROM log_sessions";
    return runDeleteAllSessions(_sql, __connection);
  }

  private static m_2 executeDeleteEntries(long sessionId, s4.b_2 __connection) {
    final String _sql = "DELETE FROM log_entries WHERE sessionId = ?";
    return runDeleteEntries(_sql, sessionId, __connection);
  }

  private static m_2 executeDeleteSession(long id, s4.b_2 __connection) {
    final String _sql = "DELETE FROM log_sessions WHERE id = ?";
    return runDeleteSession(_sql, id, __connection);
  }

  private static long executeInsertSession(final LogDao_Impl logDao_Impl,
      final LogSession session, s4.b_2 __connection) {
    return runInsertSession(logDao_Impl, session, __connection);
  }

  private static m_2 executeUpdateSession(final LogDao_Impl logDao_Impl, final LogSession session,
      s4.b_2 __connection) {
    return runUpdateSession(logDao_Impl, session, __connection);
  }

  private static m_2 executeInsertEntry(final LogDao_Impl logDao_Impl, final LogEntry entry,
      s4.b_2 __connection) {
    return runInsertEntry(logDao_Impl, entry, __connection);
  }

  private static m_2 executeDeleteAllEntries(s4.b_2 __connection) {
    final String _sql = "DELETE FROM log_entries";
    return runDeleteAllEntries(_sql, __connection);
  }

  private static m_2 runDeleteAllEntries(final String _sql, s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      _stmt.P();
      return m_2.a;
    } finally {
      _stmt.close();
    }
  }

  private static m_2 runDeleteAllSessions(final String _sql, s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      _stmt.P();
      return m_2.a;
    } finally {
      _stmt.close();
    }
  }

  private static m_2 runDeleteEntries(final String _sql, final long sessionId,
      s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      int _argIndex = 1;
      _stmt.f(sessionId, _argIndex);
      _stmt.P();
      return m_2.a;
    } finally {
      _stmt.close();
    }
  }

  private static m_2 runDeleteSession(final String _sql, final long id, s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      int _argIndex = 1;
      _stmt.f(id, _argIndex);
      _stmt.P();
      return m_2.a;
    } finally {
      _stmt.close();
    }
  }

  private static List runGetAllSessions(final String _sql, s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      // Column positions are looked up by name once, before the loop, so the reads do not depend
      // on the column order SELECT * returns.
      final int _columnIndexOfId = j1.c_2.q(_stmt, "id");
      final int _columnIndexOfDeviceId = j1.c_2.q(_stmt, "deviceId");
      final int _columnIndexOfDeviceName = j1.c_2.q(_stmt, "deviceName");
      final int _columnIndexOfStartTime = j1.c_2.q(_stmt, "startTime");
      final int _columnIndexOfEndTime = j1.c_2.q(_stmt, "endTime");
      final List<LogSession> _result = new ArrayList<LogSession>();
      while (_stmt.P()) {
        final LogSession _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _stmt.p(_columnIndexOfDeviceId);
        final String _tmpDeviceName;
        _tmpDeviceName = _stmt.p(_columnIndexOfDeviceName);
        final long _tmpStartTime;
        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
        _item = new LogSession(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpStartTime,_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List runGetEntries(final String _sql, final long sessionId, s4.b_2 _connection) {
    final s4.d_2 _stmt = _connection.X(_sql);
    try {
      int _argIndex = 1;
      _stmt.f(sessionId, _argIndex);
      final int _columnIndexOfId = j1.c_2.q(_stmt, "id");
      final int _columnIndexOfSessionId = j1.c_2.q(_stmt, "sessionId");
      final int _columnIndexOfTimestamp = j1.c_2.q(_stmt, "timestamp");
      final int _columnIndexOfDeviceId = j1.c_2.q(_stmt, "deviceId");
      final int _columnIndexOfModuleId = j1.c_2.q(_stmt, "moduleId");
      final int _columnIndexOfModuleName = j1.c_2.q(_stmt, "moduleName");
      final int _columnIndexOfRawValue = j1.c_2.q(_stmt, "rawValue");
      final int _columnIndexOfDisplayValue = j1.c_2.q(_stmt, "displayValue");
      // Rows are appended in query order, so the list keeps the timestamp ordering from the SQL.
      final List<LogEntry> _result = new ArrayList<LogEntry>();
      while (_stmt.P()) {
        final LogEntry _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpSessionId;
        _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
        final long _tmpTimestamp;
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
        final String _tmpDeviceId;
        _tmpDeviceId = _stmt.p(_columnIndexOfDeviceId);
        final String _tmpModuleId;
        _tmpModuleId = _stmt.p(_columnIndexOfModuleId);
        final String _tmpModuleName;
        _tmpModuleName = _stmt.p(_columnIndexOfModuleName);
        final String _tmpRawValue;
        _tmpRawValue = _stmt.p(_columnIndexOfRawValue);
        final String _tmpDisplayValue;
        _tmpDisplayValue = _stmt.p(_columnIndexOfDisplayValue);
        _item = new LogEntry(_tmpId,_tmpSessionId,_tmpTimestamp,_tmpDeviceId,_tmpModuleId,_tmpModuleName,_tmpRawValue,_tmpDisplayValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static long runInsertSession(final LogDao_Impl logDao_Impl, final LogSession session,
      s4.b_2 _connection) {
    // The insert runs through the adapter built in the constructor, so the nullif id rule applies
    // here too.
    return logDao_Impl.__insertAdapterOfLogSession.insertAndReturnId(_connection, session);
  }

  private static m_2 runInsertEntry(final LogDao_Impl logDao_Impl, final LogEntry entry,
      s4.b_2 _connection) {
    logDao_Impl.__insertAdapterOfLogEntry.insert(_connection, entry);
    return m_2.a;
  }

  private static m_2 runUpdateSession(final LogDao_Impl logDao_Impl, final LogSession session,
      s4.b_2 _connection) {
    logDao_Impl.__updateAdapterOfLogSession.handle(_connection, session);
    return m_2.a;
  }

  public static final class Companion {
    private Companion() {}

    public final List<ac.b_2> getRequiredConverters() {
      return u_2.i_2;
    }
  }
}
