/*
 * Holds a host string in flow-backed state that starts empty. getHost reads the current value, and
 * getHostFlow exposes a read-only view of the same state for observers. update ignores an empty
 * base URL; otherwise it stores a value taken from the URL parsed by HttpUrl.Companion.c.
 */
package com.calnelin.app.core;

import kotlinx.coroutines.flow.j;

import okhttp3.HttpUrl;

import unnamed.HostProvider;
import unnamed.LayoutContainer;
import unnamed.ModifierUtils;
import unnamed.ReadOnlyState;
import unnamed.ReadOnlyStateFlow;

public final class LanguageApiBaseUrl implements HostProvider {
    public static final int $stable = 8;
    private final LayoutContainer _hostFlow = ModifierUtils.mutableStateFlow("");

    private final ReadOnlyState hostFlow = new ReadOnlyStateFlow(this._hostFlow);

    public LanguageApiBaseUrl() {
    }

    @Override
    public String getHost() {
        return (String) ((j) this._hostFlow).getValue();
    }

    public final ReadOnlyState getHostFlow() {
        return this.hostFlow;
    }

    public final void update(String baseUrl) {
        if (baseUrl.length() > 0) {
            ((j) this._hostFlow).i(HttpUrl.Companion.c(baseUrl).d);
        }
    }
}
