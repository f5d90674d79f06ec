/*
 * Combines a data-store property with a two-argument function and adds no members.
 */
package unnamed;

public interface ScopedCallback extends DataStoreProperty, Function2 {
}
