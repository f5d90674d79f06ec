/*
 * Sorts a list in place with a comparator, skipping lists that hold zero or one element.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class CollectionSorter extends SorterBase {
   public static void sort(List list, Comparator comparator) {
      if (list.size() > 1) {
         Collections.sort(list, comparator);
      }

   }
}
