/*
 * Mapper whose kind, fixed at construction, selects which SQLiteEventStore static helper apply
 * calls with the stored store. Kind 0 expects a SQLiteDatabase, and any other kind expects a
 * Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreMapper implements Mapper {
   public final int kind;
   public final SQLiteEventStore store;

   public EventStoreMapper(SQLiteEventStore store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         return SQLiteEventStore.M(this.store, (SQLiteDatabase)input);
      case 1:
         return SQLiteEventStore.m(this.store, (Cursor)input);
      // Every kind other than 0 and 1 lands here, so an unknown kind still runs a Cursor helper.
      default:
         return SQLiteEventStore.i(this.store, (Cursor)input);
      }
   }
}
