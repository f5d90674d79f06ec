/*
 * Declares an abstract binding that exposes DDAcknowledgementViewModel as a BaseViewModel; its
 * private constructor prevents instances.
 */
package com.calnelin.app.screens.ddAcknowledgement;

import unnamed.BaseViewModel;

public abstract class DDAcknowledgementViewModel_HiltModules$BindsModule {
    private DDAcknowledgementViewModel_HiltModules$BindsModule() {}

    public abstract BaseViewModel binds(DDAcknowledgementViewModel vm);
}
