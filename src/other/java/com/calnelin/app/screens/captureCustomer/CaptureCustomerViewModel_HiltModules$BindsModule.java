/*
 * Declares an abstract mapping of CaptureCustomerViewModel to ViewModel; the private constructor
 * blocks instantiation from other classes.
 */
package com.calnelin.app.screens.captureCustomer;

import unnamed.ViewModel;

public abstract class CaptureCustomerViewModel_HiltModules$BindsModule {

    private CaptureCustomerViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(CaptureCustomerViewModel viewModel);
}
