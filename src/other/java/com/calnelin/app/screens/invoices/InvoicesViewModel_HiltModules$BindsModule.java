/*
 * Abstract binding from InvoicesViewModel to the ViewModel type, with no logic of its own.
 */
package com.calnelin.app.screens.invoices;

import unnamed.ViewModel;

public abstract class InvoicesViewModel_HiltModules$BindsModule {
    private InvoicesViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(InvoicesViewModel viewModel);
}
