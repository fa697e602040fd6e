package io.github.galvotra.canopenplusplus.data.repository

import io.github.galvotra.canopenplusplus.data.database.LogDao
import io.github.galvotra.canopenplusplus.data.database.LogEntry
import io.github.galvotra.canopenplusplus.data.database.LogSession

/**
 * Repository for managing log sessions and entries from the database.
 */
class LogRepository(
    private val dao: LogDao
) {
    /** Retrieves all log sessions from the database. */
    fun getAllSessions() = dao.getAllSessions()


    /**
     * Starts a new logging session.
     */
    suspend fun startSession(deviceId: String, deviceName: String): Long {
        val newSession = LogSession(
            startTime = System.currentTimeMillis(),
            deviceId = deviceId,
            deviceName = deviceName
        )
        return dao.insertSession(newSession)
    }

    /**
     * Adds a log entry to the database.
     */
    suspend fun addEntry(entry: LogEntry) {
        dao.insertEntry(entry)
    }

    /**
     * Finishes the current session by updating its end time.
     */
    suspend fun finishSession(session: LogSession) {
        // Only endTime is replaced. Every other field is written back as the passed session holds
        // it, so a stale copy overwrites newer values.
        dao.updateSession(session.copy(endTime = System.currentTimeMillis()))
    }

    /**
     * Retrieves entries for a specific session ID.
     */
    fun getEntries(sessionId: Long) = dao.getEntries(sessionId)

    /**
     * Deletes a specific session and its entries.
     */
    suspend fun deleteSession(sessionId: Long) {
        // The session goes first, then its entries, as two separate calls. If the first call
        // throws, the entries are not deleted.
        dao.deleteSession(sessionId)
        dao.deleteEntries(sessionId)
    }

    /**
     * Deletes all sessions and their entries.
     */
    suspend fun deleteAll() {
        dao.deleteAllSessions()
        dao.deleteAllEntries()
    }

}
