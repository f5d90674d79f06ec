/*
 * Declares one suspending entry point that runs within a TaskScope and returns an untyped result.
 */
package unnamed

interface SuspendTask {
    suspend fun run(scope: TaskScope): Any?
}
