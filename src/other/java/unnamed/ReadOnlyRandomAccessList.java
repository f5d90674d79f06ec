/*
 * Adds the RandomAccess marker to ReadOnlyListBase and passes the delegate list to its
 * constructor.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ReadOnlyRandomAccessList extends ReadOnlyListBase implements RandomAccess {
    public ReadOnlyRandomAccessList(List delegate) {
        super(delegate);
    }
}
