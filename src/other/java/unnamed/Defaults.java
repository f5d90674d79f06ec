/*
 * Holds a singleton instance and exposes AnimationSpecs.DEFAULT as defaultSpec.
 */
package unnamed;

public final class Defaults {
  public static final Defaults instance = new Defaults();

  public static final AnimationSpecs defaultSpec = AnimationSpecs.DEFAULT;
}
