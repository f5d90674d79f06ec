/*
 * Turns a CacheBuilder into fixed cache settings: the weight limit, the weigher, the expiry times
 * in nanoseconds, the ticker, the entry strength and the segment array. The init block assigns
 * fields in a set order, because later steps call hasMaximumWeight and the expiry checks, which
 * read fields assigned earlier. Each Segment receives this config, a power-of-two table size and
 * its share of the weight limit. The companion adds an expiry test and a supplemental hash.
 */
package org.alvotra.store.cache5

import kotlin.math.min
import kotlin.time.Duration
import unnamed.CacheBuilder
import unnamed.EntryStrength
import unnamed.MultiValueHolder
import unnamed.NullRemovalListener
import unnamed.ReferenceEntry
import unnamed.Segment

internal class LocalCacheConfig(builder: CacheBuilder) {
    /**
     * Mask value for indexing into segments.
     */
    val segmentMask: Int
    /**
     * A negative value means no limit, since hasMaximumWeight tests for >= 0; a zero expiry forces
     * it to 0.
     */
    val maxWeight: Long

    /**
     * Shift value for indexing within segments.
     */
    val segmentShift: Int
    val segments: Array<Segment>
    val weigher: (Any?, Any?) -> Int
    /**
     * 0 means no expire-after-write; an INFINITE duration also maps to 0.
     */
    val expireAfterWriteNaos: Long
    val expireAfterAccessNaos: Long
    val ticker: () -> Long
    val entryStrength: EntryStrength

    fun hasMaximumWeight(): Boolean {
        return maxWeight >= 0
    }

    fun hasExpireAfterWrite(): Boolean {
        return expireAfterWriteNaos > 0
    }

    fun hasExpireAfterAccess(): Boolean {
        return expireAfterAccessNaos > 0
    }

    fun needsEvictionTracking(): Boolean {
        return hasExpireAfterWrite() || hasMaximumWeight()
    }

    init {
        maxWeight =
            if (builder.expireAfterWrite.equals(Duration.ZERO) || builder.expireAfterAccess.equals(Duration.ZERO)) 0 else if (builder.weigher != null) builder.maximumWeight else builder.maximumSize
        weigher = if (builder.weigher == null) ONE_WEIGHER else builder.weigher!!
        expireAfterWriteNaos = if (builder.expireAfterWrite!!.equals(Duration.INFINITE)) 0 else builder.expireAfterWrite!!.inWholeNanoseconds
        expireAfterAccessNaos = if (builder.expireAfterAccess!!.equals(Duration.INFINITE)) 0 else builder.expireAfterAccess!!.inWholeNanoseconds
        // Must follow the expiry assignments; without expiry, the ticker always returns 0.
        ticker = if (hasExpireAfterAccess() || hasExpireAfterWrite()) MonotonicTicker else LocalCacheZeroSupplier
        val eviction = needsEvictionTracking()
        // Bit 0 is set for eviction tracking or write expiry, and bit 1 for access expiry; a
        // builder with only a maximum size gives index 1.
        entryStrength = EntryStrength.values()[(if (eviction || hasExpireAfterWrite()) 1 else 0) or (if (hasExpireAfterAccess() || hasExpireAfterAccess()) 2 else 0)]

        var initialCapacity = 16
        // With the unit weigher, capacity is capped at maxWeight, so maxWeight 5 gives 5.
        if (hasMaximumWeight() && weigher == ONE_WEIGHER) {
            initialCapacity = min(initialCapacity, maxWeight.toInt())
        }

        // Pick a power-of-two segment count of at most 4; with a maximum weight, fewer segments are used
        // so that each one still gets about 10 or more units of weight.
        var segmentShift = 0
        var segmentCount = 1
        // For maxWeight 50 the count goes 1, 2, 4, since 20 and 40 are both at most 50; for
        // maxWeight 30 it stops at 2.
        while (segmentCount < 4 && (!hasMaximumWeight() || segmentCount * 20 <= maxWeight)) {
            ++segmentShift
            segmentCount = segmentCount shl 1
        }
        // For 4 segments, segmentShift is 30 and segmentMask is 3.
        this.segmentShift = 32 - segmentShift
        segmentMask = segmentCount - 1
        val tempSegments: Array<Segment>
        // Ceiling division, then rounded up to a power of two: capacity 5 in one segment gives a
        // table size of 8.
        var segmentCapacity = initialCapacity / segmentCount
        if (segmentCapacity * segmentCount < initialCapacity) {
            ++segmentCapacity
        }
        var segmentSize = 1
        while (segmentSize < segmentCapacity) {
            segmentSize = segmentSize shl 1
        }
        if (hasMaximumWeight()) {
            // Only up to maxWeight can be held since we use integer division
            val segmentMax = maxWeight / segmentCount + 1
            val remainder = maxWeight % segmentCount
            tempSegments = Array(segmentCount) { i -> Segment(this, segmentSize, segmentMax - if (i.toLong() >= remainder) 1 else 0) }
        } else {
            // -1 marks a segment with no weight limit.
            tempSegments = Array(segmentCount) { Segment(this, segmentSize, -1) }
        }
        segments = tempSegments
    }

    companion object {
        val ONE_WEIGHER: (Any?, Any?) -> Int = LocalCacheOneWeigher
        val STATS_COUNTER_SUPPLIER = MultiValueHolder(22)

        val NULL_REMOVAL_LISTENER = NullRemovalListener()

        /**
         * Returns `true` if the entry has expired.
         */
        fun isExpired(config: LocalCacheConfig, entry: ReferenceEntry, now: Long): Boolean {
            // With a write expiry of 100 ns, an entry written at 0 has expired at time 100.
            return config.hasExpireAfterWrite() && now - entry.getWriteTime() >= config.expireAfterWriteNaos || config.hasExpireAfterAccess() && now - entry.getAccessTime() >= config.expireAfterAccessNaos
        }

        /**
         * Applies a supplemental hash function to the hash code of [o].
         */
        fun spread(o: Any): Int {
            // Spread bits to regularize both segment and index locations,
            // using variant of single-word Wang/Jenkins hash.
            var hashCode = o.hashCode()
            hashCode += hashCode shl 15 xor -12931
            hashCode = hashCode xor hashCode.ushr(10)
            hashCode += hashCode shl 3
            hashCode = hashCode xor hashCode.ushr(6)
            hashCode += (hashCode shl 2) + (hashCode shl 14)
            return hashCode xor hashCode.ushr(16)
        }
    }
}
