/*
 * Lookup table from SecureFlagPolicy ordinal to switch case number, built once at class load.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public abstract class SecureFlagPolicyMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SecureFlagPolicy.values().length];
      try {
         // Ordinals map in reverse: ordinal 2 to case 1, ordinal 1 to case 2, and ordinal 0 to
         // case 3.
         mapping[2] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[0] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
