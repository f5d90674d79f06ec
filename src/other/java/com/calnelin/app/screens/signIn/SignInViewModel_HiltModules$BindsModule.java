/*
 * Hilt binding that declares SignInViewModel as a ViewModel; the private constructor prevents
 * instantiation.
 */
package com.calnelin.app.screens.signIn;

import unnamed.ViewModel;

public abstract class SignInViewModel_HiltModules$BindsModule {
    private SignInViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(SignInViewModel vm);
}
