/*
 * Pointer-icon node that applies only to pointer types 3 and 4 and passes the chosen icon to the
 * current PointerIconOwner.
 */
package unnamed;

public final class StylusHoverIcon extends androidx.compose.ui.input.pointer.b {
   @Override
   public final void O0(PointerIconSource iconSource) {
      PointerIconOwner owner = (PointerIconOwner)ModifierPolicies.currentValueOf(this, androidx.compose.ui.platform.k.u);
      // When no owner is present, the icon is dropped without error.
      if (owner != null) {
         ((PointerIconStore)owner).icon = iconSource;
      }

   }

   @Override
   public final boolean Q0(int pointerType) {
      // For example, pointer type 3 returns true, while types 1 and 2 return false.
      return pointerType == 3 || pointerType == 4;
   }

   @Override
   public final Object p() {
      return "androidx.compose.ui.input.pointer.StylusHoverIcon";
   }

   public StylusHoverIcon(HoverIcon icon, TouchBoundsExpansion boundsExpansion) {
      super(icon, boundsExpansion);
   }
}
