/*
 * Declares an abstract binding exposing CurrentStockTableViewModel as BaseViewModel; the private
 * constructor prevents instances.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

import unnamed.BaseViewModel;

public abstract class CurrentStockTableViewModel_HiltModules$BindsModule {
    public abstract BaseViewModel binds(CurrentStockTableViewModel currentStockTableViewModel);

    private CurrentStockTableViewModel_HiltModules$BindsModule() {
    }
}
