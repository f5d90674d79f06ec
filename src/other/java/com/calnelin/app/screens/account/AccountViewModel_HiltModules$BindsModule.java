/*
 * Binding declaration for Hilt that exposes AccountViewModel as a ViewModel; the private
 * constructor prevents instances.
 */
package com.calnelin.app.screens.account;

import unnamed.ViewModel;

public abstract class AccountViewModel_HiltModules$BindsModule {
    public abstract ViewModel binds(AccountViewModel accountViewModel);

    private AccountViewModel_HiltModules$BindsModule() {
    }
}
