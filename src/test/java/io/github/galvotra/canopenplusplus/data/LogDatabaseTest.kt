/*
 * Checks the database through LogRepository and the alarm DAO: the order of sessions, entries and
 * alarms, finishing and deleting sessions with their entries, acknowledging, updating and deleting
 * alarms, and how alarm ids and alarm types are stored. Each test opens the app's database anew,
 * and closeDatabase resets it afterwards.
 */
package io.github.galvotra.canopenplusplus.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.github.galvotra.canopenplusplus.data.database.AlarmEvent
import io.github.galvotra.canopenplusplus.data.database.AlarmType
import io.github.galvotra.canopenplusplus.data.database.LogEntry
import io.github.galvotra.canopenplusplus.data.repository.LogRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test object for each test, so each test opens the database after the
     * previous one was closed.
     */
    private val db = openDatabase(context)

    @After
    fun tearDown() = closeDatabase()

    private fun entry(sessionId: Long, timestamp: Long) =
        LogEntry(sessionId = sessionId, timestamp = timestamp, deviceId = "n1", moduleId = "m1",
            moduleName = "Speed", rawValue = "0x10", displayValue = "16")

    /**
     * An id of 0 lets the database assign the key; any other id is stored as given, as 42 shows
     * below.
     */
    private fun alarm(timestamp: Long, type: AlarmType = AlarmType.THRESHOLD_WARN, id: Long = 0) =
        AlarmEvent(id = id, timestamp = timestamp, deviceId = "n1", deviceName = "Pump", moduleId = "m1",
            moduleName = "Pressure", alarmType = type, message = "high", value = "7.5")

    @Test
    fun logSessionsAndEntries() = runBlocking {
        val repo = LogRepository(db.logDao())
        val first = repo.startSession("n1", "Pump")
        // The pause keeps the two start times apart, so the newest-first order is not a tie.
        Thread.sleep(5)
        val second = repo.startSession("n2", "Fan")
        repo.addEntry(entry(first, 200))
        // Entries go in at 200 then 100 and come back ordered 100, 200.
        repo.addEntry(entry(first, 100))
        repo.addEntry(entry(second, 150))

        val sessions = repo.getAllSessions().first()
        assertEquals(listOf(second, first), sessions.map { it.id })
        assertEquals(listOf("Fan", "Pump"), sessions.map { it.deviceName })
        // sessions[1] is the older session, still running with endTime 0 until finishSession.
        assertEquals(0L, sessions[1].endTime)
        repo.finishSession(sessions[1])
        val finished = repo.getAllSessions().first().single { it.id == first }
        assertTrue(finished.endTime >= finished.startTime)
        assertEquals(listOf(100L, 200L), repo.getEntries(first).first().map { it.timestamp })

        // Deleting one session takes its entries with it and leaves the other session's single
        // entry.
        repo.deleteSession(first)
        assertEquals(listOf(second), repo.getAllSessions().first().map { it.id })
        assertTrue(repo.getEntries(first).first().isEmpty())
        assertEquals(1, repo.getEntries(second).first().size)

        // deleteAll clears sessions and entries alike.
        repo.deleteAll()
        assertTrue(repo.getAllSessions().first().isEmpty())
        assertTrue(repo.getEntries(second).first().isEmpty())
    }

    @Test
    fun alarms() = runBlocking {
        val dao = db.alarmDao()
        // insert's result is cast to Long to get the new row id.
        val a = dao.insert(alarm(100)) as Long
        val b = dao.insert(alarm(300)) as Long
        val c = dao.insert(alarm(200)) as Long
        // Timestamps 100, 300, 200 come back as b, c, a, newest first.
        assertEquals(listOf(b, c, a), dao.getAll().first().map { it.id })
        assertEquals(3, dao.unacknowledgedCount().first())

        dao.acknowledge(c)
        // Only c, second in that order, is acknowledged.
        assertEquals(listOf(false, true, false), dao.getAll().first().map { it.acknowledged })
        assertEquals(2, dao.unacknowledgedCount().first())

        // The copy keeps a's id, so update rewrites that row; with a and c acknowledged, one alarm
        // stays open.
        val changed = dao.getAll().first().single { it.id == a }.copy(message = "cleared", acknowledged = true)
        dao.update(changed)
        assertEquals(changed, dao.getAll().first().single { it.id == a })
        assertEquals(1, dao.unacknowledgedCount().first())

        dao.acknowledgeAll()
        assertEquals(0, dao.unacknowledgedCount().first())

        dao.delete(b)
        assertEquals(listOf(c, a), dao.getAll().first().map { it.id })
        dao.deleteAll()
        assertTrue(dao.getAll().first().isEmpty())
    }

    @Test
    fun keysAndStoredAlarmTypes() = runBlocking {
        val dao = db.alarmDao()
        val first = dao.insert(alarm(100, AlarmType.CONNECTION_LOST)) as Long
        val second = dao.insert(alarm(100)) as Long
        assertNotEquals(first, second)
        // An explicit id is kept and returned as the row id.
        assertEquals(42L, dao.insert(alarm(50, id = 42)) as Long)

        val sql = db.openHelper.writableDatabase
        sql.query("SELECT alarmType FROM alarm_events WHERE id = ?", arrayOf<Any>(first)).use {
            it.moveToFirst()
            // The type is stored as its enum name in text.
            assertEquals("CONNECTION_LOST", it.getString(0))
        }
        assertEquals(AlarmType.CONNECTION_LOST, dao.getAll().first().single { it.id == first }.alarmType)

        // Writing an unknown name straight into the table makes the next read fail with an
        // IllegalArgumentException whose message ends with that name.
        sql.execSQL("UPDATE alarm_events SET alarmType = ? WHERE id = ?", arrayOf<Any>("BOGUS", second))
        val failure = assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getAll().first() } }
        assertTrue(failure.message!!.endsWith("BOGUS"))
    }
}
