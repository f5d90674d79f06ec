/*
 * Builds one shared CacheSpec when the class loads: entries expire 24 hours after write, access
 * expiry stays at CacheSpec.UNSET, size is capped at 100, maxWeight is -1 and the weigher is
 * ArrangementValues.DEFAULT.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class DefaultCacheSpecs {

    public static final CacheSpec defaultSpec;

    public DefaultCacheSpecs() {
    }

    static {
        int mode = DurationUtils.mode;
        long expireAfterWrite = ModifierSize.duration(24, DurationUnit.HOURS);
        long unset = CacheSpec.UNSET;
        ArrangementValues weigher = ArrangementValues.DEFAULT;
        // Each guard below checks only the constants chosen above against the spec builder's
        // rules.
        if (-1L != -1L || !ComposeSupport.areEqual(weigher, weigher)) {
            throw new IllegalStateException("Cannot setMaxSize when maxWeight or weigher are already set");
        }
        if (100L < 0L) {
            throw new IllegalStateException("maxSize cannot be negative");
        }
        if (!DurationUtils.isEqual(unset, unset)) {
            throw new IllegalStateException("Cannot set expireAfterWrite with expireAfterAccess already set");
        }
        defaultSpec = new CacheSpec(expireAfterWrite, unset, 100L, -1L, weigher);
    }
}
