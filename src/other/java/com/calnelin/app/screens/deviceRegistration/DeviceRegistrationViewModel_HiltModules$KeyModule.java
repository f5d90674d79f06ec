/*
 * Offers a static provide method that always returns true, and its private constructor prevents
 * instances.
 */
package com.calnelin.app.screens.deviceRegistration;

public final class DeviceRegistrationViewModel_HiltModules$KeyModule {
    private DeviceRegistrationViewModel_HiltModules$KeyModule() {}

    public static boolean provide() {
        return true;
    }
}
