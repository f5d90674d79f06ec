/*
 * Abstract binding that exposes ChangeMobileViewModel under the ViewModel type; the private
 * constructor blocks instantiation.
 */
package com.calnelin.app.screens.changeMobile;

import unnamed.ViewModel;

public abstract class ChangeMobileViewModel_HiltModules$BindsModule {
    private ChangeMobileViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(ChangeMobileViewModel vm);
}
