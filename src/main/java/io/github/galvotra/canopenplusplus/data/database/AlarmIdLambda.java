/*
 * Carries only an alarm id and a selector into a connection block, so AlarmDao_Impl can
 * acknowledge or delete that alarm on whatever connection it is given.
 */
package io.github.galvotra.canopenplusplus.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The connection block of an AlarmDao_Impl write that takes an alarm id: 0 acknowledges that
 * alarm, 1 deletes it.
 */
final class AlarmIdLambda implements Function1<SQLiteConnection, Unit> {
    private final long id;
    private final int n;

    AlarmIdLambda(long id, int n) {
        this.id = id;
        this.n = n;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        // Any n other than 0 deletes.
        if (n == 0) {
            return AlarmDao_Impl.performAcknowledge(id, connection);
        }
        return AlarmDao_Impl.performDelete(id, connection);
    }
}
