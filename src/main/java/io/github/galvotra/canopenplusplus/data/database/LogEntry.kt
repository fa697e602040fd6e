/*
 * Defines the Room table of logged readings, each row belonging to a LogSession through sessionId.
 */
package io.github.galvotra.canopenplusplus.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a LogSession removes its entries by cascade; the indices speed lookups by session and
 * by timestamp.
 */
@Entity(
    tableName = "log_entries",
    foreignKeys = [ForeignKey(
        entity        = LogSession::class,
        parentColumns = ["id"],
        childColumns  = ["sessionId"],
        onDelete      = ForeignKey.CASCADE
    )],
    indices = [Index("sessionId"), Index("timestamp")]
)
/**
 * The id default of 0 lets Room assign the key on insert.
 */
data class LogEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sessionId: Long,
    val timestamp: Long,
    val deviceId: String,
    val moduleId: String,
    val moduleName: String,
    val rawValue: String,
    val displayValue: String
)
