/*
 * Draws the phone's main list from three database flows and the theme setting: each collectAsState
 * turns a flow into state, so a new emission recomposes the list, and the theme picks a dark or
 * light Material scheme. Alarms and sessions share one remembered date-time format, and a session
 * whose endTime is 0 is shown as still running.
 */
package io.github.galvotra.canopenplusplus.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.galvotra.canopenplusplus.R
import io.github.galvotra.canopenplusplus.settings.AppSettings
import io.github.galvotra.canopenplusplus.settings.ThemeMode
import io.github.galvotra.canopenplusplus.viewmodel.MainViewModel
import java.text.DateFormat
import java.util.Date

/** The phone app's one screen: the unacknowledged alarm count, the alarms and the log sessions. */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val themeMode by AppSettings.themeMode.collectAsState()
    // Until each flow first emits, the screen shows a count of 0 and empty lists rather than
    // waiting.
    val count by viewModel.unacknowledgedCount.collectAsState(0)
    val alarms by viewModel.alarms.collectAsState(emptyList())
    val sessions by viewModel.sessions.collectAsState(emptyList())
    // Only SYSTEM reads the device setting; LIGHT and DARK fix the scheme whatever the device
    // says.
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // remember keeps one formatter across recompositions; it uses the default locale with a short
    // date and a medium time.
    val format = remember { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM) }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.padding(16.dp)) {
                item {
                    // The count fills the string's placeholder, so with one open alarm the German
                    // resource reads "Unquittierte Alarme: 1".
                    Text(stringResource(R.string.unacknowledged_alarms, count), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.alarms), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleLarge)
                }
                items(alarms) { a ->
                    val state = stringResource(if (a.acknowledged) R.string.acknowledged else R.string.not_acknowledged)
                    Text(
                        "${format.format(Date(a.timestamp))} · ${a.deviceName} / ${a.moduleName} · ${a.alarmType}\n" +
                            "${a.message} · ${a.value} · $state",
                        Modifier.padding(vertical = 4.dp),
                    )
                }
                item {
                    Text(stringResource(R.string.log_sessions), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleLarge)
                }
                items(sessions) { s ->
                    val end = if (s.endTime == 0L) stringResource(R.string.running) else format.format(Date(s.endTime))
                    Text("${s.deviceName} · ${format.format(Date(s.startTime))} – $end", Modifier.padding(vertical = 4.dp))
                }
            }
        }
    }
}
