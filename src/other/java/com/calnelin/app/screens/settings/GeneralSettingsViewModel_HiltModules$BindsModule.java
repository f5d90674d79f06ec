/*
 * Declares an abstract method exposing GeneralSettingsViewModel as a plain ViewModel; the private
 * constructor blocks instantiation.
 */
package com.calnelin.app.screens.settings;

import unnamed.ViewModel;

public abstract class GeneralSettingsViewModel_HiltModules$BindsModule {
    private GeneralSettingsViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(GeneralSettingsViewModel viewModel);
}
