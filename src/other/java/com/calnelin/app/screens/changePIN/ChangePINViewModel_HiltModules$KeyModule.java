/*
 * Non-instantiable holder whose only method, provide, returns the constant true every time.
 */
package com.calnelin.app.screens.changePIN;

/**
 * Hilt Module for {@link ChangePINViewModel}
 */
public final class ChangePINViewModel_HiltModules$KeyModule {
    private ChangePINViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
