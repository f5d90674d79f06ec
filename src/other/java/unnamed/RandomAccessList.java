/*
 * A List that marks indexed access as fast and can return a sub-list starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList subListAt(int fromIndex);
}
