/*
 * Supplies default button padding, height, spacing and color sets. Padding and size constants are
 * built once in the static initializer from token values and fixed numbers. Color sets are built
 * from a ColorScheme on first request and cached on that scheme, so later requests reuse the same
 * instance. The composer-based helpers read the current ColorScheme from the composition, take a
 * cached set, and copy it with the caller's colors, using a bitmask to swap defaulted arguments
 * for the unspecified color.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ButtonColorDefaults {
   public static final PaddingValues buttonPadding;
   public static final PaddingValues textButtonPadding;
   public static final float buttonHeight;
   public static final float startSpacing;
   public static final float endSpacing;

   static {
      float startPadding = ButtonPaddingTokens.startPadding;
      float endPadding = ButtonPaddingTokens.endPadding;
      float wideHorizontal = (float)16;
      float spacing = ButtonSpacingTokens.startSpacing;
      float vertical = (float)8;
      // Top and bottom padding are both 8, and the horizontal sides come from the padding tokens.
      buttonPadding = new PaddingValues(startPadding, vertical, endPadding, vertical);
      ModifierUtils.paddingOf(wideHorizontal, vertical, endPadding, vertical);
      float narrowHorizontal = (float)12;
      // Text buttons use 12 on both horizontal sides and keep the same vertical padding of 8.
      textButtonPadding = new PaddingValues(narrowHorizontal, vertical, narrowHorizontal, vertical);
      ModifierUtils.paddingOf(narrowHorizontal, vertical, wideHorizontal, vertical);
      buttonHeight = 58.0F;
      startSpacing = ButtonSpacingTokens.startSpacing;
      endSpacing = ButtonSpacingTokens.endSpacing;
   }

   public static RadioButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int defaultsMask) {
      long resolvedContentColor = contentColor;
      // Bit 2 marks contentColor as defaulted. For example, a mask of 2 replaces the passed
      // content color with the unspecified color, while containerColor is always passed through as
      // given.
      if ((defaultsMask & 2) != 0) {
         resolvedContentColor = ColorValue.unspecifiedColor;
      }

      // Reads the ColorScheme from the composition local through a ComposerImpl cast, so composer
      // must be a ComposerImpl. The last two copy slots are always the unspecified color.
      return containedColors((ColorScheme)((ComposerImpl)composer).consume(ColorsLocal.colorsKey)).copy(containerColor, resolvedContentColor, ColorValue.unspecifiedColor, ColorValue.unspecifiedColor);
   }

   public static RadioButtonColors containedColors(ColorScheme colorScheme) {
      // The first call for a scheme builds the set and stores it on that scheme; later calls
      // return the stored instance.
      RadioButtonColors colors = colorScheme.cachedContainedColors;
      if (colors == null) {
         float containerAlpha = ButtonColorTokens.containerAlpha;
         // Arguments are the Primary color, the contained content token color, then the disabled
         // container and disabled content token colors, each with its token alpha applied.
         colors = new RadioButtonColors(ColorsLocal.colorFor(colorScheme, ColorSchemeKeyTokens.Primary), ColorsLocal.colorFor(colorScheme, ButtonColorTokens.containedContentToken), ColorValue.withAlpha(ButtonColorTokens.disabledContainerAlpha, ColorsLocal.colorFor(colorScheme, ButtonColorTokens.disabledContainerToken)), ColorValue.withAlpha(ButtonColorTokens.disabledContentAlpha, ColorsLocal.colorFor(colorScheme, ButtonColorTokens.disabledContentToken)));
         colorScheme.cachedContainedColors = colors;
      }

      return colors;
   }

   public static RadioButtonColors textButtonColors(ColorScheme colorScheme) {
      RadioButtonColors colors = colorScheme.cachedTextButtonColors;
      if (colors == null) {
         long transparent = ColorValue.transparentColor;
         // Both container slots are transparent. Content is OnSurfaceVariant, and the last slot is
         // the same color at 0.38 alpha.
         colors = new RadioButtonColors(transparent, ColorsLocal.colorFor(colorScheme, ColorSchemeKeyTokens.OnSurfaceVariant), transparent, ColorValue.withAlpha(0.38F, ColorsLocal.colorFor(colorScheme, ColorSchemeKeyTokens.OnSurfaceVariant)));
         colorScheme.cachedTextButtonColors = colors;
      }

      return colors;
   }

   public static RadioButtonColors elevatedColors(ColorScheme colorScheme) {
      RadioButtonColors colors = colorScheme.cachedElevatedColors;
      if (colors == null) {
         long transparent = ColorValue.transparentColor;
         // Matches textButtonColors except that the content color comes from Primary instead of
         // OnSurfaceVariant.
         colors = new RadioButtonColors(transparent, ColorsLocal.colorFor(colorScheme, ColorSchemeKeyTokens.Primary), transparent, ColorValue.withAlpha(0.38F, ColorsLocal.colorFor(colorScheme, ColorSchemeKeyTokens.OnSurfaceVariant)));
         colorScheme.cachedElevatedColors = colors;
      }

      return colors;
   }

   public static RadioButtonColors outlinedColors(long containerColor, long contentColor, Composer composer, int defaultsMask) {
      long resolvedContainerColor = containerColor;
      // Bit 1 marks containerColor as defaulted. For example, a mask of 3 makes the container
      // unspecified, while contentColor is passed as given whatever bit 2 holds.
      if ((defaultsMask & 1) != 0) {
         resolvedContainerColor = ColorValue.unspecifiedColor;
      }

      return textButtonColors((ColorScheme)((ComposerImpl)composer).consume(ColorsLocal.colorsKey)).copy(resolvedContainerColor, contentColor, ColorValue.unspecifiedColor, ColorValue.unspecifiedColor);
   }
}
