/*
 * Builds the DataEventBuffer that WearDataListener.onDataChanged reads out of Mockito mocks, so
 * tests can feed it items by path.
 */
package io.github.galvotra.canopenplusplus.wear

import android.net.Uri
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMap
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`

/**
 * Does the part of Google Play services that these machines lack: a buffer of changed data items,
 * one per (path, map), as the data layer hands it to a WearableListenerService.
 */
fun dataEvents(vararg items: Pair<String, DataMap>): DataEventBuffer {
    val events = items.map { (path, map) ->
        val item = mock(DataItem::class.java)
        `when`(item.uri).thenReturn(Uri.parse("wear://phone$path"))
        `when`(item.data).thenReturn(map.toByteArray())
        // freeze returns the same mock, so frozen items still answer uri and data.
        `when`(item.freeze()).thenReturn(item)
        val event = mock(DataEvent::class.java)
        `when`(event.type).thenReturn(DataEvent.TYPE_CHANGED)
        `when`(event.dataItem).thenReturn(item)
        event
    }
    val buffer = mock(DataEventBuffer::class.java)
    // thenAnswer makes each iterator call start over, so the buffer can be walked more than once.
    `when`(buffer.iterator()).thenAnswer { events.iterator() }
    return buffer
}
