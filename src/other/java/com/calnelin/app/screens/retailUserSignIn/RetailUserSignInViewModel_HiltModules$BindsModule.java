/*
 * Hilt binding that exposes RetailUserSignInViewModel as a ViewModel; the private constructor
 * blocks direct instances.
 */
package com.calnelin.app.screens.retailUserSignIn;

import unnamed.ViewModel;

public abstract class RetailUserSignInViewModel_HiltModules$BindsModule {
    private RetailUserSignInViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(RetailUserSignInViewModel viewModel);
}
