/*
 * ResultMapper that binds a cutoff time to one of two SQLiteEventStore helpers. Mode 0 passes the
 * cutoff and an SQLiteDatabase to P; any other mode passes the cutoff and a Cursor to a.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TimeBoundQuery implements ResultMapper {
  public final int mode;

  public final long cutoffTime;

  public TimeBoundQuery(long cutoffTime, int mode) {
    this.mode = mode;
    this.cutoffTime = cutoffTime;
  }

  @Override
  public final Object apply(Object obj) {
    // The cast depends on mode, so a caller must pass an SQLiteDatabase for mode 0 and a Cursor
    // otherwise, or a ClassCastException follows.
    switch (this.mode) {
      case 0:
        return SQLiteEventStore.P(this.cutoffTime, (SQLiteDatabase) obj);
      default:
        return SQLiteEventStore.a(this.cutoffTime, (Cursor) obj);
    }
  }
}
