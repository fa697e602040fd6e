/*
 * Holds the latest readings and their timestamp as observable state, and sends write requests as
 * UTF-8 JSON to every connected wearable node. The companion instance lets outside code call
 * updateReadings; it is set on construction and cleared in onCleared.
 */
package io.github.galvotra.canopenplusplus.wear

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class WearViewModel : ViewModel() {

    private val _readings = MutableStateFlow<List<WearReading>>(emptyList())
    val readings: StateFlow<List<WearReading>> = _readings.asStateFlow()

    /**
     * Stays 0 until updateReadings is first called.
     */
    private val _lastUpdated = MutableStateFlow(0L)
    val lastUpdated: StateFlow<Long> = _lastUpdated.asStateFlow()

    init {
        instance = this
    }

    fun updateReadings(readings: List<WearReading>, timestamp: Long) {
        _readings.value = readings
        _lastUpdated.value = timestamp
    }

    fun sendWriteCommand(context: Context, nodeId: String, objectId: String, values: List<Int>) {
        val json = JSONObject().apply {
            put("nodeId", nodeId)
            put("objectId", objectId)
            put("values", JSONArray(values))
        }
        val data = json.toString().toByteArray(Charsets.UTF_8)
        // Each node connected when the query succeeds gets the message under "/canopen/write";
        // with no connected nodes nothing is sent.
        Wearable.getNodeClient(context).connectedNodes.addOnSuccessListener { nodes ->
            nodes.forEach { node ->
                Wearable.getMessageClient(context).sendMessage(node.id, "/canopen/write", data)
            }
        }
    }

    companion object {
        @Volatile
        var instance: WearViewModel? = null
    }

    override fun onCleared() {
        super.onCleared()
        // The identity check stops an older view model from clearing a newer instance's reference.
        if (instance === this) instance = null
    }
}
