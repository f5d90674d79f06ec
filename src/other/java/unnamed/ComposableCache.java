/*
 * Holds two composable lambda wrappers built once at class load from PrinterSetupComposables
 * content: one for the entering state and one for the exiting state.
 */
package unnamed;

public abstract class ComposableCache {
   public static final androidx.compose.runtime.internal.a enterAnimation;
   public static final androidx.compose.runtime.internal.a exitAnimation;

   static {
      PrinterSetupComposables enterContent = PrinterSetupComposables.enterContent;
      enterAnimation = new androidx.compose.runtime.internal.a(enterContent, false, -1008176756);
      PrinterSetupComposables exitContent = PrinterSetupComposables.exitContent;
      exitAnimation = new androidx.compose.runtime.internal.a(exitContent, false, 2129940021);
   }
}
