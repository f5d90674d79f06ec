/*
 * Walks a write queue's circular nextWrite links from the head's successor and stops on returning
 * to the head, which is never yielded.
 */
package org.alvotra.store.cache5

import kotlin.sequences.SequenceScope
import unnamed.ReferenceEntry

internal suspend fun SequenceScope<ReferenceEntry>.yieldWriteOrderEntries(queue: LocalCache.WriteQueue<*>) {
    val head = queue.head
    var p: ReferenceEntry? = head.nextWrite()
    if (p == head) {
        p = null
    }
    while (p != null) {
        yield(p)
        val next = p.nextWrite()
        if (next == head) {
            p = null
        } else {
            p = next
        }
    }
}
