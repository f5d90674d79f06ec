/*
 * A set backed directly by a LinkedTreeMap, so removals and clears through it change the map
 * itself. size and clear act the same for both view types, while iterator, contains and remove
 * branch on viewType.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// viewType 0 views the map's entries, any other value its keys
public final class LinkedTreeMapView extends AbstractSet {
   public final int viewType;
   public final LinkedTreeMap map;

   public LinkedTreeMapView(LinkedTreeMap map, int viewType) {
      this.viewType = viewType;
      this.map = map;
   }

   @Override
    public final int size() {
      switch (this.viewType) {
         case 0:
          return this.map.size;
         default:
          return this.map.size;
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.viewType) {
         case 0:
           // The iterator gets mode 0 for viewType 0 and mode 1 for every other viewType.
           return new TreeMapIterator(this.map, 0);
         default:
           return new TreeMapIterator(this.map, 1);
      }
   }

   @Override
    public final boolean contains(Object object) {
      switch (this.viewType) {
         case 0: {
          // An entry is present only when its key is found and the stored value matches the
          // entry's value by Objects.equals. A null key, or a key whose lookup throws
          // ClassCastException, counts as absent. For example, with the map {a=1}, the entry a=1
          // is contained but a=2 is not.
          if (object instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)object;
               Object key = entry.getKey();
               TreeNode node = null;
               if (key != null) {
                     try {
                        node = this.map.find(key, false);
                     } catch (ClassCastException e) {
                        node = null;
                     }
               }
               if (node != null && Objects.equals(node.value, entry.getValue())) {
                     return true;
                  }
            }
            return false;
         }
         default:
          return this.map.containsKey(object);
      }
   }

   @Override
    public final boolean remove(Object object) {
      switch (this.viewType) {
         case 0: {
          // Removal mirrors contains: the node is removed only when both the key and the value
          // match. Anything else returns false and leaves the map unchanged.
          if (object instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)object;
               LinkedTreeMap map = this.map;
               Object key = entry.getKey();
               TreeNode found = null;
               if (key != null) {
                     try {
                        found = map.find(key, false);
                     } catch (ClassCastException e) {
                        found = null;
                     }
               }
               TreeNode node = null;
               if (found != null && Objects.equals(found.value, entry.getValue())) {
                     node = found;
               }

               if (node != null) {
                     map.removeInternal(node, true);
                     return true;
                  }
            }

            return false;
         }
         default: {
          // In the key view, the node for the key is removed if it is found. A null key, or a key
          // that throws ClassCastException, returns false without touching the map.
          LinkedTreeMap map = this.map;
          TreeNode node = null;
          if (object != null) {
               try {
                  node = map.find(object, false);
               } catch (ClassCastException e) {
               }
          }
          if (node != null) {
               map.removeInternal(node, true);
            }

            return node != null;
         }
      }
   }

   @Override
    public final void clear() {
      // Both view types clear the whole underlying map.
      switch (this.viewType) {
         case 0:
          this.map.clear();
          return;
         default:
          this.map.clear();
          return;
      }
   }
}
