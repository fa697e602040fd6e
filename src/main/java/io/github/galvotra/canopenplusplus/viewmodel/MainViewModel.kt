/*
 * Opens the app's database through the get of LogDatabase's companion and builds three Flows from
 * its DAOs once, when the view model is created; sessions go through LogRepository, alarms and the
 * count straight from the alarm DAO.
 */
package io.github.galvotra.canopenplusplus.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.github.galvotra.canopenplusplus.data.database.AlarmEvent
import io.github.galvotra.canopenplusplus.data.database.LogDatabase
import io.github.galvotra.canopenplusplus.data.database.LogSession
import io.github.galvotra.canopenplusplus.data.repository.LogRepository
import kotlinx.coroutines.flow.Flow

/** What the main screen shows, read from the app's database; each flow follows its table. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    // The cast makes Kotlin read Java's static field Companion rather than name the nested class
    private val db = (LogDatabase.Companion as LogDatabase.Companion).get(application)

    /** Log sessions, newest first. */
    val sessions: Flow<List<LogSession>> = LogRepository(db.logDao()).getAllSessions()

    /** Alarm events, newest first. */
    val alarms: Flow<List<AlarmEvent>> = db.alarmDao().getAll()

    /**
     * Counts alarms not yet acknowledged; acknowledging one or all lowers it, as LogDatabaseTest
     * shows with 3, 2, 1, 0.
     */
    val unacknowledgedCount: Flow<Int> = db.alarmDao().unacknowledgedCount()
}
