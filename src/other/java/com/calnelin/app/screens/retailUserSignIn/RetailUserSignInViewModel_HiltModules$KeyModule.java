/*
 * Holds a static provide method that always returns true; the class cannot be instantiated.
 */
package com.calnelin.app.screens.retailUserSignIn;

public final class RetailUserSignInViewModel_HiltModules$KeyModule {
    private RetailUserSignInViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
