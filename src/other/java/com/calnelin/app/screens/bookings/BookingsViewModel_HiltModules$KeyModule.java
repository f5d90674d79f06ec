/*
 * Hilt key holder for BookingsViewModel whose provide() always returns true; the private
 * constructor prevents instances.
 */
package com.calnelin.app.screens.bookings;

public final class BookingsViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }

    private BookingsViewModel_HiltModules$KeyModule() {
    }
}
