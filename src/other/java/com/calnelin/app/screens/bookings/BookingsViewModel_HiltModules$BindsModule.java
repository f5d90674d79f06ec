/*
 * Binding declaration for Hilt that exposes BookingsViewModel as a ViewModel; the private
 * constructor prevents instances.
 */
package com.calnelin.app.screens.bookings;

import unnamed.ViewModel;

public abstract class BookingsViewModel_HiltModules$BindsModule {
    public abstract ViewModel binds(BookingsViewModel bookingsViewModel);

    private BookingsViewModel_HiltModules$BindsModule() {
    }
}
