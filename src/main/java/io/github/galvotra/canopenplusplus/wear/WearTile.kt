/*
 * Shows one reading as a full-width secondary chip that hands taps to the caller.
 */
package io.github.galvotra.canopenplusplus.wear

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Text

/** One reading of the list: its name, then its value and unit; a tap calls onClick. */
@Composable
fun WearTile(reading: WearReading, onClick: () -> Unit) {
    // trim drops the space a missing unit would leave, so value "ON" with unit "" shows "ON", not
    // "ON ".
    Chip(
        onClick = onClick,
        label = { Text(reading.name) },
        secondaryLabel = { Text("${reading.value} ${reading.unit}".trim()) },
        colors = ChipDefaults.secondaryChipColors(),
        modifier = Modifier.fillMaxWidth(),
    )
}
