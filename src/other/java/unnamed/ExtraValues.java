/*
 * Keyed extra values whose equality, hash code and text form all come from the insertion-ordered
 * extras map; subclasses supply get.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ExtraValues {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(ExtraKey extraKey);

    public final boolean equals(Object obj) {
        return (obj instanceof ExtraValues) && StringComparer.areEqual(this.extras, ((ExtraValues) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
