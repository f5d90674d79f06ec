/*
 * A singleton reached through INSTANCE whose three methods each return a fixed dispatcher object:
 * DispatcherSource.DEFAULT, IoDispatcher.INSTANCE or MainDispatcher.INSTANCE.
 */
package com.calnelin.app.di;

import unnamed.CoroutineDispatcher;
import unnamed.DispatcherBase;
import unnamed.DispatcherSource;
import unnamed.IoDispatcher;
import unnamed.MainDispatcher;

/**
 * Provides the coroutine dispatchers as injectable dependencies.
 */
public final class DispatcherModule {
    public static final int $stable = 0;
    /**
     * The private constructor makes this field the only instance.
     */
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    private DispatcherModule() {
    }

    public final CoroutineDispatcher providesDefaultDispatcher() {
        return DispatcherSource.DEFAULT;
    }

    public final CoroutineDispatcher providesIoDispatcher() {
        DispatcherBase defaultDispatcher = DispatcherSource.DEFAULT;
        return IoDispatcher.INSTANCE;
    }

    public final CoroutineDispatcher providesMainDispatcher() {
        DispatcherBase defaultDispatcher = DispatcherSource.DEFAULT;
        return MainDispatcher.INSTANCE;
    }
}
