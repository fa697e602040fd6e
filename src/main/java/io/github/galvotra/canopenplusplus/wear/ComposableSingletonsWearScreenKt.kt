/*
 * Holds two fixed composable lambdas, each drawing one small Text in a BoxScope; as object
 * properties, every reference yields the same lambda instance.
 */
package io.github.galvotra.canopenplusplus.wear

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text

// Label content for the toggle button and the cancel button.
internal object ComposableSingletonsWearScreenKt {
    internal val toggleLabel: @Composable BoxScope.() -> Unit = {
        Text("Umschalten", fontSize = 11.sp)
    }

    internal val cancelLabel: @Composable BoxScope.() -> Unit = {
        Text("Abbrechen", fontSize = 11.sp)
    }
}
