package io.github.galvotra.canopenplusplus.data.database;

import androidx.datastore.preferences.protobuf.f1_2;
import androidx.room.a0_2;
import androidx.room.p0_2;

import fb.m_2;

import gb.u_2;

import hc.e_2;

import java.util.ArrayList;
import java.util.List;

import ub.i;

/**
 * Every query here targets the alarm_events table.
 */
public final class AlarmDao_Impl implements AlarmDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final p0_2 __db;
    private final androidx.room.d_2 __insertAdapterOfAlarmEvent;
    private final androidx.room.c_2 __updateAdapterOfAlarmEvent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(ub.e_2 marker) {
            this();
        }

        public final List<ac.b_2> getRequiredConverters() {
            return u_2.i_2;
        }
    }

    static {
        $stable = 8;
    }

    public AlarmDao_Impl(p0_2 __db) {
        i.f(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfAlarmEvent = new androidx.room.d_2() {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL so the database assigns the key, e.g. id 0
                // gets a fresh id while id 5 is stored as 5. OR ABORT fails the insert on a
                // constraint conflict such as an existing id.
                return "INSERT OR ABORT INTO `alarm_events` (`id`,`timestamp`,`deviceId`,`deviceName`,`moduleId`,`moduleName`,`alarmType`,`message`,`value`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(s4.d_2 statement, Object obj) {
                bind(statement, (AlarmEvent) obj);
            }

            public void bind(s4.d_2 statement, AlarmEvent entity) {
                i.f(statement, "statement");
                i.f(entity, "entity");
                // Parameter indexes are 1-based and must follow the column order in the query; f
                // takes (value, index) while G takes (index, value).
                statement.f(entity.getId(), 1);
                statement.f(entity.getTimestamp(), 2);
                statement.G(3, entity.getDeviceId());
                statement.G(4, entity.getDeviceName());
                statement.G(5, entity.getModuleId());
                statement.G(6, entity.getModuleName());
                // The enum is stored as its constant name, so renaming a constant makes older rows
                // fail to read back.
                statement.G(7, AlarmDao_Impl.this.__AlarmType_enumToString(entity.getAlarmType()));
                statement.G(8, entity.getMessage());
                statement.G(9, entity.getValue());
                // Booleans are stored as 1 or 0.
                statement.f((long) (entity.getAcknowledged() ? 1 : 0), 10);
            }
        };
        this.__updateAdapterOfAlarmEvent = new androidx.room.c_2() {
            @Override
            public String createQuery() {
                // The id is set to itself, since parameter 11 binds the same entity id; when no
                // row has that id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `alarm_events` SET `id` = ?,`timestamp` = ?,`deviceId` = ?,`deviceName` = ?,`moduleId` = ?,`moduleName` = ?,`alarmType` = ?,`message` = ?,`value` = ?,`acknowledged` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(s4.d_2 statement, Object obj) {
                bind(statement, (AlarmEvent) obj);
            }

            public void bind(s4.d_2 statement, AlarmEvent entity) {
                i.f(statement, "statement");
                i.f(entity, "entity");
                statement.f(entity.getId(), 1);
                statement.f(entity.getTimestamp(), 2);
                statement.G(3, entity.getDeviceId());
                statement.G(4, entity.getDeviceName());
                statement.G(5, entity.getModuleId());
                statement.G(6, entity.getModuleName());
                statement.G(7, AlarmDao_Impl.this.__AlarmType_enumToString(entity.getAlarmType()));
                statement.G(8, entity.getMessage());
                statement.G(9, entity.getValue());
                statement.f((long) (entity.getAcknowledged() ? 1 : 0), 10);
                // Binds the WHERE clause, not a column value.
                statement.f(entity.getId(), 11);
            }
        };
    }

    @Override
    public Object insert(AlarmEvent event, jb.c_2 continuation) {
        // The result is passed through unchanged, carrying the row id from executeInsert.
        return a.a_2.B(this.__db, continuation, new AlarmEventLambda(this, event, 0), false, true);
    }

    @Override
    public Object update(AlarmEvent event, jb.c_2 continuation) {
        Object obj = a.a_2.B(this.__db, continuation, new AlarmEventLambda(this, event, 1), false, true);
        // Returns the suspension marker while suspended; otherwise always m_2.a, whatever the
        // block produced.
        return obj == kb.a_2.COROUTINE_SUSPENDED ? obj : m_2.a;
    }

    @Override
    public e_2 getAll() {
        String[] strArr = {"alarm_events"};
        return j1.c_2.m(this.__db, strArr, new a0_2(5, this));
    }

    @Override
    public e_2 unacknowledgedCount() {
        String[] strArr = {"alarm_events"};
        return j1.c_2.m(this.__db, strArr, new androidx.room.f1_2(5));
    }

    @Override
    public Object acknowledgeAll(jb.c_2 continuation) {
        Object obj = a.a_2.B(this.__db, continuation, new androidx.room.f1_2(6), false, true);
        return obj == kb.a_2.COROUTINE_SUSPENDED ? obj : m_2.a;
    }

    @Override
    public Object acknowledge(long id, jb.c_2 continuation) {
        Object obj = a.a_2.B(this.__db, continuation, new AlarmIdLambda(id, 0), false, true);
        return obj == kb.a_2.COROUTINE_SUSPENDED ? obj : m_2.a;
    }

    @Override
    public Object deleteAll(jb.c_2 continuation) {
        Object obj = a.a_2.B(this.__db, continuation, new androidx.room.f1_2(4), false, true);
        return obj == kb.a_2.COROUTINE_SUSPENDED ? obj : m_2.a;
    }

    @Override
    public Object delete(long id, jb.c_2 continuation) {
        Object obj = a.a_2.B(this.__db, continuation, new AlarmIdLambda(id, 1), false, true);
        return obj == kb.a_2.COROUTINE_SUSPENDED ? obj : m_2.a;
    }

    public static m_2 performDelete(long id, s4.b_2 connection) {
        return executeDelete("DELETE FROM alarm_events WHERE id = ?", id, connection);
    }

    public static m_2 performAcknowledge(long id, s4.b_2 connection) {
        return executeAcknowledge("UPDATE alarm_events SET acknowledged = 1 WHERE id = ?", id, connection);
    }

    public static m_2 performDeleteAll(s4.b_2 connection) {
        return executeDeleteAll("DELETE FROM alarm_events", connection);
    }

    public static m_2 performUpdate(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, s4.b_2 connection) {
        return executeUpdate(alarmDao_Impl, event, connection);
    }

    public static m_2 performAcknowledgeAll(s4.b_2 connection) {
        return executeAcknowledgeAll("UPDATE alarm_events SET acknowledged = 1", connection);
    }

    public static List performGetAll(AlarmDao_Impl alarmDao_Impl, s4.b_2 connection) {
        // Newest first; rows with equal timestamps have no defined relative order.
        return executeGetAll("SELECT * FROM alarm_events ORDER BY timestamp DESC", alarmDao_Impl, connection);
    }

    public static long performInsert(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, s4.b_2 connection) {
        return executeInsert(alarmDao_Impl, event, connection);
    }

    public static int performUnacknowledgedCount(s4.b_2 connection) {
        return executeUnacknowledgedCount("SELECT COUNT(*) FROM alarm_events WHERE acknowledged = 0", connection);
    }

    private static final long executeInsert(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, s4.b_2 connection) {
        i.f(connection, "_connection");
        return alarmDao_Impl.__insertAdapterOfAlarmEvent.insertAndReturnId(connection, event);
    }

    private static final m_2 executeUpdate(AlarmDao_Impl alarmDao_Impl, AlarmEvent event, s4.b_2 connection) {
        i.f(connection, "_connection");
        alarmDao_Impl.__updateAdapterOfAlarmEvent.handle(connection, event);
        return m_2.a;
    }

    private static final List executeGetAll(String str, AlarmDao_Impl alarmDao_Impl, s4.b_2 connection) {
        try {
            ArrayList<AlarmEvent> arrayList;
            i.f(connection, "_connection");

            s4.d_2 statement = connection.X(str);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                int columnIndexOrThrow = j1.c_2.q(statement, "id");
                int columnIndexOrThrow2 = j1.c_2.q(statement, "timestamp");
                int columnIndexOrThrow3 = j1.c_2.q(statement, "deviceId");
                int columnIndexOrThrow4 = j1.c_2.q(statement, "deviceName");
                int columnIndexOrThrow5 = j1.c_2.q(statement, "moduleId");
                int columnIndexOrThrow6 = j1.c_2.q(statement, "moduleName");
                int columnIndexOrThrow7 = j1.c_2.q(statement, "alarmType");
                int columnIndexOrThrow8 = j1.c_2.q(statement, "message");
                int columnIndexOrThrow9 = j1.c_2.q(statement, "value");
                int columnIndexOrThrow10 = j1.c_2.q(statement, "acknowledged");
                arrayList = new ArrayList<>();
                while (statement.P()) {
                    long id = statement.getLong(columnIndexOrThrow);
                    long timestamp = statement.getLong(columnIndexOrThrow2);
                    String deviceId = statement.p(columnIndexOrThrow3);
                    String deviceName = statement.p(columnIndexOrThrow4);
                    String moduleId = statement.p(columnIndexOrThrow5);
                    String moduleName = statement.p(columnIndexOrThrow6);
                    // A stored name outside the five constants throws, which fails the whole read
                    // rather than skipping the row.
                    AlarmType alarmType = alarmDao_Impl.__AlarmType_stringToEnum(statement.p(columnIndexOrThrow7));
                    String message = statement.p(columnIndexOrThrow8);
                    String value = statement.p(columnIndexOrThrow9);
                    // Any nonzero value counts as acknowledged, not only 1.
                    boolean acknowledged = ((int) statement.getLong(columnIndexOrThrow10)) != 0;
                    arrayList.add(new AlarmEvent(id, timestamp, deviceId, deviceName, moduleId, moduleName, alarmType, message, value, acknowledged));
                }

            } finally {
                // Runs even when mapping a row throws, so the statement is never left open.
                statement.close();
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static final int executeUnacknowledgedCount(String str, s4.b_2 connection) {
        try {
            i.f(connection, "_connection");
            s4.d_2 statement = connection.X(str);
            try {
                // COUNT(*) always yields exactly one row; the 0 below only guards against an empty
                // result.
                if (statement.P()) {
                    return ((int) statement.getLong(0));
                }
                return 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static final m_2 executeAcknowledgeAll(String str, s4.b_2 connection) {
        try {
            i.f(connection, "_connection");
            s4.d_2 statement = connection.X(str);
            try {
                // A single step runs the UPDATE; it returns no rows.
                statement.P();
            } finally {
                statement.close();
            }
            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static final m_2 executeAcknowledge(String str, long id, s4.b_2 connection) {
        try {
            i.f(connection, "_connection");
            s4.d_2 statement = connection.X(str);
            try {
                // The id is the only parameter, index 1.
                statement.f(id, 1);
                statement.P();
            } finally {
                statement.close();
            }
            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static final m_2 executeDeleteAll(String str, s4.b_2 connection) {
        try {
            i.f(connection, "_connection");
            s4.d_2 statement = connection.X(str);
            try {
                statement.P();
            } finally {
                statement.close();
            }
            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static final m_2 executeDelete(String str, long id, s4.b_2 connection) {
        try {
            i.f(connection, "_connection");
            s4.d_2 statement = connection.X(str);
            try {
                statement.f(id, 1);
                statement.P();
            } finally {
                statement.close();
            }
            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private final String __AlarmType_enumToString(AlarmType alarmType) {
        String str;
        switch (alarmType) {
            case VALUE_CHANGE:
                str = "VALUE_CHANGE";
                break;
            case THRESHOLD_WARN:
                str = "THRESHOLD_WARN";
                break;
            case THRESHOLD_ALARM:
                str = "THRESHOLD_ALARM";
                break;
            case CANOPEN_DIAGNOSIS:
                str = "CANOPEN_DIAGNOSIS";
                break;
            case CONNECTION_LOST:
                str = "CONNECTION_LOST";
                break;
            default:
                // Unreachable for the current constants; a newly added constant lands here until
                // it is mapped above.
                throw new f1_2(6);
        }

        return str;
    }

    private final AlarmType __AlarmType_stringToEnum(String str) {
        AlarmType alarmType;
        // A null column value throws NullPointerException here before the default branch is
        // reached.
        switch (str) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
        return alarmType;
    }

    // Rethrows any throwable unchecked, so checked exceptions from close() pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
