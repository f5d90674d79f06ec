/*
 * Maps a long key within a ResolverScope to a float weight.
 */
package unnamed;

public interface Weigher {

    public float weigh(final long key, final ResolverScope scope);
}
