/*
 * Joins ReadOnlyState and MutableEventFlow in one interface with no members of its own.
 */
package unnamed;

public interface LayoutContainer
        extends ReadOnlyState,
        MutableEventFlow {
}
