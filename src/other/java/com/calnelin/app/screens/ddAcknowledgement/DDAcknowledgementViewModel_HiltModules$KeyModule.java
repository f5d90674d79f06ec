/*
 * Offers a static provide method that always returns true; the private constructor prevents
 * instances.
 */
package com.calnelin.app.screens.ddAcknowledgement;

public final class DDAcknowledgementViewModel_HiltModules$KeyModule {
    private DDAcknowledgementViewModel_HiltModules$KeyModule() {}

    public static boolean provide() {
        return true;
    }
}
