/*
 * Declares an abstract binding that exposes PriceUpdaterViewModel as a BaseViewModel, with a
 * private constructor.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

import unnamed.BaseViewModel;

public abstract class PriceUpdaterViewModel_HiltModules$BindsModule {
    public abstract BaseViewModel binds(PriceUpdaterViewModel priceUpdaterViewModel);

    private PriceUpdaterViewModel_HiltModules$BindsModule() {
    }
}
