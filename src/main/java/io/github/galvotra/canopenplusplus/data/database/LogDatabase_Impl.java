/*
 * Supplies the concrete database for the log_sessions, log_entries and alarm_events tables. On a
 * fresh file the open delegate creates the three tables, and when Room rebuilds destructively it
 * drops them first. The delegate checks that every table's columns match the expected shape and
 * starts the invalidation tracker, so Flows from the DAOs are told about writes. The tracker and
 * clearAllTables name the same three tables. Both DAOs are created lazily against this instance,
 * so they share its connections and change tracking.
 */
package io.github.galvotra.canopenplusplus.data.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // The DAO is built on the first logDao call and then reused, so every caller gets the same DAO
  // and its adapters.
  private final Lazy<LogDao_Impl> logDaoLazy = LazyKt.lazy(() -> new LogDao_Impl(this));

  private final Lazy<AlarmDao_Impl> alarmDaoLazy = LazyKt.lazy(() -> new AlarmDao_Impl(this));

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The two strings go to Room unchanged, and the
    // first is also written into room_master_table below, so later opens can compare it.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "8d12dbe83e4e4c7532abe4d217124a07", "dcf0a93609970b1847507eeba8190715") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // IF NOT EXISTS lets this run against a file where some tables already exist without
        // failing. AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `log_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `rawValue` TEXT NOT NULL, `displayValue` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `alarm_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `alarmType` TEXT NOT NULL, `message` TEXT NOT NULL, `value` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL)");
        // room_master_table holds a single row whose identity_hash must equal the delegate's first
        // string; OR REPLACE overwrites any earlier value in that row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d12dbe83e4e4c7532abe4d217124a07')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the three data tables are dropped; room_master_table stays and is rewritten by
        // createAllTables when the schema is recreated.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `log_sessions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `log_entries`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `alarm_events`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Without this call the tracker would not observe the tables, and Flows from
        // getAllSessions or getEntries would not re-emit after writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Expected columns are listed in declaration order. Each TableInfo.Column records the
        // name, SQLite type, NOT NULL flag and position within the primary key, which is 1 for id
        // and 0 for every other column.
        final Map<String, TableInfo.Column> _columnsLogSessions = new LinkedHashMap<String, TableInfo.Column>();
        _columnsLogSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogSessions.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsLogSessions.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        // The empty sets state that the table has no foreign keys or indices, so an existing table
        // carrying either would not match.
        final Set _foreignKeysLogSessions = new LinkedHashSet();
        final Set _indicesLogSessions = new LinkedHashSet();
        final TableInfo _infoLogSessions = new TableInfo("log_sessions", _columnsLogSessions, _foreignKeysLogSessions, _indicesLogSessions);
        // TableInfo.read inspects the table as it exists in the file, and equals compares it
        // against the expected description.
        final TableInfo _existingLogSessions = TableInfo.read(connection, "log_sessions");
        if (!_infoLogSessions.equals(_existingLogSessions)) {
          // The first mismatch ends validation and later tables are not checked. The message puts
          // the expected and found shapes side by side.
          return new RoomOpenDelegate.ValidationResult(false, "log_sessions(io.github.galvotra.canopenplusplus.data.database.LogSession).\n Expected:\n" + _infoLogSessions + "\n Found:\n" + _existingLogSessions);
        }
        final Map<String, TableInfo.Column> _columnsLogEntries = new LinkedHashMap<String, TableInfo.Column>();
        _columnsLogEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogEntries.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("rawValue", new TableInfo.Column("rawValue", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("displayValue", new TableInfo.Column("displayValue", "TEXT", true, 0, null, 1));
        final Set _foreignKeysLogEntries = new LinkedHashSet();
        final Set _indicesLogEntries = new LinkedHashSet();
        final TableInfo _infoLogEntries = new TableInfo("log_entries", _columnsLogEntries, _foreignKeysLogEntries, _indicesLogEntries);
        final TableInfo _existingLogEntries = TableInfo.read(connection, "log_entries");
        if (!_infoLogEntries.equals(_existingLogEntries)) {
          return new RoomOpenDelegate.ValidationResult(false, "log_entries(io.github.galvotra.canopenplusplus.data.database.LogEntry).\n Expected:\n" + _infoLogEntries + "\n Found:\n" + _existingLogEntries);
        }
        final Map<String, TableInfo.Column> _columnsAlarmEvents = new LinkedHashMap<String, TableInfo.Column>();
        _columnsAlarmEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("alarmType", new TableInfo.Column("alarmType", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysAlarmEvents = new LinkedHashSet();
        final Set _indicesAlarmEvents = new LinkedHashSet();
        final TableInfo _infoAlarmEvents = new TableInfo("alarm_events", _columnsAlarmEvents, _foreignKeysAlarmEvents, _indicesAlarmEvents);
        final TableInfo _existingAlarmEvents = TableInfo.read(connection, "alarm_events");
        if (!_infoAlarmEvents.equals(_existingAlarmEvents)) {
          return new RoomOpenDelegate.ValidationResult(false, "alarm_events(io.github.galvotra.canopenplusplus.data.database.AlarmEvent).\n Expected:\n" + _infoAlarmEvents + "\n Found:\n" + _existingAlarmEvents);
        }
        // Reached only when all three tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // Only these three tables are tracked; there are no shadow tables or views, hence the empty
    // maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_sessions", "log_entries", "alarm_events");
  }

  @Override
  public void clearAllTables() {
    // The false tells Room there are no foreign keys to handle while clearing. Rows of all three
    // tables are deleted, but the tables themselves stay.
    super.performClear(false, "log_sessions", "log_entries", "alarm_events");
  }

  @Override
  public List<Migration> createAutoMigrations(
      final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
    // No automatic migrations exist, so an empty list is returned, and a version change falls back
    // to the destructive rebuild set in LogDatabase.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecs = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // Keys are the DAO interfaces and each value comes from that DAO's companion; LogDao's list is
    // empty.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogDao.class), LogDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AlarmDao.class), AlarmDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao logDao() {
    // getValue creates the DAO on the first call. Kotlin's lazy is synchronized by default, so
    // concurrent first calls still share one instance.
    return logDaoLazy.getValue();
  }

  @Override
  public AlarmDao alarmDao() {
    return alarmDaoLazy.getValue();
  }
}
