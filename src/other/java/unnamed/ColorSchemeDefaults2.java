/*
 * Re-exports nine style constants from ColorSchemeValues as static fields: eight DpConstraint
 * values and one CornerShape.
 */
package unnamed;

public abstract class ColorSchemeDefaults2 {
  public static final DpConstraint primaryStyle = ColorSchemeValues.primaryStyle;
  public static final DpConstraint secondaryStyle = ColorSchemeValues.secondaryStyle;
  public static final DpConstraint tertiaryStyle = ColorSchemeValues.tertiaryStyle;
  public static final DpConstraint errorStyle = ColorSchemeValues.errorStyle;
  public static final DpConstraint inverseStyle = ColorSchemeValues.inverseStyle;
  public static final DpConstraint disabledStyle = ColorSchemeValues.disabledStyle;
  public static final DpConstraint outlineStyle = ColorSchemeValues.outlineStyle;
  public static final DpConstraint surfaceStyle = ColorSchemeValues.surfaceStyle;
  public static final CornerShape elevationStyle = ColorSchemeValues.elevationStyle;

  static {
    // The percent is fixed at 100 and checked against the inclusive range 0 to 100, so as written
    // the failure call does not run.
    float percent = 100;
    if (percent < 0.0f || percent > 100.0f) {
      ArgumentChecks.fail("The percent should be in the range of [0, 100]");
    }
  }
}
