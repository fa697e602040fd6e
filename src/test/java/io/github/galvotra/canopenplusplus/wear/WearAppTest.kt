/*
 * Drives the wear activity by handing WearDataListener data items, then checks the readings screen
 * and the toggle dialog: which items and paths the listener takes, how short arrays are padded,
 * which values count as on, and the write message a toggle sends to the phone. Google Play
 * services calls are replaced by Mockito, with the static Wearable clients replaced only inside a
 * mockStatic block.
 */
package io.github.galvotra.canopenplusplus.wear

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WearAppTest {
    @get:Rule
    val compose = createAndroidComposeRule<CanopenWearActivity>()

    /**
     * Robolectric creates the listener as a service; what it takes in shows on the activity's
     * screen and in WearViewModel.instance.
     */
    private val listener = Robolectric.buildService(WearDataListener::class.java).create().get()

    /**
     * Each name's value is its lower-case form, units are empty and every reading is boolean.
     */
    private fun readings(vararg name: String) = DataMap().apply {
        putStringArray("names", arrayOf(*name))
        putStringArray("values", name.map { it.lowercase() }.toTypedArray())
        putStringArray("units", Array(name.size) { "" })
        putByteArray("isBoolean", ByteArray(name.size) { 1 })
    }

    @Test
    fun showsReadingsAndSendsTheToggle() {
        // Before any data item arrives, the screen shows the no-data text.
        compose.onNodeWithText("Keine Daten").assertExists()
        val timestamp = 1_700_000_000_000
        listener.onDataChanged(dataEvents("/canopen/values" to DataMap().apply {
            putStringArray("names", arrayOf("Pumpe", "Druck"))
            putStringArray("values", arrayOf("ON", "7.5"))
            putStringArray("units", arrayOf("", "bar"))
            putStringArray("nodeIds", arrayOf("3", "3"))
            putStringArray("objectIds", arrayOf("pump-on", "pressure"))
            putByteArray("writable", byteArrayOf(1, 0))
            putByteArray("isBoolean", byteArrayOf(1, 0))
            putLong("timestamp", timestamp)
        }))
        compose.onNodeWithText("Druck").assertExists()
        // Value and unit are joined with a space.
        compose.onNodeWithText("7.5 bar").assertExists()
        // The update time is formatted as HH:mm:ss in the default locale.
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
        compose.onNodeWithText("Aktualisiert: $time").assertExists()

        val node = mock(Node::class.java)
        `when`(node.id).thenReturn("phone-1")
        val nodes = mock(NodeClient::class.java)
        `when`(nodes.connectedNodes).thenReturn(Tasks.forResult(listOf(node)))
        val messages = mock(MessageClient::class.java)
        // Only inside this block do getNodeClient and getMessageClient return the mocks, so the
        // send must happen there.
        mockStatic(Wearable::class.java).use { wearable ->
            wearable.`when`<NodeClient> { Wearable.getNodeClient(any(Context::class.java)) }.thenReturn(nodes)
            wearable.`when`<MessageClient> { Wearable.getMessageClient(any(Context::class.java)) }.thenReturn(messages)
            compose.onNodeWithText("Pumpe").performClick()
            // ON is read as true, so the dialog offers TRUE → FALSE.
            compose.onNodeWithText("TRUE → FALSE").assertExists()
            compose.onNodeWithText("Senden").performClick()
            // Idling the main looper lets the queued main-thread work finish before the block
            // closes.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val sent = ArgumentCaptor.forClass(ByteArray::class.java)
        verify(messages).sendMessage(eq("phone-1"), eq("/canopen/write"), sent.capture())
        // The write goes to the connected node with the reading's nodeId and objectId, and the new
        // value false as 0.
        assertEquals("""{"nodeId":"3","objectId":"pump-on","values":[0]}""", String(sent.value))
        compose.onNodeWithText("Senden").assertDoesNotExist()
    }

    @Test
    fun listenerSkipsIncompleteItemsAndOtherPathsAndPadsShortArrays() {
        // Without units this item is skipped.
        val incomplete = readings("Kaputt").apply { remove("units") }
        val short = DataMap().apply {
            putStringArray("names", arrayOf("Drehzahl", "Strom"))
            putStringArray("values", arrayOf("1500"))
            putStringArray("units", arrayOf("rpm"))
            putByteArray("isBoolean", byteArrayOf(1))
        }
        listener.onDataChanged(dataEvents(
            "/canopen/values" to incomplete, "/canopen/values" to short, "/canopen/other" to readings("Fremd")))
        assertEquals(
            listOf(WearReading("Drehzahl", "1500", "rpm", isBoolean = true), WearReading("Strom", "–", "")),
            WearViewModel.instance!!.readings.value)
    }

    @Test
    fun dialogReadsTrueOneAndOnAsOn() {
        listener.onDataChanged(dataEvents("/canopen/values" to readings("True", "1", "On", "Off").apply {
            putStringArray("values", arrayOf("true", "1", "ON", "off"))
        }))
        // true, 1 and ON count as on whatever their case; off shows FALSE → TRUE.
        for ((name, shown) in listOf("True" to "TRUE → FALSE", "1" to "TRUE → FALSE", "On" to "TRUE → FALSE", "Off" to "FALSE → TRUE")) {
            compose.onNodeWithText(name).performClick()
            compose.onNodeWithText(shown).assertExists()
            compose.onNodeWithText("Schließen").performClick()
        }
    }
}
