/*
 * Describes one object dictionary entry: its index and sub-index address, data type, access,
 * scaling and display settings, with helpers that format the address and pick the widget.
 */
package io.github.galvotra.canopenplusplus.data.model

import java.util.UUID

data class CanopenObject(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val description: String = "",
    val index: Int = 0x6000,
    val subIndex: Int = 0,
    val dataType: CanopenDataType = CanopenDataType.UNSIGNED16,
    val arraySize: Int = 1,
    val accessType: CanopenAccessType = CanopenAccessType.RW,
    val pdoMapping: Boolean = false,
    val scale: Double = 1.0,
    val offset: Double = 0.0,
    val unit: String = "",
    val widgetType: WidgetType = WidgetType.AUTO,
    val gaugeMin: Double = 0.0,
    val gaugeMax: Double = 100.0,
    val thresholdWarn: Double? = null,
    val thresholdAlarm: Double? = null,
    val alarmOnChange: Boolean = false,
) {
    /**
     * Index as four uppercase hex digits and sub-index in decimal, so the defaults give "0x6000
     * sub0".
     */
    fun addressLabel(): String = "0x%04X sub%d".format(index, subIndex)

    fun effectiveWidgetType(): WidgetType = when (widgetType) {
        // AUTO becomes LED for BOOLEAN entries and VALUE for every other type.
        WidgetType.AUTO -> if (dataType == CanopenDataType.BOOLEAN) WidgetType.LED else WidgetType.VALUE
        else -> widgetType
    }
}
