/*
 * Iterates a ModifiableMap's entries one entry ahead, returning wrapped entries, keys or values by
 * type (0, 1, anything else). upcoming is the entry that next will hand out, and lastReturned is
 * the one remove acts on; advance shifts both. remove compares the map's modCount with the count
 * taken at construction or after this iterator's last removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MarkerInterface {
    public Map.Entry lastReturned;
    public Map.Entry upcoming;
    public final int type;
    public final ModifiableMap map;
    public final Iterator entries;
    public int expectedModCount;

    public MapEntryIterator(final ModifiableMap map, final Iterator entries, final int type) {
        this.type = type;
        this.map = map;
        this.entries = entries;
        this.expectedModCount = map.getMetadata().modCount;
        // Primes upcoming so hasNext is correct before the first next call.
        this.advance();
    }

    public final void advance() {
        this.lastReturned = this.upcoming;
        final Iterator entries = this.entries;
        this.upcoming = entries.hasNext() ? (Map.Entry) entries.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.upcoming != null;
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0: {
                this.advance();
                final Map.Entry entry = this.lastReturned;
                // advance has already moved the old upcoming into lastReturned, so null here means
                // iteration was exhausted. The MapEntry wraps this iterator rather than the raw
                // entry.
                if (entry != null) {
                    return new MapEntry(this);
                }
                throw new IllegalStateException();
            }
            case 1: {
                final Map.Entry entry = this.upcoming;
                if (entry != null) {
                    // advance records this entry as lastReturned, so a following remove deletes
                    // it.
                    this.advance();
                    return entry.getKey();
                }
                throw new IllegalStateException();
            }
            default: {
                final Map.Entry entry2 = this.upcoming;
                if (entry2 != null) {
                    this.advance();
                    return entry2.getValue();
                }
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public final void remove() {
        final ModifiableMap map = this.map;
        if (map.getMetadata().modCount == this.expectedModCount) {
            final Map.Entry entry = this.lastReturned;
            if (entry != null) {
                map.remove(entry.getKey());
                // Clearing lastReturned makes a second remove without a next call throw
                // IllegalStateException. The count is refreshed because this removal itself
                // changed modCount.
                this.lastReturned = null;
                this.expectedModCount = map.getMetadata().modCount;
                return;
            }
            throw new IllegalStateException();
        }
        throw new ConcurrentModificationException();
    }
}
