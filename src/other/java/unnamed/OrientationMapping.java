/*
 * Lookup table from Orientation ordinal to switch case number, filled once at class load.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Orientation.values().length];
      try {
         // Ordinal 0 maps to case 1 and ordinal 1 to case 2; any slot left unfilled stays 0.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
