/*
 * Weigher giving each entry weight 1, so weight equals entry count.
 */
package org.alvotra.store.cache5

internal object LocalCacheOneWeigher : (Any?, Any?) -> Int {
    override operator fun invoke(key: Any?, value: Any?): Int {
        return 1
    }
}
