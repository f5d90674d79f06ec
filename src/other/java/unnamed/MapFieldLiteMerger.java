/*
 * Merges the entries of one MapFieldLite into another and returns the map that received them; an
 * empty source returns the target untouched, otherwise the result may be a different instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.AbstractMap;

public final class MapFieldLiteMerger {
    public static MapFieldLite merge(Object target, Object source) {
        MapFieldLite mapFieldLite = (MapFieldLite) target;
        AbstractMap other = (MapFieldLite) source;
        if (!other.isEmpty()) {
            // While field a of the target is false, the target is replaced by the result of e()
            // before c() and putAll run, so callers must use the returned map rather than target.
            if (!mapFieldLite.a) {
                mapFieldLite = mapFieldLite.e();
            }
            mapFieldLite.c();
            if (!other.isEmpty()) {
                mapFieldLite.putAll(other);
            }
        }
        return mapFieldLite;
    }
}
