/*
 * A non-instantiable holder whose static provide returns true.
 */
package com.calnelin.app.screens.invoice;

public final class InvoiceViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private InvoiceViewModel_HiltModules$KeyModule() {
    }
}
