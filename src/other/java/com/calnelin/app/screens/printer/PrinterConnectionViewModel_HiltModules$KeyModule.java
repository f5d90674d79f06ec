/*
 * Supplies a constant true through its static method; the private constructor blocks instances.
 */
package com.calnelin.app.screens.printer;

public final class PrinterConnectionViewModel_HiltModules$KeyModule {
    private PrinterConnectionViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
