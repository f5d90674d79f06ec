/*
 * Non-instantiable holder whose single provide method returns the constant true on every call.
 */
package com.calnelin.app.screens.changeMobile;

/**
 * Hilt Module for {@link ChangeMobileViewModel}
 */
public final class ChangeMobileViewModel_HiltModules$KeyModule {
    private ChangeMobileViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
