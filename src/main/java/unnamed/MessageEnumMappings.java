/*
 * Builds two int tables, each filled once when the class initializes, that turn an enum constant's
 * ordinal into a small case number starting at 1. The first table covers MessageStyle and the
 * second covers MessageIconType, so a switch over either enum can branch on a plain int.
 */
package unnamed;

import com.calnelin.app.models.MessageIconType;
import com.calnelin.app.models.MessageStyle;

public abstract class MessageEnumMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      // The table is sized by the enum's current constant count. If a constant is missing at run
      // time, NoSuchFieldError is swallowed and that slot keeps Java's default 0, which no case
      // number uses. For example, if CRITICAL has ordinal 2, styleMapping[2] becomes 1.
      int[] styleMapping = new int[MessageStyle.values().length];
      try {
         styleMapping[MessageStyle.CRITICAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         styleMapping[MessageStyle.WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         styleMapping[MessageStyle.INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         styleMapping[MessageStyle.PROMO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = styleMapping;
      // The icon table follows the same pattern: each constant's slot gets its case number, and a
      // missing constant leaves its slot at 0.
      int[] iconMapping = new int[MessageIconType.values().length];
      try {
         iconMapping[MessageIconType.WARNING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         iconMapping[MessageIconType.SUCCESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         iconMapping[MessageIconType.PROMO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         iconMapping[MessageIconType.INFO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$1 = iconMapping;
   }
}
