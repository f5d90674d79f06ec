/*
 * Strategy that decides whether two given objects count as equal.
 */
package unnamed;

public interface EqualityChecker {

  boolean isEqual(Object o1, Object o2);
}
