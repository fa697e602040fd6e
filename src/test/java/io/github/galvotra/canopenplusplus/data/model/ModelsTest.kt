/*
 * Pins the derived values of the model classes by example: address labels, the widget choice,
 * diagnostic statistics, the hex fields and equality of trace frames, and node defaults.
 */
package io.github.galvotra.canopenplusplus.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelsTest {
    @Test
    fun helpers() {
        // The default index is 0x6000; the index prints as four upper-case hex digits and the
        // sub-index in decimal, so 12 gives sub12.
        assertEquals("0x6000 sub1", CanopenObject(subIndex = 1).addressLabel())
        assertEquals("0x1A00 sub12", CanopenObject(index = 0x1a00, subIndex = 12).addressLabel())
        assertEquals(WidgetType.LED, CanopenObject(dataType = CanopenDataType.BOOLEAN).effectiveWidgetType())
        assertEquals(WidgetType.VALUE, CanopenObject().effectiveWidgetType())
        // An explicit widget type wins over the LED that BOOLEAN would give.
        assertEquals(WidgetType.VALUE,
            CanopenObject(dataType = CanopenDataType.BOOLEAN, widgetType = WidgetType.VALUE).effectiveWidgetType())

        // With 8 of 10 successful the rate is 80.0; the latencies 10 down to 1, passed unsorted,
        // average 5.5.
        val stats = DiagStats(10, 8, 1, 1, (10L downTo 1L).toList())
        assertEquals(2, stats.errorCount)
        assertEquals(80.0, stats.successRate, 1e-9)
        assertEquals(5.5, stats.avgLatencyMs, 1e-9)
        assertEquals(10L, stats.p95LatencyMs)
        assertEquals(1L, stats.minLatencyMs)
        assertEquals(10L, stats.maxLatencyMs)
        // For 1 to 100 the 95th percentile reads 96.
        assertEquals(96L, DiagStats(latencies = (100L downTo 1L).toList()).p95LatencyMs)
        // Without requests or latencies every figure is 0 rather than a division error.
        val empty = DiagStats()
        assertEquals(0.0, empty.successRate, 0.0)
        assertEquals(0.0, empty.avgLatencyMs, 0.0)
        assertEquals(listOf(0L, 0L, 0L), listOf(empty.p95LatencyMs, empty.minLatencyMs, empty.maxLatencyMs))

        val frame = TraceFrame(id = 7, canId = 26, index = 0x6000, subIndex = 1, responseBytes = byteArrayOf(1))
        // canId 26 prints as three hex digits, 0x01A; the sub-index as two.
        assertEquals(listOf("0x01A", "0x6000", "0x01"), listOf(frame.canIdHex, frame.indexHex, frame.subIndexHex))
        assertTrue(frame.isSuccess)
        assertFalse(frame.copy(isError = true).isSuccess)
        assertFalse(TraceFrame(responseBytes = null).isSuccess)
        // Equality and the hash code go by id alone: port and response bytes do not count.
        assertEquals(frame, TraceFrame(id = 7, port = 502, responseBytes = byteArrayOf(2)))
        assertEquals(frame.hashCode(), TraceFrame(id = 7).hashCode())
        assertNotEquals(frame, frame.copy(id = 8))

        val node = CanopenNode()
        assertEquals(CanopenConnectionType.TCP_GATEWAY, node.connectionType)
        assertEquals(CanopenNmtState.UNKNOWN, node.nmtState)
        assertEquals(listOf(1, 3000, 250_000), listOf(node.nodeId, node.port, node.baudRate))
        // Two default nodes differ, yet a copy equals its source.
        assertNotEquals(node, CanopenNode())
        assertEquals(node, node.copy())
    }
}
