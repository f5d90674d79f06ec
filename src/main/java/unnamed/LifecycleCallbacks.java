/*
 * Start and stop hooks whose empty defaults let an implementer override only one of them.
 */
package unnamed;

public interface LifecycleCallbacks {
  default void onStart() {}

  default void onStop() {}
}
