/*
 * Draws one of two home-graph destinations, chosen by the variant given at construction: 0 shows
 * the invoice screen, and any other value shows the home screen. Both branches build their
 * navigation callbacks from the stored navController and reuse each one across calls unless its
 * change check is true or the slot holds the Yn.a marker. Case 0 reads the invoice and its source
 * from the static fields HomeScreenKt.selectedInvoice and HomeScreenKt.invoiceSource, so those
 * must be set before this destination is drawn; when the invoice is null it runs an effect
 * instead. Both branches return Ly0.a.
 */
package com.calnelin.app.navigation;

import com.calnelin.app.models.Invoice;
import com.calnelin.app.screens.invoice.InvoiceScreenKt;
import com.calnelin.app.util.NavigationSource;

import unnamed.Bh;
import unnamed.ComposeHelpers;
import unnamed.HomeScreenKt;
import unnamed.Ly0;
import unnamed.NavCallbackAdapter;
import unnamed.SecondaryNavCallback;
import unnamed.SourceNavCallback;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ho;
import unnamed.iH;
import unnamed.mH;
import unnamed.n30;
import unnamed.rH;
import unnamed.xO;

public final class HomeNavGraphLambda implements rH {
    /**
     * Selects the branch in h: 0 gives the invoice destination, and any other value gives the home
     * destination.
     */
    public final int variant;
    /**
     * Every callback built in h depends only on this, so a change reported for it rebuilds them.
     */
    public final n30 navController;

    public HomeNavGraphLambda(n30 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    /**
     * Uses only composerObject, cast to Zn and then to ho; scope, entry and changedFlags are never
     * read.
     */
    @Override
    public final Object h(Object scope, Object entry, Object composerObject, Object changedFlags) {
        switch (variant) {
            case 0:
                {
                    Zn composer = (Zn) composerObject;
                    // Both values are static and are read again on every call, so they show
                    // whatever was last assigned to them.
                    Invoice invoice = HomeScreenKt.selectedInvoice;
                    NavigationSource source = HomeScreenKt.invoiceSource;
                    Bh empty = Yn.a;
                    Ly0 unit = Ly0.a;
                    n30 navController = this.navController;
                    // A non-null invoice draws InvoiceScreen; source must then be non-null as
                    // well, because its ordinal() and a comparison against it are used in this
                    // branch.
                    if (invoice != null) {
                        ho composerImpl = (ho) composer;
                        // The invoice branch starts with key 1861446100 and the other branch with
                        // 1862660587, and each closes its own keys with q(false) before returning.
                        composerImpl.c0(1861446100);
                        composerImpl.c0(-1633490746);
                        // The single-bar | makes both the source-ordinal check and the
                        // navController check run on every call, so the callback is rebuilt when
                        // either of them changes.
                        boolean sourceChanged = composerImpl.e(source.ordinal()) | composerImpl.i(navController);
                        Object sourceSlot = composerImpl.Q();
                        if (sourceChanged || sourceSlot == empty) {
                            // SourceNavCallback variant 15 captures both the source and the
                            // navController.
                            sourceSlot = new SourceNavCallback(15, source, navController);
                            composerImpl.n0(sourceSlot);
                        }
                        iH sourceAction = (iH) sourceSlot;
                        // nextGroupChanged is called with false, 5004770 and navController and
                        // gives the change flag for the next callback; actions 13 to 15 are
                        // NavCallbackAdapter instances that differ only in their variant number.
                        boolean changed13 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                        Object slot13 = composerImpl.Q();
                        if (changed13 || slot13 == empty) {
                            slot13 = new NavCallbackAdapter(navController, 13);
                            composerImpl.n0(slot13);
                        }
                        iH action13 = (iH) slot13;
                        boolean changed14 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                        Object slot14 = composerImpl.Q();
                        if (changed14 || slot14 == empty) {
                            slot14 = new NavCallbackAdapter(navController, 14);
                            composerImpl.n0(slot14);
                        }
                        iH action14 = (iH) slot14;
                        boolean changed15 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                        Object slot15 = composerImpl.Q();
                        if (changed15 || slot15 == empty) {
                            slot15 = new NavCallbackAdapter(navController, 15);
                            composerImpl.n0(slot15);
                        }
                        iH action15 = (iH) slot15;
                        composerImpl.q(false);
                        // The sixth argument is true only for NavigationSource.MAKE_SALE: a
                        // MAKE_SALE source passes true, and any other source passes false.
                        InvoiceScreenKt.InvoiceScreen(invoice, sourceAction, action13, action14, action15,
                                source == NavigationSource.MAKE_SALE, null, composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        // No invoice to show: run the effect that leaves this destination
                        ho composerImpl = (ho) composer;
                        // Same build-or-reuse rule: the effect object is created with
                        // navController and a null second argument.
                        composerImpl.c0(1862660587);
                        composerImpl.c0(5004770);
                        boolean changed = composerImpl.i(navController);
                        Object effectSlot = composerImpl.Q();
                        if (changed || effectSlot == empty) {
                            effectSlot = new HomeNavGraphKt$homeNavGraph$1$16$5$1(navController, null);
                            composerImpl.n0(effectSlot);
                        }
                        mH effect = (mH) effectSlot;
                        composerImpl.q(false);
                        // The same unit value passed to xO.y is also the value this branch
                        // returns.
                        xO.y(composerImpl, effect, unit);
                        composerImpl.q(false);
                    }
                    return unit;
                }
            default:
                {
                    // Any variant other than 0 lands here; for example, 1 and -1 both draw the
                    // home screen.
                    Zn composer = (Zn) composerObject;
                    ho composerImpl = (ho) composer;
                    composerImpl.c0(5004770);
                    n30 navController = this.navController;
                    boolean changed = composerImpl.i(navController);
                    Object referenceSlot = composerImpl.Q();
                    Bh empty = Yn.a;
                    // The first callback uses its own c0 and q(false) pair; the callbacks after it
                    // are chained through nextGroupChanged, as in the invoice branch.
                    if (changed || referenceSlot == empty) {
                        referenceSlot = new HomeNavGraphKt$homeNavGraph$1$6$1$1(navController);
                        composerImpl.n0(referenceSlot);
                    }
                    composerImpl.q(false);
                    iH referenceAction = (iH) referenceSlot;
                    composerImpl.c0(5004770);
                    boolean changed23 = composerImpl.i(navController);
                    Object slot23 = composerImpl.Q();
                    if (changed23 || slot23 == empty) {
                        // Actions 23 to 29 are NavCallbackAdapter variants and are rebuilt
                        // independently, each on its own change flag, although all of them depend
                        // only on navController.
                        slot23 = new NavCallbackAdapter(navController, 23);
                        composerImpl.n0(slot23);
                    }
                    iH action23 = (iH) slot23;
                    boolean changed24 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot24 = composerImpl.Q();
                    if (changed24 || slot24 == empty) {
                        slot24 = new NavCallbackAdapter(navController, 24);
                        composerImpl.n0(slot24);
                    }
                    iH action24 = (iH) slot24;
                    boolean changed25 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot25 = composerImpl.Q();
                    if (changed25 || slot25 == empty) {
                        slot25 = new NavCallbackAdapter(navController, 25);
                        composerImpl.n0(slot25);
                    }
                    iH action25 = (iH) slot25;
                    boolean changed26 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot26 = composerImpl.Q();
                    if (changed26 || slot26 == empty) {
                        slot26 = new NavCallbackAdapter(navController, 26);
                        composerImpl.n0(slot26);
                    }
                    iH action26 = (iH) slot26;
                    boolean changed27 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot27 = composerImpl.Q();
                    if (changed27 || slot27 == empty) {
                        slot27 = new NavCallbackAdapter(navController, 27);
                        composerImpl.n0(slot27);
                    }
                    iH action27 = (iH) slot27;
                    boolean changed28 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot28 = composerImpl.Q();
                    if (changed28 || slot28 == empty) {
                        slot28 = new NavCallbackAdapter(navController, 28);
                        composerImpl.n0(slot28);
                    }
                    iH action28 = (iH) slot28;
                    boolean changed29 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object slot29 = composerImpl.Q();
                    if (changed29 || slot29 == empty) {
                        slot29 = new NavCallbackAdapter(navController, 29);
                        composerImpl.n0(slot29);
                    }
                    iH action29 = (iH) slot29;
                    boolean changedExtra0 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object extraSlot0 = composerImpl.Q();
                    if (changedExtra0 || extraSlot0 == empty) {
                        // The last three callbacks are SecondaryNavCallback variants 0 to 2.
                        extraSlot0 = new SecondaryNavCallback(navController, 0);
                        composerImpl.n0(extraSlot0);
                    }
                    iH extraAction0 = (iH) extraSlot0;
                    boolean changedExtra1 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object extraSlot1 = composerImpl.Q();
                    if (changedExtra1 || extraSlot1 == empty) {
                        extraSlot1 = new SecondaryNavCallback(navController, 1);
                        composerImpl.n0(extraSlot1);
                    }
                    iH extraAction1 = (iH) extraSlot1;
                    boolean changedExtra2 = ComposeHelpers.nextGroupChanged(composerImpl, false, 5004770, navController);
                    Object extraSlot2 = composerImpl.Q();
                    if (changedExtra2 || extraSlot2 == empty) {
                        extraSlot2 = new SecondaryNavCallback(navController, 2);
                        composerImpl.n0(extraSlot2);
                    }
                    iH extraAction2 = (iH) extraSlot2;
                    // Closes the last open key before HomeScreen is called.
                    composerImpl.q(false);
                    // HomeScreen receives two leading nulls, then eleven callbacks in the order
                    // they were built: referenceAction, actions 23 to 29, then extra actions 0 to
                    // 2. Reordering them would change which behaviour each screen slot receives.
                    HomeScreenKt.HomeScreen(null, null, referenceAction, action23, action24, action25, action26,
                            action27, action28, action29, extraAction0, extraAction1, extraAction2, composerImpl, 0);
                    return Ly0.a;
                }
        }
    }
}
