/*
 * Creates a Brush from a packed size, a layout direction and a resolver scope.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SizeLayoutFactory {
   Brush create(long size, LayoutDirection layoutDirection, ResolverScope scope);
}
