/*
 * Holds one static provide method that always returns true; the private constructor blocks
 * instantiation.
 */
package com.calnelin.app.screens.reverseDispatch;

public final class ReverseDispatchViewModel_HiltModules$KeyModule {
    private ReverseDispatchViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
