package io.github.galvotra.canopenplusplus.data.database;

import androidx.room.m_2;
import androidx.room.t0_2;
import androidx.room.u0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p5.a0_2;

import q4.g_2;
import q4.j_2;

import ub.i;
import ub.u_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Each DAO is given this database, so it reads and writes through this instance only.
  private final fb.c_2 logDaoLazy = a0_2.L(() -> new LogDao_Impl(this));

  private final fb.c_2 alarmDaoLazy = a0_2.L(() -> new AlarmDao_Impl(this));

  @Override
  public u0_2 createOpenDelegate() {
    // Schema version 1. The first hash must equal the one written into room_master_table below,
    // and both must change together with any schema edit.
    final u0_2 _openDelegate = new u0_2("8d12dbe83e4e4c7532abe4d217124a07", 1, "dcd3ed132f9e51f62d992f1445206c5b") {
      @Override
      public void createAllTables(final s4.b_2 connection) {
        i.f(connection, "connection");
        // These CREATE statements must match the column maps in onValidateSchema exactly, or
        // validation fails with the Expected/Found message.
        s4.a_2.i("CREATE TABLE IF NOT EXISTS `log_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)", connection);
        s4.a_2.i("CREATE TABLE IF NOT EXISTS `log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `rawValue` TEXT NOT NULL, `displayValue` TEXT NOT NULL)", connection);
        s4.a_2.i("CREATE TABLE IF NOT EXISTS `alarm_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `alarmType` TEXT NOT NULL, `message` TEXT NOT NULL, `value` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL)", connection);
        s4.a_2.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // OR REPLACE keeps a single row under the fixed id, so running creation again overwrites
        // the hash instead of adding a row.
        s4.a_2.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d12dbe83e4e4c7532abe4d217124a07')", connection);
      }

      @Override
      public void dropAllTables(final s4.b_2 connection) {
        i.f(connection, "connection");
        // Only the three entity tables are dropped. room_master_table is left in place.
        s4.a_2.i("DROP TABLE IF EXISTS `log_sessions`", connection);
        s4.a_2.i("DROP TABLE IF EXISTS `log_entries`", connection);
        s4.a_2.i("DROP TABLE IF EXISTS `alarm_events`", connection);
      }

      @Override
      public void onCreate(final s4.b_2 connection) {
        i.f(connection, "connection");
      }

      @Override
      public void onOpen(final s4.b_2 connection) {
        i.f(connection, "connection");
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPostMigrate(final s4.b_2 connection) {
        i.f(connection, "connection");
      }

      @Override
      public void onPreMigrate(final s4.b_2 connection) {
        i.f(connection, "connection");
        a.a_2.o(connection);
      }

      @Override
      public t0_2 onValidateSchema(final s4.b_2 connection) {
        i.f(connection, "connection");
        // Tables are checked in order and the first mismatch returns at once, so a report names
        // only one table even if several differ.
        final Map<String, g_2> _columnsLogSessions = new LinkedHashMap<String, g_2>();
        _columnsLogSessions.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogSessions.put("deviceId", new g_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("deviceName", new g_2("deviceName", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("startTime", new g_2("startTime", "INTEGER", true, 0, null, 1));
        _columnsLogSessions.put("endTime", new g_2("endTime", "INTEGER", true, 0, null, 1));
        // Empty sets mean the schema has no foreign keys or indices. Nothing ties log_entries to
        // log_sessions, and lookups by sessionId scan the whole table.
        final Set _foreignKeysLogSessions = new LinkedHashSet();
        final Set _indicesLogSessions = new LinkedHashSet();
        final j_2 _infoLogSessions = new j_2("log_sessions", _columnsLogSessions, _foreignKeysLogSessions, _indicesLogSessions);
        final j_2 _existingLogSessions = q6.a_2.R("log_sessions", connection);
        // Any column added to a CREATE statement above needs a matching entry in the map for its
        // table, or this comparison fails.
        if (!_infoLogSessions.equals(_existingLogSessions)) {
          return new t0_2(false, "log_sessions(io.github.galvotra.canopenplusplus.data.database.LogSession).\n Expected:\n" + _infoLogSessions + "\n Found:\n" + _existingLogSessions);
        }
        final Map<String, g_2> _columnsLogEntries = new LinkedHashMap<String, g_2>();
        _columnsLogEntries.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogEntries.put("sessionId", new g_2("sessionId", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("timestamp", new g_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("deviceId", new g_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleId", new g_2("moduleId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleName", new g_2("moduleName", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("rawValue", new g_2("rawValue", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("displayValue", new g_2("displayValue", "TEXT", true, 0, null, 1));
        final Set _foreignKeysLogEntries = new LinkedHashSet();
        final Set _indicesLogEntries = new LinkedHashSet();
        final j_2 _infoLogEntries = new j_2("log_entries", _columnsLogEntries, _foreignKeysLogEntries, _indicesLogEntries);
        final j_2 _existingLogEntries = q6.a_2.R("log_entries", connection);
        if (!_infoLogEntries.equals(_existingLogEntries)) {
          return new t0_2(false, "log_entries(io.github.galvotra.canopenplusplus.data.database.LogEntry).\n Expected:\n" + _infoLogEntries + "\n Found:\n" + _existingLogEntries);
        }
        final Map<String, g_2> _columnsAlarmEvents = new LinkedHashMap<String, g_2>();
        _columnsAlarmEvents.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmEvents.put("timestamp", new g_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceId", new g_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceName", new g_2("deviceName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleId", new g_2("moduleId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleName", new g_2("moduleName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("alarmType", new g_2("alarmType", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("message", new g_2("message", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("value", new g_2("value", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("acknowledged", new g_2("acknowledged", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysAlarmEvents = new LinkedHashSet();
        final Set _indicesAlarmEvents = new LinkedHashSet();
        final j_2 _infoAlarmEvents = new j_2("alarm_events", _columnsAlarmEvents, _foreignKeysAlarmEvents, _indicesAlarmEvents);
        final j_2 _existingAlarmEvents = q6.a_2.R("alarm_events", connection);
        if (!_infoAlarmEvents.equals(_existingAlarmEvents)) {
          return new t0_2(false, "alarm_events(io.github.galvotra.canopenplusplus.data.database.AlarmEvent).\n Expected:\n" + _infoAlarmEvents + "\n Found:\n" + _existingAlarmEvents);
        }
        return new t0_2(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public m_2 createInvalidationTracker() {
    final Map<String, Set<String>> _shadowTablesMap = new LinkedHashMap<String, Set<String>>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // The three names must cover every entity table. The empty maps mean there are no shadow
    // tables or views.
    return new m_2(this, _shadowTablesMap, _viewTables, "log_sessions", "log_entries", "alarm_events");
  }

  @Override
  public void clearAllTables() {
    // A table added to the schema must be listed here too, or clearing leaves its rows.
    super.performClear(false, "log_sessions", "log_entries", "alarm_events");
  }

  @Override
  public List<o4.a_2> createAutoMigrations(
      final Map<ac.b_2, Object> autoMigrationSpecs) {
    i.f(autoMigrationSpecs, "autoMigrationSpecs");
    // No auto migrations exist, in line with the schema being at version 1.
    final List<o4.a_2> _autoMigrations = new ArrayList<o4.a_2>();
    return _autoMigrations;
  }

  @Override
  public Set<ac.b_2> getRequiredAutoMigrationSpecClasses() {
    final Set<ac.b_2> _autoMigrationSpecs = new LinkedHashSet<ac.b_2>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<ac.b_2, List<ac.b_2>> getRequiredTypeConverterClasses() {
    final Map<ac.b_2, List<ac.b_2>> _typeConvertersMap = new LinkedHashMap<ac.b_2, List<ac.b_2>>();
    // Both DAOs' converter lists are reported here, and any new DAO needs its own entry.
    _typeConvertersMap.put(u_2.a(LogDao.class), LogDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(u_2.a(AlarmDao.class), AlarmDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao logDao() {
    return (LogDao) logDaoLazy.getValue();
  }

  @Override
  public AlarmDao alarmDao() {
    return (AlarmDao) alarmDaoLazy.getValue();
  }
}
