/*
 * Pairs a capacity fixed at construction with a mutable enabled flag.
 */
package unnamed;

public final class CounterFlag {
   public final int capacity;
   public boolean enabled;

   public CounterFlag(int capacity) {
      this.capacity = capacity;
   }
}
