/*
 * Holds one static provider that always returns true; the constructor is private.
 */
package com.calnelin.app.screens.invoices;

public final class InvoicesViewModel_HiltModules$KeyModule {
    private InvoicesViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
