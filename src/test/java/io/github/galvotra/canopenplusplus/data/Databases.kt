package io.github.galvotra.canopenplusplus.data

import android.content.Context
import io.github.galvotra.canopenplusplus.data.database.LogDatabase

/** The database as the app opens it. */
fun openDatabase(context: Context): LogDatabase = (LogDatabase.Companion as LogDatabase.Companion).get(context)

/** Closes the app's database and forgets it, so that the next test opens its own file. */
fun closeDatabase(context: Context) {
    openDatabase(context).close()
    LogDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

