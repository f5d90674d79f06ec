/*
 * Declares one operation that combines two long values into a new long.
 */
package unnamed;

public interface LongCombiner {
    long combine(long state, long timestamp);
}
