/*
 * Keeps the app's settings as process-wide state: prefs must be assigned before getLanguage runs,
 * or the lateinit read throws, while the two StateFlows can be read and collected at any time,
 * starting at SYSTEM and false.
 */
package io.github.galvotra.canopenplusplus.settings

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's settings: MainActivity hands in the `canopen_prefs` preferences and fills the flows
 * from them at start.
 */
object AppSettings {
    lateinit var prefs: SharedPreferences

    @JvmField
    val themeMode = MutableStateFlow(ThemeMode.SYSTEM)

    @JvmField
    val mqttEnabled = MutableStateFlow(false)

    /** The stored language tag, "" when none is stored yet. */
    @JvmStatic
    fun getLanguage(): String = prefs.getString("language", "") ?: ""
}
