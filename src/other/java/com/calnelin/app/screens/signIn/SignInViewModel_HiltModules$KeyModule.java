/*
 * Hilt key module whose provide() always returns true; it cannot be instantiated.
 */
package com.calnelin.app.screens.signIn;

public final class SignInViewModel_HiltModules$KeyModule {
    private SignInViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
