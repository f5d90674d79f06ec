/*
 * Runs an action that may suspend, given the continuation to resume.
 */
package unnamed;

public interface SuspendingAction {
    Object runSuspend(Continuation2 continuation2);
}
