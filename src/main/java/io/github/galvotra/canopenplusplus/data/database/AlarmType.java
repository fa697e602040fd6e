/*
 * Lists the five alarm kinds; AlarmDao_Impl stores each by its exact name string, so saved rows
 * depend on these names.
 */
package io.github.galvotra.canopenplusplus.data.database;

public enum AlarmType {
    VALUE_CHANGE,
    THRESHOLD_WARN,
    THRESHOLD_ALARM,
    CANOPEN_DIAGNOSIS,
    CONNECTION_LOST;

    private static final kotlin.enums.EnumEntries<AlarmType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AlarmType> getEntries() {
        return $ENTRIES;
    }
}
