/*
 * Declares binds, an abstract method that takes an UpdatePinViewModel and returns EB0.
 */
package com.calnelin.app.screens.updatepin;

import unnamed.EB0;

public abstract class UpdatePinViewModel_HiltModules$BindsModule {
    private UpdatePinViewModel_HiltModules$BindsModule() {}

    public abstract EB0 binds(UpdatePinViewModel viewModel);
}
