/*
 * Declares an abstract mapping from DeviceRegistrationViewModel to ViewModel, and its private
 * constructor blocks instantiation.
 */
package com.calnelin.app.screens.deviceRegistration;

import unnamed.ViewModel;

public abstract class DeviceRegistrationViewModel_HiltModules$BindsModule {
    private DeviceRegistrationViewModel_HiltModules$BindsModule() {}

    public abstract ViewModel binds(DeviceRegistrationViewModel viewModel);
}
