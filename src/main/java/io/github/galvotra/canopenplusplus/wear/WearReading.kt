/*
 * Holds one displayed value; node and object IDs and flags default to empty or false.
 */
package io.github.galvotra.canopenplusplus.wear

data class WearReading(
    val name: String,
    val value: String,
    val unit: String,
    val nodeId: String = "",
    val objectId: String = "",
    val writable: Boolean = false,
    val isBoolean: Boolean = false
)
