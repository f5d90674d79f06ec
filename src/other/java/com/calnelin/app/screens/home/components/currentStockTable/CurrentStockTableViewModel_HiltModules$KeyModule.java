/*
 * Offers one static provide method that returns true; the class itself cannot be instantiated.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

public final class CurrentStockTableViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private CurrentStockTableViewModel_HiltModules$KeyModule() {
    }
}
