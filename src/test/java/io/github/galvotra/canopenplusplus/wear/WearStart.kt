/*
 * Prints the wear screen twice, first empty and then with three sample readings, so both states
 * can be seen.
 */
package io.github.galvotra.canopenplusplus.wear

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.google.android.gms.wearable.DataMap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the wear app from its launcher activity in Robolectric and prints its screen; then, doing
 * the data layer's part, hands WearDataListener one data item of sample readings and prints it again.
 */
@RunWith(RobolectricTestRunner::class)
class WearStart {
    @get:Rule
    val compose = createAndroidComposeRule<CanopenWearActivity>()

    @Test
    fun start() {
        // The first print is taken before any data item arrives.
        println(compose.onRoot().printToString(Int.MAX_VALUE))
        val listener = Robolectric.buildService(WearDataListener::class.java).create().get()
        // Only names, values, units and isBoolean are given; the item carries no nodeIds,
        // objectIds, writable or timestamp.
        listener.onDataChanged(dataEvents("/canopen/values" to DataMap().apply {
            putStringArray("names", arrayOf("Pumpe", "Druck", "Temperatur"))
            putStringArray("values", arrayOf("ON", "7.5", "41.2"))
            putStringArray("units", arrayOf("", "bar", "°C"))
            putByteArray("isBoolean", byteArrayOf(1, 0, 0))
        }))
        // waitForIdle lets the screen recompose with the new readings before the second print.
        compose.waitForIdle()
        println(compose.onRoot().printToString(Int.MAX_VALUE))
    }
}
