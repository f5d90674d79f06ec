/*
 * Handles one scanned booking id by checking the current bookings state held in a MutableState.
 * When bookings are loaded, the id goes to QrScannerScreenKt.onBookingScanned along with the view
 * model, the retry callback, the loading guard and the error state. While bookings are pending,
 * the id is kept in bookingIdState for later. When loading failed, the error state is set and the
 * loading guard is released.
 */
package com.calnelin.app.screens.qrscanner;

import com.calnelin.app.screens.bookings.BookingsViewModel;

import kotlin.NoWhenBranchMatchedException;

import unnamed.BookingsFailed;
import unnamed.BookingsLoaded;
import unnamed.BookingsPending;
import unnamed.BookingsUiState;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.LoadGuard;
import unnamed.MutableState;
import unnamed.Unit;

public final class BookingScanCallback implements Function1 {
    public final LoadGuard isLoading;
    public final MutableState bookingState;
    public final BookingsViewModel viewModel;
    public final Function0 onRetry;
    public final MutableState errorState;
    public final MutableState bookingIdState;

    public BookingScanCallback(LoadGuard isLoading, MutableState bookingState, BookingsViewModel viewModel, Function0 onRetry, MutableState errorState, MutableState bookingIdState) {
        this.isLoading = isLoading;
        this.bookingState = bookingState;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.errorState = errorState;
        this.bookingIdState = bookingIdState;
    }

    @Override
    public final Object invoke(Object scanned) {
        String bookingId = (String) scanned;
        BookingsUiState state = (BookingsUiState) this.bookingState.getValue();
        boolean loaded = state instanceof BookingsLoaded;
        LoadGuard guard = this.isLoading;
        MutableState errors = this.errorState;
        if (loaded) {
            BookingsLoaded bookings = (BookingsLoaded) state;
            QrScannerScreenKt.onBookingScanned(this.viewModel, this.onRetry, guard, errors, bookingId, bookings);
        } else if (state instanceof BookingsPending) {
            // Bookings are still loading: remember the id until they arrive
            this.bookingIdState.setValue(bookingId);
        } else {
            // Any state other than the three known subtypes throws NoWhenBranchMatchedException,
            // so a new BookingsUiState subtype needs its own branch here.
            if (!(state instanceof BookingsFailed)) {
                throw new NoWhenBranchMatchedException();
            }

            // Records LoadFailed and then clears the guard's loading flag; nothing is forwarded to
            // the view model in this case.
            errors.setValue(ScanError.LoadFailed);
            guard.loading.set(false);
        }

        return Unit.INSTANCE;
    }

}
