/*
 * Provides a node element whose await suspends on a CompletableDeferred created lazily on the
 * first call. Creating it also invalidates the linked node when that node is attached; later calls
 * reuse the same deferred. Equality is by identity, with a constant hash code.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

class SuspendableJob : NodeElement<JobNodeImpl>() {
    var deferred: CompletableDeferred<Unit>? = null
    var node: JobNodeImpl? = null

    /**
     * No two distinct instances are equal, and the constant hash stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 234
    }

    override fun create(): JobNodeImpl {
        return JobNodeImpl(this)
    }

    override fun update(node: JobNodeImpl) {
        // nothing to update
    }

    suspend fun await() {
        var deferred = this.deferred
        if (deferred == null) {
            deferred = CompletableDeferred()
            this.deferred = deferred
            val node = this.node
            // A detached or missing node is left alone, and the deferred is still stored for
            // later.
            if (node != null && node.isAttached) {
                node.invalidate()
            }
        }
        deferred.await()
    }
}
