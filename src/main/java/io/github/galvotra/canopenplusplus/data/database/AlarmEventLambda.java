/*
 * Wraps one insert or update of an AlarmEvent as a block that takes a SQLite connection; invoke
 * passes the held dao and event to the static perform methods of AlarmDao_Impl and returns what
 * they return.
 */
package io.github.galvotra.canopenplusplus.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * The connection block of an AlarmDao_Impl write that takes an event: 0 inserts it and yields the
 * new row id, 1 updates it.
 */
final class AlarmEventLambda implements Function1<SQLiteConnection, Object> {
    private final AlarmDao_Impl dao;
    private final AlarmEvent event;
    private final int n;

    AlarmEventLambda(AlarmDao_Impl dao, AlarmEvent event, int n) {
        this.dao = dao;
        this.event = event;
        this.n = n;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Only 0 selects the insert; every other n, not just 1, runs the update.
        if (n == 0) {
            return AlarmDao_Impl.performInsert(dao, event, connection);
        }
        return AlarmDao_Impl.performUpdate(dao, event, connection);
    }
}
