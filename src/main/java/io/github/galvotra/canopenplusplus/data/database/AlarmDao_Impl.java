/*
 * Moves AlarmEvent objects to and from the alarm_events table through Room. Each write method
 * hands a block to DBUtil.performSuspending as a writable, transactional operation. acknowledgeAll
 * and deleteAll pass lambdas straight to their perform helper, and the others pass
 * AlarmEventLambda or AlarmIdLambda objects built from the event or id. The two readers wrap their
 * query in FlowUtil.createFlow, watching alarm_events, so the query runs again after that table
 * changes. Each perform helper fixes the SQL text, and its execute counterpart prepares, binds,
 * steps and closes the statement. alarmType is stored as its constant name through the two private
 * converters.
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmDao_Impl implements AlarmDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert; it pairs the INSERT text with the
     * ten-column binding below.
     */
    private final EntityInsertAdapter __insertAdapterOfAlarmEvent;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfAlarmEvent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No converter classes are needed, because AlarmType is converted by the private methods
         * of this class.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    static {
        $stable = 8;
    }

    public AlarmDao_Impl(RoomDatabase __db) {
        // A null database throws NullPointerException here, before either adapter is built.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfAlarmEvent = new EntityInsertAdapter() {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an event with id 0 does not insert
                // the literal key 0.
                return "INSERT OR ABORT INTO `alarm_events` (`id`,`timestamp`,`deviceId`,`deviceName`,`moduleId`,`moduleName`,`alarmType`,`message`,`value`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                // The untyped entry point casts and forwards, so passing anything other than an
                // AlarmEvent throws ClassCastException.
                bind(statement, (AlarmEvent) obj);
            }

            public void bind(SQLiteStatement statement, AlarmEvent entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // Parameter indexes are 1-based and must follow the column order in the query.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindText(3, entity.getDeviceId());
                statement.bindText(4, entity.getDeviceName());
                statement.bindText(5, entity.getModuleId());
                statement.bindText(6, entity.getModuleName());
                // A null alarmType makes the switch in __AlarmType_enumToString throw
                // NullPointerException.
                statement.bindText(7, AlarmDao_Impl.this.__AlarmType_enumToString(entity.getAlarmType()));
                statement.bindText(8, entity.getMessage());
                statement.bindText(9, entity.getValue());
                // The boolean is stored as 1 or 0; the reader treats any non-zero value as true.
                statement.bindLong(10, entity.getAcknowledged() ? 1 : 0);
            }
        };
        this.__updateAdapterOfAlarmEvent = new EntityDeleteOrUpdateAdapter() {
            @Override
            public String createQuery() {
                // The id is bound twice, once as a new value and once in the WHERE clause; for an
                // event with id 7 this becomes SET id = 7 ... WHERE id = 7, so the key is
                // rewritten to itself.
                return "UPDATE OR ABORT `alarm_events` SET `id` = ?,`timestamp` = ?,`deviceId` = ?,`deviceName` = ?,`moduleId` = ?,`moduleName` = ?,`alarmType` = ?,`message` = ?,`value` = ?,`acknowledged` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bind(statement, (AlarmEvent) obj);
            }

            public void bind(SQLiteStatement statement, AlarmEvent entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindText(3, entity.getDeviceId());
                statement.bindText(4, entity.getDeviceName());
                statement.bindText(5, entity.getModuleId());
                statement.bindText(6, entity.getModuleName());
                statement.bindText(7, AlarmDao_Impl.this.__AlarmType_enumToString(entity.getAlarmType()));
                statement.bindText(8, entity.getMessage());
                statement.bindText(9, entity.getValue());
                statement.bindLong(10, entity.getAcknowledged() ? 1 : 0);
                // Index 11 is the WHERE parameter, after the ten SET values.
                statement.bindLong(11, entity.getId());
            }
        };
    }

    @Override
    public Object insert(AlarmEvent event, Continuation continuation) {
        // Unlike the other writers, insert returns the block's result as it is instead of
        // replacing it with Unit.INSTANCE. The booleans mean not read-only and inside a
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, new AlarmEventLambda(this, event, 0), continuation);
    }

    @Override
    public Object update(AlarmEvent event, Continuation continuation) {
        Object obj = DBUtil.performSuspending(this.__db, false, true, new AlarmEventLambda(this, event, 1), continuation);
        // Returns the suspension marker while suspended; otherwise always Unit.INSTANCE, whatever the
        // block produced.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Flow<List<AlarmEvent>> getAll() {
        // The false argument runs each query outside a transaction; the table array decides which
        // changes cause a new emission.
        return FlowUtil.createFlow(this.__db, false, new String[] {"alarm_events"}, connection -> performGetAll(this, connection));
    }

    @Override
    public Flow<Integer> unacknowledgedCount() {
        return FlowUtil.createFlow(this.__db, false, new String[] {"alarm_events"}, connection -> performUnacknowledgedCount(connection));
    }

    @Override
    public Object acknowledgeAll(Continuation continuation) {
        Object obj = DBUtil.performSuspending(this.__db, false, true, connection -> performAcknowledgeAll(connection), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object acknowledge(long id, Continuation continuation) {
        Object obj = DBUtil.performSuspending(this.__db, false, true, new AlarmIdLambda(id, 0), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        Object obj = DBUtil.performSuspending(this.__db, false, true, connection -> performDeleteAll(connection), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object delete(long id, Continuation continuation) {
        Object obj = DBUtil.performSuspending(this.__db, false, true, new AlarmIdLambda(id, 1), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    /**
     * Each perform helper is public and static so the lambda objects can call it; it only fixes
     * the SQL and forwards.
     */
    public static Unit performDelete(long id, SQLiteConnection connection) {
        return executeDelete("DELETE FROM alarm_events WHERE id = ?", id, connection);
    }

    public static Unit performAcknowledge(long id, SQLiteConnection connection) {
        // An id that matches no row changes nothing and raises no error; the same holds for
        // performDelete.
        return executeAcknowledge("UPDATE alarm_events SET acknowledged = 1 WHERE id = ?", id, connection);
    }

    public static Unit performDeleteAll(SQLiteConnection connection) {
        return executeDeleteAll("DELETE FROM alarm_events", connection);
    }

    public static Unit performUpdate(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, SQLiteConnection connection) {
        return executeUpdate(alarmDao_Impl, event, connection);
    }

    public static Unit performAcknowledgeAll(SQLiteConnection connection) {
        // Marks every row, including rows that are already acknowledged.
        return executeAcknowledgeAll("UPDATE alarm_events SET acknowledged = 1", connection);
    }

    public static List<AlarmEvent> performGetAll(AlarmDao_Impl alarmDao_Impl, SQLiteConnection connection) {
        // Newest first; rows with equal timestamps come back in no defined order.
        return executeGetAll("SELECT * FROM alarm_events ORDER BY timestamp DESC", alarmDao_Impl, connection);
    }

    public static long performInsert(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, SQLiteConnection connection) {
        return executeInsert(alarmDao_Impl, event, connection);
    }

    public static int performUnacknowledgedCount(SQLiteConnection connection) {
        // For example, with rows acknowledged = 0, 1, 0 the query yields 2.
        return executeUnacknowledgedCount("SELECT COUNT(*) FROM alarm_events WHERE acknowledged = 0", connection);
    }

    private static final long executeInsert(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // insertAndReturnId returns the row id SQLite assigned. Under INSERT OR ABORT, a
        // constraint conflict aborts the statement and throws.
        return alarmDao_Impl.__insertAdapterOfAlarmEvent.insertAndReturnId(connection, event);
    }

    private static final Unit executeUpdate(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // The count of changed rows is discarded, so an event whose id has no row is silently
        // ignored.
        alarmDao_Impl.__updateAdapterOfAlarmEvent.handle(connection, event);
        return Unit.INSTANCE;
    }

    private static final List<AlarmEvent> executeGetAll(String sql, AlarmDao_Impl alarmDao_Impl, SQLiteConnection connection) {
        try {
            ArrayList<AlarmEvent> result;
            Intrinsics.checkNotNullParameter(connection, "_connection");

            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Column positions are looked up once, before stepping; a missing column throws
                // before any row is read.
                int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                int columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
                int columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                int columnIndexOfModuleId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moduleId");
                int columnIndexOfModuleName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moduleName");
                int columnIndexOfAlarmType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alarmType");
                int columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
                int columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                int columnIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "acknowledged");
                result = new ArrayList<>();
                // step() returns false after the last row, so an empty table yields an empty list.
                while (statement.step()) {
                    long id = statement.getLong(columnIndexOfId);
                    long timestamp = statement.getLong(columnIndexOfTimestamp);
                    String deviceId = statement.getText(columnIndexOfDeviceId);
                    String deviceName = statement.getText(columnIndexOfDeviceName);
                    String moduleId = statement.getText(columnIndexOfModuleId);
                    String moduleName = statement.getText(columnIndexOfModuleName);
                    // An unknown stored name throws from the converter and ends the whole read; no
                    // partial list is returned.
                    AlarmType alarmType = alarmDao_Impl.__AlarmType_stringToEnum(statement.getText(columnIndexOfAlarmType));
                    String message = statement.getText(columnIndexOfMessage);
                    String value = statement.getText(columnIndexOfValue);
                    // Any non-zero value reads as true; for example, 2 becomes true.
                    boolean acknowledged = ((int) statement.getLong(columnIndexOfAcknowledged)) != 0;
                    result.add(new AlarmEvent(id, timestamp, deviceId, deviceName, moduleId, moduleName, alarmType, message, value, acknowledged));
                }

            } finally {
                // Closing in finally releases the statement even when a row fails to convert.
                statement.close();
            }
            return result;
        } catch (Throwable thrown) {
            // The original throwable leaves unwrapped, whether it came from preparing, stepping or
            // converting.
            throw rethrow(thrown);
        }
    }

    private static final int executeUnacknowledgedCount(String sql, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // COUNT(*) yields one row; the 0 below covers the case where step still finds
                // none. The long is narrowed to int.
                if (statement.step()) {
                    return ((int) statement.getLong(0));
                }
                return 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final Unit executeAcknowledgeAll(String sql, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // One step runs the UPDATE, because the statement returns no rows to iterate.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final Unit executeAcknowledge(String sql, long id, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final Unit executeDeleteAll(String sql, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final Unit executeDelete(String sql, long id, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final String __AlarmType_enumToString(AlarmType alarmType) {
        String name;
        // A null alarmType throws NullPointerException at the switch. A constant added to
        // AlarmType without a case here reaches default and throws NoWhenBranchMatchedException,
        // so both converters must be extended together.
        switch (alarmType) {
            case VALUE_CHANGE:
                name = "VALUE_CHANGE";
                break;
            case THRESHOLD_WARN:
                name = "THRESHOLD_WARN";
                break;
            case THRESHOLD_ALARM:
                name = "THRESHOLD_ALARM";
                break;
            case CANOPEN_DIAGNOSIS:
                name = "CANOPEN_DIAGNOSIS";
                break;
            case CONNECTION_LOST:
                name = "CONNECTION_LOST";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

    private final AlarmType __AlarmType_stringToEnum(String name) {
        AlarmType alarmType;
        // Matching is exact and case-sensitive, so "value_change" falls to default. A null name
        // throws NullPointerException at the switch.
        switch (name) {
            case "CANOPEN_DIAGNOSIS":
                alarmType = AlarmType.CANOPEN_DIAGNOSIS;
                break;
            case "CONNECTION_LOST":
                alarmType = AlarmType.CONNECTION_LOST;
                break;
            case "THRESHOLD_ALARM":
                alarmType = AlarmType.THRESHOLD_ALARM;
                break;
            case "THRESHOLD_WARN":
                alarmType = AlarmType.THRESHOLD_WARN;
                break;
            case "VALUE_CHANGE":
                alarmType = AlarmType.VALUE_CHANGE;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(name));
        }
        return alarmType;
    }

    // Rethrows any throwable unchecked, so checked exceptions from close() pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is thrown without
        // wrapping and the RuntimeException return is never produced; callers write throw
        // rethrow(...) only so the compiler sees the method end.
        throw (T) thrown;
    }

}
