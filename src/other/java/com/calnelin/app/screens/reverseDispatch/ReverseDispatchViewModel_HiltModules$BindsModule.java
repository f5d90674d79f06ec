/*
 * Declares an abstract method exposing ReverseDispatchViewModel as a plain ViewModel; the private
 * constructor blocks instantiation.
 */
package com.calnelin.app.screens.reverseDispatch;

import unnamed.ViewModel;

public abstract class ReverseDispatchViewModel_HiltModules$BindsModule {
    private ReverseDispatchViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(ReverseDispatchViewModel viewModel);
}
