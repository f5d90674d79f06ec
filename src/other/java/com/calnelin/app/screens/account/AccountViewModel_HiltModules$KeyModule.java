/*
 * Hilt key holder whose provide() always returns true; the private constructor prevents instances.
 */
package com.calnelin.app.screens.account;

public final class AccountViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private AccountViewModel_HiltModules$KeyModule() {
    }
}
