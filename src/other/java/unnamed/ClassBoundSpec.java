/*
 * Binds the inherited BundleFactory behavior to the single class given at construction.
 */
package unnamed;

public final class ClassBoundSpec extends BundleFactory {
  public ClassBoundSpec(Class targetClass) {
    super(targetClass);
  }
}
