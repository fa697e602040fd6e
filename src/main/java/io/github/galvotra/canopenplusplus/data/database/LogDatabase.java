package io.github.galvotra.canopenplusplus.data.database;

import android.content.Context;

import androidx.room.f0;
import androidx.room.p0_2;
import androidx.room.r0_2;

import ub.i;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class LogDatabase extends p0_2 {
  public static final Companion Companion = new Companion();

  // volatile lets a thread that skips the lock still see a fully built instance.
  private static volatile LogDatabase INSTANCE;

  public abstract LogDao logDao();

  public abstract AlarmDao alarmDao();

  public static final class Companion {
    private Companion() {}

    public final LogDatabase get(final Context context) {
      i.f(context, "context");
      LogDatabase instance = INSTANCE;
      if (instance == null) {
        // Companion is a single static object, so every caller locks the same monitor.
        synchronized(this) {
          // Read again under the lock, because another thread may have built the database while
          // this one waited.
          instance = LogDatabase.INSTANCE;
          if (instance == null) {
            f0 builder = r0_2.p(
                    context, LogDatabase.class, "canopen_log_db"
            );
            // Builder flags: no migrations required, destructive fallback allowed
            builder.p = false;
            builder.q = true;
            instance = (LogDatabase) builder.b();
            INSTANCE = instance;
          }
        }
        return instance;
      }
      return instance;
    }
  }
}
