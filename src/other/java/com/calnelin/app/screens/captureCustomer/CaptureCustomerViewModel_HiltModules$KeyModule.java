/*
 * Supplies a constant true from provide(); the private constructor keeps the class from being
 * instantiated.
 */
package com.calnelin.app.screens.captureCustomer;

public final class CaptureCustomerViewModel_HiltModules$KeyModule {

    private CaptureCustomerViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
