/*
 * Composable content lambda, called with a composer and change bits, that renders ReportTable with
 * a remembered reference to BookingsViewModel.loadBookings as its first argument and
 * CardContentLambda as content.
 */
package com.calnelin.app.screens.bookings;

import unnamed.CardContentLambda;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.Function0;
import unnamed.ReportTable;
import unnamed.SuspendFunction2;
import unnamed.Unit;

public final class BookingsLoader implements SuspendFunction2 {
    public final BookingsViewModel viewModel;

    public BookingsLoader(BookingsViewModel bookingsViewModel) {
        this.viewModel = bookingsViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // If the low two bits equal 2 (unchanged) while the composer is skipping, the whole body
        // is skipped.
        if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(5004770);
            BookingsViewModel bookingsViewModel = this.viewModel;
            boolean changed = composerImpl.changedInstance(bookingsViewModel);
            Object remembered = composerImpl.rememberedValue();
            // The function reference is rebuilt only when a different view model instance arrives,
            // so repeated recompositions reuse the same reference.
            if (changed || remembered == ComposerCompanion.EMPTY) {
                remembered = new BookingsScreenKt$BookingsScreen$2$1$1(0, bookingsViewModel, BookingsViewModel.class, "loadBookings", "loadBookings()V", 0);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            // Unit is returned in both paths, so callers always get Unit.INSTANCE.
            ReportTable.render((Function0) remembered, null, false, null, null, CardContentLambda.INSTANCE, composerImpl, 1572864, 62);
        }
        return Unit.INSTANCE;
    }
}
