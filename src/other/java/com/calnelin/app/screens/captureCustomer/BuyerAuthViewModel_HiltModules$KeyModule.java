/*
 * Supplies a constant true from a static method; the private constructor keeps the class from
 * being instantiated.
 */
package com.calnelin.app.screens.captureCustomer;

public final class BuyerAuthViewModel_HiltModules$KeyModule {

    private BuyerAuthViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
