/*
 * Declares the database with two DAOs and hands out one shared instance, built on the first call
 * to get.
 */
package io.github.galvotra.canopenplusplus.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class LogDatabase extends RoomDatabase {
  public static final Companion Companion = new Companion();

  // volatile lets a thread that skips the lock still see a fully published instance written by
  // another thread.
  private static volatile LogDatabase INSTANCE;

  public abstract LogDao logDao();

  public abstract AlarmDao alarmDao();

  public static final class Companion {
    private Companion() {}

    public final LogDatabase get(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      LogDatabase instance = INSTANCE;
      if (instance == null) {
        // The second read inside the lock stops two threads that both saw null from building two
        // databases on the same file.
        synchronized(this) {
          instance = LogDatabase.INSTANCE;
          if (instance == null) {
            RoomDatabase.Builder<LogDatabase> builder = Room.databaseBuilder(
                    context, LogDatabase.class, "canopen_log_db"
            );
            // Builder flags: no migrations required, destructive fallback allowed
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
            INSTANCE = instance;
          }
        }
        return instance;
      }
      return instance;
    }
  }
}
