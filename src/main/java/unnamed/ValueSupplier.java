/*
 * Single-method contract that returns a value as an Object when called.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
