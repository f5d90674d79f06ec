/*
 * Process-wide singleton, reached through INSTANCE, that holds a logger named after the class and
 * three concurrent maps, all created empty. sortedEntries keeps its keys in sorted order, while
 * keyedEntries and cache are unordered hash maps.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class ServiceRegistry {

    public static final Logger logger = Logger.getLogger(ServiceRegistry.class.getName());
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final ConcurrentSkipListMap sortedEntries;
    public final ConcurrentHashMap keyedEntries;
    public final ConcurrentHashMap cache;

    public ServiceRegistry() {
        new ConcurrentSkipListMap<>();
        sortedEntries = new ConcurrentSkipListMap<>();
        keyedEntries = new ConcurrentHashMap<>();
        cache = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
