/*
 * Defines the Room table of per-device logging sessions, whose id LogEntry rows reference and
 * cascade from.
 */
package io.github.galvotra.canopenplusplus.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log_sessions")
data class LogSession(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val deviceId: String,
    val deviceName: String,
    val startTime: Long,
    val endTime: Long = 0
)
