/*
 * Holds one static provide method that always returns true; instantiation is blocked.
 */
package com.calnelin.app.screens.settings;

public final class GeneralSettingsViewModel_HiltModules$KeyModule {
    private GeneralSettingsViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
