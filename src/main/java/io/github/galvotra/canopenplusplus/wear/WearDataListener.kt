/*
 * Turns each changed data item at path /canopen/values into a list of WearReading objects and
 * hands it, with its timestamp, to WearViewModel.instance. Optional per-index arrays are aligned
 * by position against names.
 */
package io.github.galvotra.canopenplusplus.wear

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService

class WearDataListener : WearableListenerService() {

    override fun onDataChanged(events: DataEventBuffer) {
        for (event in events) {
            if (event.type == DataEvent.TYPE_CHANGED &&
                event.dataItem.uri.path == "/canopen/values"
            ) {
                val map = DataMapItem.fromDataItem(event.dataItem).dataMap
                // names sets the reading count; continue skips to the next event, so an item
                // missing names, values or units yields no update.
                val names = map.getStringArray("names") ?: continue
                val values = map.getStringArray("values") ?: continue
                val units = map.getStringArray("units") ?: continue
                // Missing optional keys fall back to empty strings or zero bytes sized to names.
                val nodeIds = map.getStringArray("nodeIds") ?: Array(names.size) { "" }
                val objectIds = map.getStringArray("objectIds") ?: Array(names.size) { "" }
                val writable = map.getByteArray("writable") ?: ByteArray(names.size)
                val isBoolean = map.getByteArray("isBoolean") ?: ByteArray(names.size)
                // A nonzero byte means true and a short array reads as false, e.g. writable of
                // size 2 with 3 names gives index 2 false.
                val writableFlags = BooleanArray(names.size) { writable.getOrElse(it) { 0 }.toInt() != 0 }
                val isBooleanFlags = BooleanArray(names.size) { isBoolean.getOrElse(it) { 0 }.toInt() != 0 }
                // Without a stored timestamp, the receive time is used.
                val timestamp = map.getLong("timestamp", System.currentTimeMillis())

                val readings = names.indices.map { i ->
                    WearReading(
                        name = names[i],
                        value = values.getOrElse(i) { "–" },
                        unit = units.getOrElse(i) { "" },
                        nodeId = nodeIds.getOrElse(i) { "" },
                        objectId = objectIds.getOrElse(i) { "" },
                        writable = writableFlags[i],
                        isBoolean = isBooleanFlags[i]
                    )
                }
                // If instance is null, the readings are dropped.
                WearViewModel.instance?.updateReadings(readings, timestamp)
            }
        }
    }
}
