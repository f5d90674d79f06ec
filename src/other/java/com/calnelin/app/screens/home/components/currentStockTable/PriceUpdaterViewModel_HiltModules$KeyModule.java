/*
 * Has a static provide method returning true and a private constructor.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

public final class PriceUpdaterViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private PriceUpdaterViewModel_HiltModules$KeyModule() {
    }
}
