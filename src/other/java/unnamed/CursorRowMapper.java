/*
 * Turns one SQLite cursor row per accept call into data written to target; kind chooses the column
 * layout and what target must be: a HashMap, a one-element Boolean array, or a MetadataRecord
 * filled in place.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.Timestamp;

import java.util.HashMap;

public final class CursorRowMapper implements RowConsumer {
    public final int kind;
    public final Object target;

    public CursorRowMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Cursor cursor = (Cursor) obj;
                    int id = cursor.getInt(0);
                    long sequence = cursor.getLong(1);
                    // Columns 2 and 3 hold seconds and nanoseconds for a Firebase Timestamp; the
                    // default branch reads the same pair layout.
                    TimestampValue readTime = new TimestampValue(new Timestamp(cursor.getLong(2), cursor.getInt(3)));
                    ResourcePath path = PathCodec.decode(cursor.getString(4));
                    DocumentKey documentKey = new DocumentKey(path);
                    int count = cursor.getInt(5);
                    // Rows are keyed by column 0, so a repeated id replaces the entry stored for
                    // an earlier row.
                    Integer boxedId = id;
                    IndexOffset offset = new IndexOffset(readTime, documentKey, count);
                    IndexEntry entry = new IndexEntry(sequence, offset);
                    ((HashMap) target).put(boxedId, entry);
                    return;
                }
            case 1:
                {
                    Boolean[] found = (Boolean[]) target;
                    Cursor cursor = (Cursor) obj;
                    try {
                        // Only a match sets found[0]; any other value leaves it untouched, so
                        // whatever it held before the query remains when no row matches.
                        if ("BUILD_OVERLAYS".equals(cursor.getString(0))) {
                            found[0] = Boolean.TRUE;
                        }
                        return;
                    } catch (IllegalArgumentException e) {
                        ComposeUtils.failInternalAssertion("SQLitePersistence.DataMigration failed to parse: %s", e);
                        throw null;
                    }
                }
            default:
                {
                    Cursor cursor = (Cursor) obj;
                    MetadataRecord record = (MetadataRecord) target;
                    // Fails with NullPointerException when target is null, before any field is
                    // written.
                    record.getClass();
                    record.batchId = cursor.getInt(0);
                    record.count = cursor.getInt(1);
                    record.updatedAt = new TimestampValue(new Timestamp(cursor.getLong(2), cursor.getInt(3)));
                    record.revision = cursor.getLong(4);
                    return;
                }
        }
    }
}
