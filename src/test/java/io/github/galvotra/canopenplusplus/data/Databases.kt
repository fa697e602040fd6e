/*
 * Lets tests open the app's LogDatabase singleton and reset it between tests.
 */
package io.github.galvotra.canopenplusplus.data

import android.content.Context
import io.github.galvotra.canopenplusplus.data.database.LogDatabase

/** The database as the app opens it. */
fun openDatabase(context: Context): LogDatabase = (LogDatabase.Companion as LogDatabase.Companion).get(context)

/** Closes the app's database, if one is open, and forgets it, so that the next test opens its own file. */
fun closeDatabase() {
    // Reads the private static INSTANCE by reflection; getDeclaredField throws
    // NoSuchFieldException if LogDatabase has no such field.
    val instance = LogDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as LogDatabase?)?.close()
    instance.set(null, null)
}

