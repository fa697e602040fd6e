/*
 * Declares the suspend writes and the Flow reads for logging sessions and their entries; entries
 * belong to a session by its id, and both can be deleted one session at a time or all at once.
 */
package io.github.galvotra.canopenplusplus.data.database

import kotlinx.coroutines.flow.Flow

/**
 * Sessions and their entries in log_sessions and log_entries; LogDao_Impl runs the queries.
 */
interface LogDao {
    suspend fun insertSession(session: LogSession): Long

    suspend fun updateSession(session: LogSession)

    suspend fun insertEntry(entry: LogEntry)

    suspend fun deleteAllEntries()

    fun getAllSessions(): Flow<List<LogSession>>

    fun getEntries(sessionId: Long): Flow<List<LogEntry>>

    suspend fun deleteSession(id: Long)

    suspend fun deleteEntries(sessionId: Long)

    suspend fun deleteAllSessions()
}
