package com.calnelin.app.core;

import okhttp3.HttpUrl;

import unnamed.HostProvider;

/**
 * Holds the API host used for requests.
 */
public final class ApiBaseUrl implements HostProvider {
    public static final int $stable = 8;

    /**
     * This field is volatile, so a host set on one thread is visible to other threads. It stays
     * empty until the first non-empty update.
     */
    private volatile String host = "";

    @Override
    public String getHost() {
        return host;
    }

    public final void update(String baseUrl) {
        // Empty input leaves the current host unchanged
        if (baseUrl.length() > 0) {
            HttpUrl host = HttpUrl.Companion.c(baseUrl);

            this.host = host.d;
        }
    }
}
