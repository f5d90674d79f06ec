/*
 * Builds five composable lambda wrappers when the class initializes. Each wrapper pairs a content
 * object from ComposableLambdas2 or PrinterSetupComposables with false and a fixed integer key.
 */
package unnamed;

public abstract class ComposableLambdas3 {
  static {
    ComposableLambdas2 composableLambdas2 = ComposableLambdas2.registerButton;
    surfaceLambda = new androidx.compose.runtime.internal.a(composableLambdas2, false, 795068223);
    ComposableLambdas2 composableLambdas22 = ComposableLambdas2.cancelText;
    contentLambda = new androidx.compose.runtime.internal.a(composableLambdas22, false, 1619307024);
    // Unlike the other four, this wrapper takes its content from PrinterSetupComposables.
    PrinterSetupComposables printerSetupComposables =
        PrinterSetupComposables.confirmLocationLabel;
    itemLambda = new androidx.compose.runtime.internal.a(printerSetupComposables, false, -1331688533);
    ComposableLambdas2 composableLambdas23 = ComposableLambdas2.openSettingsHint;
    titleLambda = new androidx.compose.runtime.internal.a(composableLambdas23, false, -1222704275);
    ComposableLambdas2 composableLambdas24 = ComposableLambdas2.registerOnceHint;
    actionLambda = new androidx.compose.runtime.internal.a(composableLambdas24, false, -1476687231);
  }

  public static final androidx.compose.runtime.internal.a surfaceLambda;

  public static final androidx.compose.runtime.internal.a contentLambda;

  public static final androidx.compose.runtime.internal.a itemLambda;

  public static final androidx.compose.runtime.internal.a titleLambda;

  public static final androidx.compose.runtime.internal.a actionLambda;
}
