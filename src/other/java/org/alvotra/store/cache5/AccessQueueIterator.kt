package org.alvotra.store.cache5

import kotlin.sequences.SequenceScope
import unnamed.ReferenceEntry

/**
 * Yields the entries of [queue] in access order, starting after its head.
 */
internal suspend fun SequenceScope<ReferenceEntry>.yieldAccessOrderEntries(queue: LocalCache.AccessQueue<*>) {
    val head = queue.head
    var p: ReferenceEntry? = head.nextAccess()
    // The queue is circular with head as sentinel; head linking to itself means the queue is
    // empty.
    if (p == head) {
        p = null
    }
    while (p != null) {
        yield(p)
        val next = p.nextAccess()
        // Stopping on the return to head keeps the sentinel from being yielded.
        if (next == head) {
            p = null
        } else {
            p = next
        }
    }
}
