/*
 * Launches MainActivity under Robolectric with stored preferences and a seeded database, then
 * checks what the start writes back and shows: the language stored from the locale, the theme and
 * MQTT flags loaded, the alarm notification channel created and the German screen texts. Each test
 * writes prefs before launch because the activity reads them at start, and an unknown theme name
 * must abort the start.
 */
package io.github.galvotra.canopenplusplus

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.github.galvotra.canopenplusplus.data.closeDatabase
import io.github.galvotra.canopenplusplus.data.database.AlarmEvent
import io.github.galvotra.canopenplusplus.data.database.AlarmType
import io.github.galvotra.canopenplusplus.data.openDatabase
import io.github.galvotra.canopenplusplus.data.repository.LogRepository
import io.github.galvotra.canopenplusplus.settings.AppSettings
import io.github.galvotra.canopenplusplus.settings.ThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty compose rule starts no activity itself, so each test can set up prefs and the
     * database first and then launch through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is the canopen_prefs file the activity hands to AppSettings, so writes here are what
     * the start reads.
     */
    private val prefs = context.getSharedPreferences("canopen_prefs", Context.MODE_PRIVATE)

    @After
    fun tearDown() = closeDatabase()

    /**
     * Waits up to 5,000 ms for any node whose text contains the given part, since the lists fill
     * only after the database flows emit.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The de qualifier runs the activity in German, so the start stores "de" as the language and
     * the screen uses German strings.
     */
    @Test
    @Config(qualifiers = "de")
    fun startsWithTheUsersSettingsAndShowsAlarmsAndSessions() {
        prefs.edit().putString("theme_mode", "DARK").putBoolean("mqtt_enabled", true).commit()
        val db = openDatabase(context)
        runBlocking {
            db.alarmDao().insert(AlarmEvent(timestamp = 1_000, deviceId = "n1", deviceName = "Pumpe",
                moduleId = "m1", moduleName = "Druck", alarmType = AlarmType.THRESHOLD_ALARM,
                message = "Druck zu hoch", value = "7.5"))
            // A started session that is never finished stays running, so its row shows "Lüfter · "
            // followed by the running text.
            LogRepository(db.logDao()).startSession("n2", "Lüfter")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Druck zu hoch")
            assertEquals("de", prefs.getString("language", null))
            assertEquals(ThemeMode.DARK, AppSettings.themeMode.value)
            assertTrue(AppSettings.mqttEnabled.value)
            assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("canopen_alarms"))
            // One inserted alarm, never acknowledged, gives a count of 1.
            compose.onNodeWithText("Unquittierte Alarme: 1").assertExists()
            compose.onNodeWithText("Pumpe / Druck · THRESHOLD_ALARM", substring = true).assertExists()
            compose.onNodeWithText("7.5 · offen", substring = true).assertExists()
            compose.onNodeWithText("Lüfter · ", substring = true).assertExists()
        }
    }

    @Test
    fun languageDefaultsToEnglishAndAStoredLanguageStays() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Unacknowledged alarms: 0")
            // With no stored language, the start stores "en" instead of leaving it empty.
            assertEquals("en", prefs.getString("language", null))
            assertEquals(ThemeMode.SYSTEM, AppSettings.themeMode.value)
        }
        // A language stored before the next launch is kept, not replaced by the locale's.
        prefs.edit().putString("language", "de").commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals("de", prefs.getString("language", null))
        }
    }

    @Test
    fun anUnknownThemeNameStopsTheStart() {
        prefs.edit().putString("theme_mode", "PURPLE").commit()
        // launch wraps the failure, so the test walks the cause chain for the
        // IllegalArgumentException that an unknown enum name raises.
        val failure = assertThrows(RuntimeException::class.java) { ActivityScenario.launch(MainActivity::class.java) }
        assertTrue(generateSequence<Throwable>(failure) { it.cause }.any { it is IllegalArgumentException })
    }
}
