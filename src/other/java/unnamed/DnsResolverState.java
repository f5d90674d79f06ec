/*
 * Rebuilds, under the object's lock, a status string and an immutable map from scheme name to
 * resolver provider, using the insertion-ordered provider set. Every provider is filed under
 * "dns", and only the first one iterated keeps that entry. Readers see whatever the last completed
 * update assigned.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Registry of DNS resolver providers and the map of providers by scheme.
 */
public final class DnsResolverState {
    public static final Logger logger = Logger.getLogger(DnsResolverState.class.getName());
    public static DnsResolverState instance;
    public String status = "unknown";
    public final LinkedHashSet providers = new LinkedHashSet<>();
    public ImmutableMap resolverMap = ImmutableMap.d();

    public final synchronized void updateStatus() {
        // Starts below any real priority, so the first provider raises it to 5 and later ones
        // cannot raise it further. The status becomes "dns" whenever a provider exists. An empty
        // set leaves "unknown" and an empty map.
        int status = Integer.MIN_VALUE;
        String resolverStatus = "unknown";
        HashMap resolvers = new HashMap<>();
        Iterator iterator = providers.iterator();
        while (iterator.hasNext()) {
            DnsResolverProvider resolver = (DnsResolverProvider) iterator.next();
            // getClass throws NullPointerException for a null entry, which ends the update before
            // either field is assigned.
            resolver.getClass();
            if (resolvers.get("dns") == null) {
                resolvers.put("dns", resolver);
            }
            if (status < 5) {
                status = 5;
                resolverStatus = "dns";
            }
        }
        Set set = resolvers.entrySet();
        int size = set instanceof Collection ? ((Collection) set).size() : 4;
        com.google.common.collect.a builder = new com.google.common.collect.a(size);
        builder.c(set);
        // Both fields are assigned only after the loop finishes, the map first and the status
        // second.
        this.resolverMap = builder.a(true);
        this.status = resolverStatus;
    }
}
