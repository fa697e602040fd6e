package io.github.galvotra.canopenplusplus.data.database;

/**
 * Constant names are persisted as text; renaming one breaks reading existing rows.
 */
public enum AlarmType {
    VALUE_CHANGE,
    THRESHOLD_WARN,
    THRESHOLD_ALARM,
    CANOPEN_DIAGNOSIS,
    CONNECTION_LOST;

    private static final mb.a_2 $ENTRIES = aa.d_2.n(values());

    public static mb.a_2 getEntries() {
        return $ENTRIES;
    }
}
