/*
 * Binds InvoiceViewModel as a BaseViewModel through an abstract method; instances are prevented.
 */
package com.calnelin.app.screens.invoice;

import unnamed.BaseViewModel;

public abstract class InvoiceViewModel_HiltModules$BindsModule {
    public abstract BaseViewModel binds(InvoiceViewModel invoiceViewModel);

    private InvoiceViewModel_HiltModules$BindsModule() {
    }
}
