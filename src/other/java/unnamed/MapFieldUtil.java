/*
 * Merges two protobuf map fields. When the second is empty, the first is returned unchanged.
 * Otherwise the first is copied if it is immutable, and all entries from the second are put into
 * it, overriding duplicate keys.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class MapFieldUtil {
  public static MapFieldLite mergeMapFields(Object obj, Object obj2) {
    MapFieldLite mine = (MapFieldLite) obj;
    MapFieldLite other = (MapFieldLite) obj2;
    if (!other.isEmpty()) {
      if (!mine.isMutable) {
        mine = mine.mutableCopy();
      }
      mine.ensureMutable();
      if (!other.isEmpty()) {
        mine.putAll(other);
      }
    }
    return mine;
  }
}
