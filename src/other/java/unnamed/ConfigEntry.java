/*
 * Immutable settings record made of an enabled flag, maximum and minimum sizes, and an overflow
 * policy, all fixed at construction.
 */
package unnamed;

public final class ConfigEntry {
   public final boolean enabled;
   public final int maxSize;
   public final int minSize;
   public final OverflowPolicy policy;

   public ConfigEntry(boolean enabled, int maxSize, int minSize, OverflowPolicy policy) {
      this.enabled = enabled;
      this.maxSize = maxSize;
      this.minSize = minSize;
      this.policy = policy;
   }
}
