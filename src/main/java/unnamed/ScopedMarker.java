/*
 * Marker interface that adds no members to the inherited LifecycleCallbacks contract.
 */
package unnamed;

public interface ScopedMarker extends LifecycleCallbacks {
}
