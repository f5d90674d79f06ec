/*
 * Single-method interface that returns a value as a plain Object.
 */
package unnamed;

public interface ValueSupplier2 {
   Object getValue();
}
