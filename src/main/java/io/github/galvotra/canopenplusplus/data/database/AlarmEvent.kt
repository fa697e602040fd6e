/*
 * Defines the Room table of alarm records, each naming its device and module by both id and name.
 */
package io.github.galvotra.canopenplusplus.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id default of 0 lets Room assign the key on insert; acknowledged starts false.
 */
@Entity(tableName = "alarm_events")
data class AlarmEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val deviceId: String,
    val deviceName: String,
    val moduleId: String,
    val moduleName: String,
    val alarmType: AlarmType,
    val message: String,
    val value: String,
    val acknowledged: Boolean = false
)
