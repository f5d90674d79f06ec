/*
 * Exposes a static provide() that always returns true, and the private constructor blocks outside
 * instances.
 */
package com.calnelin.app.screens.updatepin;

public final class UpdatePinViewModel_HiltModules$KeyModule {
    private UpdatePinViewModel_HiltModules$KeyModule() {}

    public static boolean provide() {
        return true;
    }
}
