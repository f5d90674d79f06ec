/*
 * Declares an abstract mapping of BuyerAuthViewModel to ViewModel; the private constructor blocks
 * instantiation from other classes.
 */
package com.calnelin.app.screens.captureCustomer;

import unnamed.ViewModel;

public abstract class BuyerAuthViewModel_HiltModules$BindsModule {

    private BuyerAuthViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(BuyerAuthViewModel viewModel);
}
