package io.github.galvotra.canopenplusplus.data.database;

import hc.e_2;

/**
 * Write methods take a continuation; the two readers return e_2 values built against the
 * alarm_events table.
 */
public interface AlarmDao {
    Object insert(AlarmEvent event, jb.c_2 continuation);

    Object update(AlarmEvent event, jb.c_2 continuation);

    e_2 getAll();

    e_2 unacknowledgedCount();

    Object acknowledgeAll(jb.c_2 continuation);

    Object acknowledge(long id, jb.c_2 continuation);

    Object deleteAll(jb.c_2 continuation);

    Object delete(long id, jb.c_2 continuation);
}
