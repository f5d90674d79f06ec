/*
 * Abstract binding exposing ChangePINViewModel as a ViewModel; its private constructor blocks
 * instantiation.
 */
package com.calnelin.app.screens.changePIN;

import unnamed.ViewModel;

public abstract class ChangePINViewModel_HiltModules$BindsModule {
    private ChangePINViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(ChangePINViewModel vm);
}
