package io.github.galvotra.canopenplusplus.data.model

data class TraceFrame(
    val id: Long = System.nanoTime(),

    /** Capture time in milliseconds */
    val timestamp: Long = System.currentTimeMillis(),

    /** Remote device address */
    val ip: String = "",
    val port: Int = 0,
    val localPort: Int = 0,

    /** Object dictionary address */
    val nodeId: Int = 0,
    val index: Int = 0,
    val subIndex: Int = 0,

    /** Generic CANopen fields */
    val canId: Int = 0,

    /** Transfer direction (TX/RX) */
    val direction: String = "TX",

    /** Request/response payloads */
    val requestBytes: ByteArray? = null,
    val responseBytes: ByteArray? = null,

    /**
     * Application-level round-trip latency in milliseconds.
     */
    val latencyMs: Long = 0,

    /** Error metadata */
    val isError: Boolean = false,
    val errorMessage: String? = null,
) {
    /**
     * Pads to at least three hex digits, so a canId of 26 gives 0x01A.
     */
    val canIdHex    get() = "0x%03X".format(canId)
    val indexHex    get() = "0x%04X".format(index)
    val subIndexHex get() = "0x%02X".format(subIndex)

    val isSuccess: Boolean
        get() = responseBytes != null && !isError

    /**
     * Identity is the id alone, so two frames with equal fields but different ids are unequal. It
     * also keeps the ByteArray payloads, which a data class compares by reference, out of
     * equality.
     */
    override fun equals(other: Any?): Boolean =
        other is TraceFrame && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
