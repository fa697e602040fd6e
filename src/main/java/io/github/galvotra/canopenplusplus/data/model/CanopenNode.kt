/*
 * Holds one CANopen node's connection settings, identity numbers, NMT state and object list as an
 * immutable value.
 */
package io.github.galvotra.canopenplusplus.data.model

import java.util.UUID

/**
 * Each construction without an id gets a new random UUID string, so two otherwise default nodes
 * are unequal, while copy() keeps the existing id.
 */
data class CanopenNode(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val description: String = "",
    val nodeId: Int = 1,
    val ip: String = "192.168.1.1",
    val port: Int = 3000,
    val baudRate: Int = 250_000,
    val connectionType: CanopenConnectionType = CanopenConnectionType.TCP_GATEWAY,
    val usbDeviceIndex: Int = 0,
    val deviceType: Long = 0L,
    val vendorId: Long = 0L,
    val productCode: Long = 0L,
    val revisionNumber: Long = 0L,
    val serialNumber: Long = 0L,
    val edsFileName: String = "",
    val nmtState: CanopenNmtState = CanopenNmtState.UNKNOWN,
    val objects: List<CanopenObject> = emptyList()
)
