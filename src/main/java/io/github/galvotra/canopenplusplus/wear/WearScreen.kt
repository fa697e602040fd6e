/*
 * Renders a Wear OS screen of CANopen readings taken from the view model, or a waiting message
 * when there are none. Readings and the last-update time are collected as Compose state, so a new
 * emission from the view model recomposes the screen. Tapping a boolean tile stores that reading
 * in local `selected` state, which opens a dialog. Confirming in the dialog sends the inverted
 * value through `sendWriteCommand` and clears the selection, which closes the dialog.
 */
package io.github.galvotra.canopenplusplus.wear

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.OutlinedButton
import androidx.wear.compose.material.Text
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun WearScreen(viewModel: WearViewModel) {
    // The context is read here because `sendWriteCommand` needs it and composition locals can only
    // be read during composition, not inside the click lambda.
    val context = LocalContext.current
    val readings by viewModel.readings.collectAsState()
    val lastUpdated by viewModel.lastUpdated.collectAsState()

    // Ausgewählter Wert für den Bearbeiten-Dialog
    var selected by remember { mutableStateOf<WearReading?>(null) }

    // With no readings the function returns before the dialog and the list are built, so only the
    // placeholder text is drawn.
    if (readings.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Keine Daten", fontSize = 16.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(
                    "Warte auf CANopen-Daten …",
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                )
            }
        }
        return
    }

    selected?.let { r ->
        Dialog(onDismissRequest = { selected = null }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(r.name, fontSize = 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                if (r.isBoolean) {
                    // The match ignores case, so "on", "True" and "1" all count as on, and any
                    // other value counts as off.
                    val isOn = r.value.uppercase() in listOf("TRUE", "1", "ON")
                    Text(
                        if (isOn) "TRUE → FALSE" else "FALSE → TRUE",
                        fontSize = 11.sp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.7f),
                    )
                    Spacer(Modifier.height(4.dp))
                    Button(
                        onClick = {
                            val newVal = if (isOn) 0 else 1
                            viewModel.sendWriteCommand(context, r.nodeId, r.objectId, listOf(newVal))
                            selected = null
                        },
                    ) { Text("Senden") }
                } else {
                    Text("Aktuell: ${r.value} ${r.unit}", fontSize = 11.sp)
                    Text(
                        "(Eingabe via Phone)",
                        fontSize = 10.sp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                    )
                }
                OutlinedButton(onClick = { selected = null }) { Text("Schließen") }
            }
        }
    }

    ScalingLazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        item {
            // A `lastUpdated` of zero or less shows a dash. Otherwise it is treated as epoch
            // milliseconds and shown as local `HH:mm:ss`, for example "Aktualisiert: 14:05:09".
            Text(
                "Aktualisiert: ${if (lastUpdated > 0) SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(lastUpdated)) else "–"}",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
        }

        // Rows are addressed by position in the current `readings` snapshot, so each recomposition
        // rebuilds them from the latest list.
        items(readings.size) { index ->
            val r = readings[index]
            // Only boolean readings become selectable, so tapping any other tile does nothing.
            WearTile(reading = r, onClick = { if (r.isBoolean) selected = r })
        }
    }
}
