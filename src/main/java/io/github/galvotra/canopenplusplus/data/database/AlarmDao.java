package io.github.galvotra.canopenplusplus.data.database;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Write methods take a continuation; the two readers return Flow values built against the
 * alarm_events table.
 */
public interface AlarmDao {
    Object insert(AlarmEvent event, Continuation continuation);

    Object update(AlarmEvent event, Continuation continuation);

    Flow<List<AlarmEvent>> getAll();

    Flow<Integer> unacknowledgedCount();

    Object acknowledgeAll(Continuation continuation);

    Object acknowledge(long id, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object delete(long id, Continuation continuation);
}
