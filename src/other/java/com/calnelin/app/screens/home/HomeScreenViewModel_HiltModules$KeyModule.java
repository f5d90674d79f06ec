/*
 * Supplies a constant true for HomeScreenViewModel's Hilt key module; instances cannot be created.
 */
package com.calnelin.app.screens.home;

public final class HomeScreenViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private HomeScreenViewModel_HiltModules$KeyModule() {
    }
}
